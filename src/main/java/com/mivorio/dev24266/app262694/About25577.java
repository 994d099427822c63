/*
 * Builds an about screen from resources, showing the image, name, title, HTML description and up
 * to five link buttons only when each view exists in the layout and, for strings, is non-empty.
 * onCreate resolves the action bar navigation mode once into navigationMode, which onStart
 * re-applies later. The image is shown as is in landscape and enlarged to the screen width in
 * portrait when narrower. Link buttons hand their string to LinkClickListener58, openUrl routes a
 * URL through UrlHelper with a toast on failure, and lifecycle callbacks notify AdManager.
 */
package com.mivorio.dev24266.app262694;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

public class About25577 extends SherlockActivity  {	
	int navigationMode = -1;
	private ImageView imageView;	
	private int savedValue = -1;
	private boolean showImage = true;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about25577);
        
        // -1 marks the navigation mode as unresolved; it is resolved once and reused by onStart.
        if (navigationMode == -1)
    		navigationMode = ActionBarHelper.getNavigationMode(this);
    	
    	// getSupportActionBar can return null, for instance under a theme without an action bar;
    	// setup is then skipped here, but navigationMode is still kept for onStart.
    	ActionBar actionBar = getSupportActionBar();
    	
    	if (actionBar != null) {
			ActionBarHelper.setHomeEnabled(actionBar, false);
			ActionBarHelper.setNavigationMode(actionBar, navigationMode);
    	}
        
        imageView = null;
        imageView = (ImageView) findViewById(R.id.image);
        LinearLayout imageLayout = (LinearLayout) findViewById(R.id.imageLayout);
        // The image block runs only if both the ImageView and its container are in the inflated
        // layout; otherwise neither visibility is changed.
        if (imageView != null && imageLayout != null && showImage) {
        	DisplayMetrics d = new DisplayMetrics();
        	getWindowManager().getDefaultDisplay().getMetrics(d);
            int screenWidth = d.widthPixels;
            int screenHeight = d.heightPixels;
        	Drawable drawable = getResources().getDrawable(R.drawable.about25577_image);
        	// A square screen counts as landscape here; a null drawable is also set directly,
        	// which clears the image.
        	if (screenWidth >= screenHeight || drawable == null) {
        		imageView.setImageDrawable(drawable);
        	}
        	else {
        		// In portrait, scale a narrower image up to the screen width
        		Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
        		if (bitmap != null) {
            		// Factor is screen width over bitmap width; e.g. a 480x320 bitmap on a
            		// 720x1280 portrait screen gives 1.5, so it is rescaled to 720x480 with its
            		// aspect ratio kept.
            		float scaleFactor = ((float)screenWidth) / ((float)bitmap.getWidth());
	        		// Only enlargement is done: a bitmap at least as wide as the screen, e.g. 800
	        		// px on a 720 px screen (factor 0.9), is set unscaled and left to the
	        		// ImageView to fit.
	        		if (scaleFactor > 1) {
	        			int newHeight = (int)(((float)bitmap.getHeight()) * scaleFactor);
	        			int newWidth = (int)(((float)bitmap.getWidth()) * scaleFactor);
		            	Bitmap rescaledImage = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
		            	if (rescaledImage != null) {
		            		imageView.setImageBitmap(rescaledImage);
		            	}
	        		}
	        		else {
		        		imageView.setImageDrawable(drawable);	        			
	        		}
        		}
        	}
        	
        	// Container and image are made visible whenever this branch runs, whichever path above
        	// set the image.
        	imageLayout.setVisibility(View.VISIBLE);
	        imageView.setVisibility(View.VISIBLE);
        }
        
        // Name, title and description share one pattern: a missing view or an empty string leaves
        // that view as the layout defines it; otherwise the text is set and the view shown.
        TextView name = (TextView) findViewById(R.id.name);
        if (name != null) {
        	String s = getString(R.string.About25577_name);
        	if (!s.equals("")) {
        		name.setText(s);
        		name.setVisibility(View.VISIBLE);
        	}        	
        }
        
        TextView title = (TextView) findViewById(R.id.title);
        if (title != null) {
        	String s = getString(R.string.About25577_title);
        	if (!s.equals("")) {
        		title.setText(s);
        		title.setVisibility(View.VISIBLE);
        	}        	
        }
        
        TextView description = (TextView) findViewById(R.id.description);
        if (description != null) {
        	String s = getString(R.string.About25577_description);
        	if (!s.equals("")) {
        		// Unlike name and title, this string goes through Html.fromHtml, so markup in the
        		// resource renders as styled text instead of literal tags.
        		description.setText(Html.fromHtml(s));
        		description.setVisibility(View.VISIBLE);
        	}        	
        }       
        
                        
        // Buttons are handled only if their shared container exists; it becomes visible as soon as
        // any one button has a non-empty string, and stays as the layout defines it if all five
        // are empty.
        RelativeLayout buttonLayout = (RelativeLayout) findViewById(R.id.buttonLayout);
        if (buttonLayout != null) {
        
        	//Facebook
        	ImageButton imageButton = (ImageButton) findViewById(R.id.aboutUsFacebook);
	        if (imageButton != null) {
	        	String str = getString(R.string.About25577_facebook);
	            if (!str.equals("")) {
	            	buttonLayout.setVisibility(View.VISIBLE);
	            	imageButton.setVisibility(View.VISIBLE);	        		
	            	// Each button gets its own listener bound to this activity and to that
	            	// button's string, so the buttons differ only in the string they carry.
	            	imageButton.setOnClickListener(new LinkClickListener58(this, str));
	            }
	        }
        	
        	//Twitter
        	imageButton = (ImageButton) findViewById(R.id.aboutUsTwitter);
	        if (imageButton != null) {
	        	String str = getString(R.string.About25577_twitter);
	            if (!str.equals("")) {
	            	buttonLayout.setVisibility(View.VISIBLE);
	            	imageButton.setVisibility(View.VISIBLE);
	            	imageButton.setOnClickListener(new LinkClickListener58(this, str));
	            }
	        }
        	
        	//LinkedIn
        	imageButton = (ImageButton) findViewById(R.id.aboutUsLinkedIn);
	        if (imageButton != null) {
	        	String str = getString(R.string.About25577_linkedin);
	            if (!str.equals("")) {
	            	buttonLayout.setVisibility(View.VISIBLE);
	            	imageButton.setVisibility(View.VISIBLE);
	            	imageButton.setOnClickListener(new LinkClickListener58(this, str));
	            }
	        }
        	
        	//Google Plus
        	imageButton = (ImageButton) findViewById(R.id.aboutUsGooglePlus);
	        if (imageButton != null) {
	        	String str = getString(R.string.About25577_googleplus);
	            if (!str.equals("")) {
	            	buttonLayout.setVisibility(View.VISIBLE);
	            	imageButton.setVisibility(View.VISIBLE);
	            	imageButton.setOnClickListener(new LinkClickListener58(this, str));
	            }
	        }
        	
        	//Website
        	imageButton = (ImageButton) findViewById(R.id.aboutUsWebsite);
	        if (imageButton != null) {
	        	final String str = getString(R.string.About25577_website);
	            if (!str.equals("")) {
	            	buttonLayout.setVisibility(View.VISIBLE);
	            	imageButton.setVisibility(View.VISIBLE);
	            	imageButton.setOnClickListener(new LinkClickListener58(this, str));
	            }
	        }	
        }
        
        final LinearLayout contentLayout = (LinearLayout) findViewById(R.id.contentLayout);
        // The ad is placed into the content container after all about content is filled in.
        AdManager.showAd(this, contentLayout);
        ActivityTracker.track(this);
    }
    
    /**
     * AdManager is notified before super.onBackPressed, which by default finishes the activity, so
     * the hook runs while it is still in place.
     */
    @Override
    public void onBackPressed() {
    	AdManager.onBackPressed(this);
        super.onBackPressed();
    }
    
    /**
     * URLs that UrlHelper reports as special go to openSpecialUrl, whose false result shows a
     * toast naming the URL; others go to UrlHelper.openUrl, where a missing handler app raises
     * ActivityNotFoundException and becomes a generic toast. Other exceptions propagate to the
     * caller.
     */
    public final void openUrl(String url) {
    	if (UrlHelper.isSpecialUrl(url)) {
    		if (!UrlHelper.openSpecialUrl(this, url))
    			Toast.makeText(this, "Failed to open the url: " + url, Toast.LENGTH_SHORT).show();
    	}
    	else {
    		try {
    			UrlHelper.openUrl(this, url);
    		} catch (ActivityNotFoundException e) {
    			Toast.makeText(this, "No application could be found to open the url.", Toast.LENGTH_SHORT).show();
    		}
    	}
    }
    
    /**
     * Dialog id 0 is built by DialogFactory; every other id falls back to the superclass.
     */
    @Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case 0:
			dialog = DialogFactory.createDialog(this);
			break;
		default:
			dialog = super.onCreateDialog(id);
		}
		
		return dialog;
	}
    
    @Override
  	public boolean onCreateOptionsMenu(Menu menu) {
  		getSupportMenuInflater().inflate(R.menu.default_options_menu, menu);
  	    return super.onCreateOptionsMenu(menu);
  	}
    
	/**
	 * After superclass teardown the image and background are detached and the field cleared, so
	 * the activity no longer references the possibly rescaled bitmap.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		if (imageView != null) {
			imageView.setImageDrawable(null);
			imageView.setBackgroundDrawable(null);
			imageView = null;
		}
	}
	
	/**
	 * ActionBarHelper sees each selected item first; a true result consumes it, otherwise the
	 * superclass decides.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (ActionBarHelper.handleOptionsItem(this, item))
			return true;
		else
			return super.onOptionsItemSelected(item);
	}
    
    @Override
	protected void onPause() {
		super.onPause();
		AdManager.clearState();
		AdManager.onActivityPaused();
	}
    
    @Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}
    
    @Override
	protected void onResume() {
		super.onResume();
		AdManager.onActivityResumed(this);
	}
    
    @Override
	protected void onStart() {
		super.onStart();
		AdManager.isEnabled();
		// Re-applies the mode resolved in onCreate each time the activity becomes visible.
		ActionBarHelper.setNavigationMode(getSupportActionBar(), navigationMode);
	}
    
    @Override
	protected void onStop() {
		super.onStop();
		AdManager.onActivityStopped();
	}
}
