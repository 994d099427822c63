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
 * buttons, all read from resources named after this class. Any part whose string is empty keeps
 * the state the layout gives it.
 */
public class About25569 extends SherlockActivity {

	
	/**
	 * -1 means no mode has been loaded yet. onCreate loads it once, and onStart reapplies the
	 * stored value.
	 */
	int navigationMode = -1;
	
	private ImageView imageView;
	
	private int unusedIndex = -1;
	
	/**
	 * When false, the image block is skipped entirely, so the image view and its layout are never
	 * made visible here.
	 */
	private boolean scaleImage = true;
	
	////////////////////////////////////
	//
	// openUrl
	//
	////////////////////////////////////
	public final void openUrl(String url) {
		// Store links go to the special opener, and a failure toasts the url.
		// Other urls go to another app, and a missing handler is reported by toast rather than
		// crashing.
		if (UrlHelper.isSpecialUrl(url)) {
			if (!UrlHelper.openSpecialUrl(About25569.this, url)) {
				Toast.makeText(About25569.this, "Failed to open the url: " + url, Toast.LENGTH_SHORT).show();
			}
		} else {
			try {
				UrlHelper.openUrl(About25569.this, url);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(About25569.this, "No application could be found to open the url.", Toast.LENGTH_SHORT).show();
			}	
		}
	}

    @Override
    public void onBackPressed() {
		// The ad manager is told of the back press before the activity finishes.
		AdManager.onBackPressed(About25569.this);

		// Finish activity.
    	super.onBackPressed();
    }
        
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final ActionBar actionBar;
        final About25569 me;

        int imageResId;
        
        me 			= About25569.this;

        // Inflate the layout.
        setContentView(R.layout.about25569);

        // Set up the action bar.
		if (navigationMode == -1) {
			// Only replaced while the -1 sentinel is still present, so an already chosen mode
			// survives.
			navigationMode = ActionBarHelper.getNavigationMode(me);
		}

        actionBar = getSupportActionBar();
        // When there is no action bar, theming is skipped.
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
            imageResId = R.drawable.about25569_image;
			Drawable drawable = me.getResources().getDrawable(imageResId);

            // Landscape or square screens, and a missing drawable, use the resource unscaled. With
            // a null drawable the view stays empty, but it is still made visible below.
            if ((screenWidth >= screenHeight) || (drawable == null)) {
                imageView.setImageDrawable(drawable);
            } else {
                // Get the bitmap.
                Bitmap originalBitmap = ((BitmapDrawable) drawable).getBitmap();
                // On portrait screens the image resource must be a BitmapDrawable for the cast
                // above. A null bitmap sets no image, but the layout is still shown.
                if (originalBitmap != null)	{
                    // This ratio stretches the bitmap to the screen width. For example, a 1080 px
                    // wide screen and a 540x300 bitmap give 2.0 and a 1080x600 copy.
                    float imageScale = (float) screenWidth / originalBitmap.getWidth();
                    // Scaling only enlarges. Bitmaps at least as wide as the screen are shown at
                    // their own size.
                    if (imageScale > 1.0f) {
                        int newWidth = (int)(imageScale * originalBitmap.getWidth());
                        int newHeight = (int)(imageScale * originalBitmap.getHeight());
                        // Filtering smooths the enlarged image. A null result leaves the view
                        // without an image.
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
			String nameStr = getString(R.string.About25569_name);
			// An existing string resource is never null here, so only an empty value skips the
			// name.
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
			String titleStr = getString(R.string.About25569_title);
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
			String descriptionStr = getString(R.string.About25569_description);
			// The description alone is read as HTML markup.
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
        // If the container is missing, none of the five buttons is set up.
        if (buttonLayout != null) {
         	
         	///////////////////////////////////
    		//
    		// Set up facebook button.
    		//
    		///////////////////////////////////
    		button = (ImageButton) findViewById(R.id.aboutUsFacebook);
    		if (button != null) {
    			buttonUrl = getString(R.string.About25569_facebook);
    			if (!buttonUrl.equals("")) {
    				// Any single non-empty url shows the container. It keeps its layout visibility
    				// only if all urls are empty.
    				buttonLayout.setVisibility(View.VISIBLE);
    				button.setVisibility(View.VISIBLE);
    				button.setOnClickListener(new LinkClickListener16(me, buttonUrl));
    			}
            }
    		
         	///////////////////////////////////
    		//
    		// Set up twitter button.
    		//
    		///////////////////////////////////
    		button = (ImageButton) findViewById(R.id.aboutUsTwitter);
    		if (button != null) {
    			buttonUrl = getString(R.string.About25569_twitter);
    			if (!buttonUrl.equals("")) {
    				buttonLayout.setVisibility(View.VISIBLE);
    				button.setVisibility(View.VISIBLE);
    				button.setOnClickListener(new LinkClickListener16(me, buttonUrl));
    			}
            }

         	///////////////////////////////////
    		//
    		// Set up linked in button.
    		//
    		///////////////////////////////////
    		button = (ImageButton) findViewById(R.id.aboutUsLinkedIn);
    		if (button != null) {
    			buttonUrl = getString(R.string.About25569_linkedin);
    			if (!buttonUrl.equals("")) {
    				buttonLayout.setVisibility(View.VISIBLE);
    				button.setVisibility(View.VISIBLE);
    				button.setOnClickListener(new LinkClickListener16(me, buttonUrl));
    			}
            }
    		
         	///////////////////////////////////
    		//
    		// Set up google plus button.
    		//
    		///////////////////////////////////
    		button = (ImageButton) findViewById(R.id.aboutUsGooglePlus);
    		if (button != null) {
    			buttonUrl = getString(R.string.About25569_googleplus);
    			if (!buttonUrl.equals("")) {
    				buttonLayout.setVisibility(View.VISIBLE);
    				button.setVisibility(View.VISIBLE);
    				button.setOnClickListener(new LinkClickListener16(me, buttonUrl));
    			}
            }
    		
         	///////////////////////////////////
    		//
    		// Set up website button.
    		//
    		///////////////////////////////////
    		button = (ImageButton) findViewById(R.id.aboutUsWebsite);
    		if (button != null) {
    			buttonUrl = getString(R.string.About25569_website);
    			if (!buttonUrl.equals("")) {
    				buttonLayout.setVisibility(View.VISIBLE);
    				button.setVisibility(View.VISIBLE);
    				button.setOnClickListener(new LinkClickListener16(me, buttonUrl));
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
		
		// Id 0 comes from DialogFactory. Other ids fall back to the framework, which returns null
		// by default.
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
        // Clearing both drawables and the field frees the possibly scaled bitmap together with the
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
		
		// Items the helper does not handle fall back to the superclass. True means the item was
		// consumed.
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
		// Reapplies the navigation mode loaded in onCreate whenever the activity starts again.
		ActionBarHelper.setNavigationMode(actionBar, navigationMode);    		
	}

	@Override
	protected void onStop() {
		super.onStop();
		
		AdManager.onActivityStopped();
	}
}
