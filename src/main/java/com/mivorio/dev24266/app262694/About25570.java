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

/**
 * About screen that shows an optional image, name, title, HTML description and up to five link
 * buttons, all read from resources named after this class. Empty strings leave their part as the
 * layout declares it.
 */
public class About25570 extends SherlockActivity {

	
	/**
	 * -1 is the sentinel for a mode not yet loaded. onCreate sets it once, and onStart reapplies
	 * it.
	 */
	int navigationMode = -1;
	
	private ImageView imageView;
	
	private int unusedIndex = -1;
	
	/**
	 * When false, onCreate never touches the image view or its layout.
	 */
	private boolean scaleImage = true;
	
	////////////////////////////////////
	//
	// openUrl
	//
	////////////////////////////////////
	public final void openUrl(String url) {
		// Store links show a toast with the url if opening fails. Other urls go to an
		// outside app, and a missing handler becomes a toast instead of a crash.
		if (UrlHelper.isSpecialUrl(url)) {
			if (!UrlHelper.openSpecialUrl(About25570.this, url)) {
				Toast.makeText(About25570.this, "Failed to open the url: " + url, Toast.LENGTH_SHORT).show();
			}
		} else {
			try {
				UrlHelper.openUrl(About25570.this, url);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(About25570.this, "No application could be found to open the url.", Toast.LENGTH_SHORT).show();
			}	
		}
	}

    @Override
    public void onBackPressed() {
		// The ad manager sees the back press before the activity finishes.
		AdManager.onBackPressed(About25570.this);

		// Finish activity.
    	super.onBackPressed();
    }
        
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final ActionBar actionBar;
        final About25570 me;

        int imageResId;
        
        me 			= About25570.this;

        // Inflate the layout.
        setContentView(R.layout.about25570);

        // Set up the action bar.
		if (navigationMode == -1) {
			// Loaded only while the sentinel is still present, so an existing mode is kept.
			navigationMode = ActionBarHelper.getNavigationMode(me);
		}

        actionBar = getSupportActionBar();
        // Theming is skipped when the action bar is absent.
        if (actionBar != null) {
			ActionBarHelper.setHomeEnabled(actionBar, false);
						
			ActionBarHelper.setNavigationMode(actionBar, navigationMode);    		
        }
		
        imageView = null;
        
        ///////////////////////////////////
		//
		// Show image.
		//
		///////////////////////////////////

        // Get the image view.
        imageView 		= (ImageView) findViewById(R.id.image);
        
        // Get the image layout.
        LinearLayout imageLayout = (LinearLayout) findViewById(R.id.imageLayout);
		
		// Make sure the image view and the image layout exist and the image should be scaled.
		if ((imageView != null) && (imageLayout != null) && scaleImage) {			
            // Get the width and height of the screen.
            DisplayMetrics displaymetrics = new DisplayMetrics();
            me.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            int screenWidth = displaymetrics.widthPixels;
            int screenHeight = displaymetrics.heightPixels;

			// Get the image drawable.
            imageResId = R.drawable.about25570_image;
			Drawable drawable = me.getResources().getDrawable(imageResId);

            // Landscape and square screens, and a missing drawable, show the resource as is. The
            // view and its layout are made visible even when the drawable is null.
            if ((screenWidth >= screenHeight) || (drawable == null)) {
                imageView.setImageDrawable(drawable);
            } else {
                // Get the bitmap.
                Bitmap originalBitmap = ((BitmapDrawable) drawable).getBitmap();
                // The cast above needs a BitmapDrawable resource on portrait screens. A null
                // bitmap means no image is set, though the layout still shows.
                if (originalBitmap != null)	{
                    // This scale fits the bitmap to the screen width with its height kept in
                    // proportion. For example, a 600 px wide screen and a 300x200 bitmap give 2.0
                    // and a 600x400 copy.
                    float imageScale = (float) screenWidth / originalBitmap.getWidth();
                    // Only upscales. A bitmap as wide as the screen or wider is displayed at its
                    // own size.
                    if (imageScale > 1.0f) {
                        int newWidth = (int)(imageScale * originalBitmap.getWidth());
                        int newHeight = (int)(imageScale * originalBitmap.getHeight());
                        // Filtering smooths the enlargement. If no bitmap is returned, the view
                        // stays empty.
                        Bitmap newBitmap = Bitmap.createScaledBitmap(originalBitmap, newWidth, newHeight, true);
                        if (newBitmap != null) {
                            imageView.setImageBitmap(newBitmap);
                        }
                    } else {
                        imageView.setImageDrawable(drawable);
                    }
                }
            }
			
			// Show the image.
			imageLayout.setVisibility(View.VISIBLE);
			imageView.setVisibility(View.VISIBLE);
		}
        
        ///////////////////////////////////
		//
		// Set and show the name.
		//
		///////////////////////////////////

        TextView nameView = (TextView) findViewById(R.id.name);
		if (nameView != null) {
			String nameStr = getString(R.string.About25570_name);
			// getString gives no null for an existing resource, so an empty value is what skips
			// the name.
			if (!nameStr.equals("")) {										
				// Set the name text.
				nameView.setText(nameStr);
				
				// Show the name.
				nameView.setVisibility(View.VISIBLE);
			}		
		}

        ///////////////////////////////////
		//
		// Set and show the title.
		//
		///////////////////////////////////

        TextView titleView = (TextView) findViewById(R.id.title);
		if (titleView != null) {
			String titleStr = getString(R.string.About25570_title);
			if (!titleStr.equals("")) {										
				// Set the title text.
				titleView.setText(titleStr);
				
				// Show the title.
				titleView.setVisibility(View.VISIBLE);
			}		
		}

