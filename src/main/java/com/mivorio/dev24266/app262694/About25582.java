/*
 * Builds an about screen entirely from resources. On creation it loads the layout and applies the
 * action bar navigation mode. It shows an image that is scaled up to the screen width in portrait,
 * then fills in the name, title, HTML description and up to five link buttons, each shown only
 * when its string resource is non-empty. openUrl sends a URL through UrlHelper and reports
 * failures with a toast. The lifecycle callbacks forward back, pause, resume and stop events to
 * AdManager, and onStart reapplies the navigation mode that onCreate read.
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

public class About25582 extends SherlockActivity {
	
	private ImageView imageView;
	
    /**
     * Special URLs go to UrlHelper.openSpecialUrl, and a false result becomes a toast naming the
     * URL. Any other URL goes to UrlHelper.openUrl, where an ActivityNotFoundException (no
     * installed app can handle it) becomes a generic toast instead of reaching the caller.
     */
    public final void openUrl(final String url) {
    	if(UrlHelper.isSpecialUrl(url)) {
    		final boolean succeeded = UrlHelper.openSpecialUrl(this, url);
    		if(succeeded == false) {
    			Toast.makeText(this, "Failed to open the url: " + url, Toast.LENGTH_SHORT).show();
    		}
    	} else {
			try {
	    		UrlHelper.openUrl(this, url);
			} catch(ActivityNotFoundException e) {
    			Toast.makeText(this, "No application could be found to open the url.", Toast.LENGTH_SHORT).show();
			}
    	}
   	}
	
	
    /**
     * -1 marks the mode as not yet read; onCreate fills it from ActionBarHelper and onStart reuses
     * that value.
     */
    int navigationMode = -1;

	
	@Override
	public void onBackPressed() {
        // AdManager sees the back press before the default handling, which may finish the
        // activity.
        AdManager.onBackPressed(this);		

		// Call the default back pressed behavior
		super.onBackPressed();
	}	
	
	
    private int savedIndex = -1;
	
    /**
     * When false, onCreate skips the whole image block and loads no drawable.
     */
    private boolean showImage = true;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Call the base method implementation
		super.onCreate(savedInstanceState);
		
		// Set the view
		setContentView(R.layout.about25582);

        // Get the navigation mode
        if(navigationMode == -1) {
            navigationMode = ActionBarHelper.getNavigationMode(this);
        }

        // Set the navigation mode (ActionBar drop-down support)
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar may return null, so both helper calls are guarded.
        if(actionBar != null) {
            ActionBarHelper.setHomeEnabled(actionBar, false);
            ActionBarHelper.setNavigationMode(actionBar, navigationMode);
        }
		
		// Setup the image		
        imageView = null;
        imageView = (ImageView)findViewById(R.id.image);
        LinearLayout imageLayout = (LinearLayout)findViewById(R.id.imageLayout);
        if((imageView != null && imageLayout != null) && showImage) {
	        // Get the screen height and width
	        DisplayMetrics metrics = new DisplayMetrics();
	        getWindowManager().getDefaultDisplay().getMetrics(metrics);
	        int screenWidth = metrics.widthPixels;
	        int screenHeight = metrics.heightPixels;
	        
	        // In portrait, scale the image up to the screen width
	        Drawable drawable = getResources().getDrawable(R.drawable.about25582_image);
	        // Screens with width >= height, and a null drawable, use the drawable as is; passing
	        // null simply leaves the view without an image.
	        if((screenWidth >= screenHeight) || (drawable == null)) {
	        	imageView.setImageDrawable(drawable);
	        } else {
	        	// The portrait path needs the resource to be a BitmapDrawable so that its pixels
	        	// can be rescaled.
	        	Bitmap sourceBitmap = ((BitmapDrawable)drawable).getBitmap();
	    		if(sourceBitmap != null) {
	    			// For example, a 1080x1920 screen with a 540x300 bitmap gives a ratio of 2.0.
	    			float scaleRatio = (float)screenWidth / (float)sourceBitmap.getWidth();
	    			
	    			// This only enlarges: ratio 2.0 turns 540x300 into 1080x600, which fills the
	    			// width and keeps the aspect. A bitmap at least as wide as the screen (ratio
	    			// <= 1) is shown unscaled.
	    			if(scaleRatio > 1.0f) {
	    				// Both sides use one ratio and the cast truncates, e.g. 1.5 x 333 = 499.5
	    				// becomes 499.
	    				int newHeight = (int) (scaleRatio * (float)sourceBitmap.getHeight());
	    				int newWidth = (int) (scaleRatio * (float)sourceBitmap.getWidth());
	    				Bitmap imageBitmap = Bitmap.createScaledBitmap(sourceBitmap, newWidth, newHeight, true);
	    				if(imageBitmap != null) {
	    					imageView.setImageBitmap(imageBitmap);
	    				}
	    			} else {
	    				imageView.setImageDrawable(drawable);
	    			}
	    		}
	        }
	        
	        // Made visible in every branch, even when a null source bitmap left nothing set on the
	        // view.
	        imageLayout.setVisibility(View.VISIBLE);
	        imageView.setVisibility(View.VISIBLE);
        }
        
        // Fill in the name
        TextView nameTextView = (TextView)findViewById(R.id.name);
        if(nameTextView != null) {
        	String name = getString(R.string.About25582_name);
	        // An empty string means the name is not configured, and the view keeps its layout
	        // visibility.
	        if(!name.equals("")) {
	        	nameTextView.setText(name);
	        	nameTextView.setVisibility(View.VISIBLE);
	        }
        }
        
        // Fill in the title
        TextView titleTextView = (TextView)findViewById(R.id.title);
        if(titleTextView != null) {
	        String title = getString(R.string.About25582_title);
	        if(!title.equals("")) {
	        	titleTextView.setText(title);
	        	titleTextView.setVisibility(View.VISIBLE);
	        }
        }
        
        // Fill in the description
        TextView descriptionTextView = (TextView)findViewById(R.id.description);
        if(descriptionTextView != null) {
	        String description = getString(R.string.About25582_description);
	        if(!description.equals("")) {
	        	// Parsed as HTML so that markup in the string resource shows as styled text.
	        	descriptionTextView.setText(Html.fromHtml(description));
	        	descriptionTextView.setVisibility(View.VISIBLE);
	        }
        }
        
        // Setup the buttons
        RelativeLayout buttonLayout = (RelativeLayout)findViewById(R.id.buttonLayout);
        // All five buttons follow one rule. An empty URL leaves the button untouched. A non-empty
        // URL makes the button and the shared buttonLayout visible and attaches an
        // AboutSectionFourLinkListenerA built from this activity and the URL. The container
        // therefore appears as soon as any one button has a URL.
        if(buttonLayout != null) {
	        ImageButton facebookButton = (ImageButton)findViewById(R.id.aboutUsFacebook);
	        if(facebookButton != null) {
	        	String url = getString(R.string.About25582_facebook);
	        	if(!url.equals("")) {
		        	buttonLayout.setVisibility(View.VISIBLE);
		        	facebookButton.setVisibility(View.VISIBLE);
			        facebookButton.setOnClickListener(new AboutSectionFourLinkListenerA(About25582.this, url));
	        	}    		
	        }
	        
	        ImageButton twitterButton = (ImageButton)findViewById(R.id.aboutUsTwitter);
	        if(twitterButton != null) {
	        	String url = getString(R.string.About25582_twitter);
	        	if(!url.equals("")) {
		        	buttonLayout.setVisibility(View.VISIBLE);
		        	twitterButton.setVisibility(View.VISIBLE);
			        twitterButton.setOnClickListener(new AboutSectionFourLinkListenerA(About25582.this, url));
	        	}
	        }
	        
	        ImageButton linkedInButton = (ImageButton)findViewById(R.id.aboutUsLinkedIn);
	        if(linkedInButton != null) {
	        	String url = getString(R.string.About25582_linkedin);
	        	if(!url.equals("")) {
		        	buttonLayout.setVisibility(View.VISIBLE);
		        	linkedInButton.setVisibility(View.VISIBLE);
			        linkedInButton.setOnClickListener(new AboutSectionFourLinkListenerA(About25582.this, url));	        
	        	}
	        }
	        
	        ImageButton googlePlusButton = (ImageButton)findViewById(R.id.aboutUsGooglePlus);
	        if(googlePlusButton != null) {
	        	String url = getString(R.string.About25582_googleplus);
	        	if(!url.equals("")) {
		        	buttonLayout.setVisibility(View.VISIBLE);
		        	googlePlusButton.setVisibility(View.VISIBLE);
			        googlePlusButton.setOnClickListener(new AboutSectionFourLinkListenerA(About25582.this, url));	        
	        	}
	        }
	        
	        ImageButton websiteButton = (ImageButton)findViewById(R.id.aboutUsWebsite);
	        if(websiteButton != null) {
	        	String url = getString(R.string.About25582_website);
	        	if(!url.equals("")) {
		        	buttonLayout.setVisibility(View.VISIBLE);
		        	websiteButton.setVisibility(View.VISIBLE);
			        websiteButton.setOnClickListener(new AboutSectionFourLinkListenerA(About25582.this, url));	        
	        	}
	        }
        }
        
		LinearLayout contentLayout = (LinearLayout)findViewById(R.id.contentLayout);
		// The ad is placed only after all content is filled, inside contentLayout.
		AdManager.showAd(this, contentLayout);
		
		ActivityTracker.track(this);
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		
		switch(id) {
			// Id 0 is built by DialogFactory; every other id goes to the default implementation.
			case 0:
				dialog = DialogFactory.createDialog(this);
				break;
				
			default:
				dialog = super.onCreateDialog(id);
				break;
		}
		
		return dialog;
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Items come from the shared default options menu resource; the base class result is
		// returned.
		getSupportMenuInflater().inflate(R.menu.default_options_menu, menu);
		
		return super.onCreateOptionsMenu(menu);
	}	

	
	@Override
	protected void onDestroy() {
		
		// Runs after super.onDestroy. It detaches the image and background drawables, including
		// any bitmap scaled in onCreate, and nulls the field so the activity no longer holds them.
		super.onDestroy();
		
        if(imageView != null) {
        	imageView.setImageDrawable(null);
        	imageView.setBackgroundDrawable(null);
        	imageView = null;   	
        }
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Short-circuit: the superclass sees the item only when ActionBarHelper does not handle
		// it.
		boolean result = ActionBarHelper.handleOptionsItem(this, item) || super.onOptionsItemSelected(item);
		
		return result;
    }
	
	@Override
	protected void onPause() {
		
		super.onPause();
		
        // AdManager state is cleared before AdManager is told that the activity paused.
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
        
        // Set the navigation mode (ActionBar drop-down support)
        ActionBar actionBar = getSupportActionBar();
        // Reapplies the mode stored by onCreate each time the activity starts.
        ActionBarHelper.setNavigationMode(actionBar, navigationMode);
	}
	
	@Override
	protected void onStop() {
		
		super.onStop();
		
        // AdManager hears of the stop after the base class has handled it.
        AdManager.onActivityStopped();
	}
}