        ///////////////////////////////////
		//
		// Set and show the description.
		//
		///////////////////////////////////

        TextView descriptionView = (TextView) findViewById(R.id.description);
		if (descriptionView != null) {
			String descriptionStr = getString(R.string.About25570_description);
			// Only the description text is interpreted as HTML.
			if (!descriptionStr.equals("")) {										
				// Set the description text.
				descriptionView.setText(Html.fromHtml(descriptionStr));
				
				// Show the description.
				descriptionView.setVisibility(View.VISIBLE);
			}		
		}

        ///////////////////////////////////
		//
		// Set up the button layout.
		//
		///////////////////////////////////

        RelativeLayout buttonLayout;
		ImageButton button;
        String buttonUrl;
		
        buttonLayout = (RelativeLayout) findViewById(R.id.buttonLayout);
        // No container means no button is wired, whatever urls are set.
        if (buttonLayout != null) {
         	
         	///////////////////////////////////
    		//
    		// Set up facebook button.
    		//
    		///////////////////////////////////
    		button = (ImageButton) findViewById(R.id.aboutUsFacebook);
    		if (button != null) {
    			buttonUrl = getString(R.string.About25570_facebook);
    			if (!buttonUrl.equals("")) {
    				// The first non-empty url shows the container. It keeps its layout visibility
    				// only when every url is empty.
    				buttonLayout.setVisibility(View.VISIBLE);
    				button.setVisibility(View.VISIBLE);
    				button.setOnClickListener(new LinkClickListener21(me, buttonUrl));
    			}
            }
    		
         	///////////////////////////////////
    		//
    		// Set up twitter button.
    		//
    		///////////////////////////////////
    		button = (ImageButton) findViewById(R.id.aboutUsTwitter);
    		if (button != null) {
    			buttonUrl = getString(R.string.About25570_twitter);
    			if (!buttonUrl.equals("")) {
    				buttonLayout.setVisibility(View.VISIBLE);
    				button.setVisibility(View.VISIBLE);
    				button.setOnClickListener(new LinkClickListener21(me, buttonUrl));
    			}
            }

         	///////////////////////////////////
    		//
    		// Set up linked in button.
    		//
    		///////////////////////////////////
    		button = (ImageButton) findViewById(R.id.aboutUsLinkedIn);
    		if (button != null) {
    			buttonUrl = getString(R.string.About25570_linkedin);
    			if (!buttonUrl.equals("")) {
    				buttonLayout.setVisibility(View.VISIBLE);
    				button.setVisibility(View.VISIBLE);
    				button.setOnClickListener(new LinkClickListener21(me, buttonUrl));
    			}
            }
    		
         	///////////////////////////////////
    		//
    		// Set up google plus button.
    		//
    		///////////////////////////////////
    		button = (ImageButton) findViewById(R.id.aboutUsGooglePlus);
    		if (button != null) {
    			buttonUrl = getString(R.string.About25570_googleplus);
    			if (!buttonUrl.equals("")) {
    				buttonLayout.setVisibility(View.VISIBLE);
    				button.setVisibility(View.VISIBLE);
    				button.setOnClickListener(new LinkClickListener21(me, buttonUrl));
    			}
            }
    		
         	///////////////////////////////////
    		//
    		// Set up website button.
    		//
    		///////////////////////////////////
    		button = (ImageButton) findViewById(R.id.aboutUsWebsite);
    		if (button != null) {
    			buttonUrl = getString(R.string.About25570_website);
    			if (!buttonUrl.equals("")) {
    				buttonLayout.setVisibility(View.VISIBLE);
    				button.setVisibility(View.VISIBLE);
    				button.setOnClickListener(new LinkClickListener21(me, buttonUrl));
    			}
            }    		
        }

        //////////////////////////////////////////////
		//
		// Set up ad banner.
		//
		//////////////////////////////////////////////
		LinearLayout adLayout = (LinearLayout) findViewById(R.id.contentLayout);
		AdManager.showAd(me, adLayout);
		
		//////////////////////////////////////////////
		//
		// Track activity.
		//
		//////////////////////////////////////////////
		ActivityTracker.track(this);				
    }
    
	@Override
	protected Dialog onCreateDialog(int id) {

		Dialog dialog;
		
		// Dialog id 0 is built by DialogFactory. Any other id goes to the framework default, which
		// returns null.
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
    
    @Override
    protected void onDestroy() {
        // Clearing the drawables and the field lets the possibly enlarged bitmap be freed with the
        // activity.
        super.onDestroy();
        
        // Clean up image view memory.
        if (imageView != null) {
        	
        	// Clean up image memory.
        	imageView.setImageDrawable(null);
        	imageView.setBackgroundDrawable(null);
        	
        	// Set imageView to null.
        	imageView = null;
        }
    }
    
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		// The helper handles the item first, and the superclass gets only what it leaves. True
		// means the item was consumed.
		if (!ActionBarHelper.handleOptionsItem(this, item)) {			
			return super.onOptionsItemSelected(item);
		}

		return true;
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

		// Set up the action bar again.
		ActionBar actionBar;
		actionBar = getSupportActionBar();
		// Reapplies the onCreate navigation mode each time the activity is started again.
		ActionBarHelper.setNavigationMode(actionBar, navigationMode);    		
	}

	@Override
	protected void onStop() {
		super.onStop();
		
		AdManager.onActivityStopped();
	}
}
