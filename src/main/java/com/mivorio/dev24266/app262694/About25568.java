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
 * buttons, all read from resources named after this class. A part whose string is empty is left
 * exactly as the layout declares it.
 */
public class About25568 extends SherlockActivity {

	
	/**
	 * -1 marks that no mode has been loaded yet. onCreate fills it once, and onStart reapplies
	 * whatever value it holds.
	 */
	int navigationMode = -1;
	
	private ImageView imageView;
	
	private int unusedIndex = -1;
	
	/**
	 * When false, onCreate skips the whole image block, so no drawable is set and neither the
	 * image view nor its layout is made visible.
	 */
	private boolean scaleImage = true;
	
	////////////////////////////////////
	//
	// openUrl
	//
	////////////////////////////////////
	public final void openUrl(String url) {
		// Store links go to the special opener, and a failure shows a toast with the
		// url. All other urls go to another app. If no app can take them, the
		// ActivityNotFoundException becomes a toast instead of a crash.
		if (UrlHelper.isSpecialUrl(url)) {
			if (!UrlHelper.openSpecialUrl(About25568.this, url)) {
				Toast.makeText(About25568.this, "Failed to open the url: " + url, Toast.LENGTH_SHORT).show();
			}
		} else {
			try {
				UrlHelper.openUrl(About25568.this, url);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(About25568.this, "No application could be found to open the url.", Toast.LENGTH_SHORT).show();
			}	
		}
	}

    @Override
    public void onBackPressed() {
		// The ad manager sees the back press before the activity finishes.
		AdManager.onBackPressed(About25568.this);

		// Finish activity.
    	super.onBackPressed();
    }
        
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final ActionBar actionBar;
        final About25568 me;

        int imageResId;
        
        me 			= About25568.this;

        // Inflate the layout.
        setContentView(R.layout.about25568);

        // Set up the action bar.
		if (navigationMode == -1) {
			// Loaded only while the field still holds the -1 sentinel, so a mode already set on
			// this instance is kept.
			navigationMode = ActionBarHelper.getNavigationMode(me);
		}

        actionBar = getSupportActionBar();
        // The action bar may be absent, and then theming is skipped.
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
            imageResId = R.drawable.about25568_image;
			Drawable drawable = me.getResources().getDrawable(imageResId);

            // Landscape and square screens, as well as a missing drawable, show the resource
            // unscaled. A null drawable leaves the view empty, but the view and its layout are
            // still made visible below.
            if ((screenWidth >= screenHeight) || (drawable == null)) {
                imageView.setImageDrawable(drawable);
            } else {
                // Get the bitmap.
                Bitmap originalBitmap = ((BitmapDrawable) drawable).getBitmap();
                // The cast above requires the image resource to be a BitmapDrawable on portrait
                // screens. If the bitmap is null, no image is set, yet the layout is still shown.
                if (originalBitmap != null)	{
                    // This scale makes the bitmap fill the screen width with its height kept in
                    // proportion. For example, a 720 px wide screen and a 480x320 bitmap give 1.5
                    // and a 720x480 copy.
                    float imageScale = (float) screenWidth / originalBitmap.getWidth();
                    // The image is only ever enlarged. A bitmap as wide as the screen or wider is
                    // shown at its own size through the drawable.
                    if (imageScale > 1.0f) {
                        int newWidth = (int)(imageScale * originalBitmap.getWidth());
                        int newHeight = (int)(imageScale * originalBitmap.getHeight());
                        // Filtering smooths the enlarged pixels. If no bitmap comes back, the view
                        // keeps no image.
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
			String nameStr = getString(R.string.About25568_name);
			// getString does not return null for an existing resource, so an empty string is what
			// leaves this view untouched.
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
			String titleStr = getString(R.string.About25568_title);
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
			String descriptionStr = getString(R.string.About25568_description);
			// Only the description is parsed as HTML. Name and title are set as plain text.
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
        // Without the button container, no button is wired up, even when its url is set.
        if (buttonLayout != null) {
         	
         	///////////////////////////////////
    		//
    		// Set up facebook button.
    		//
    		///////////////////////////////////
    		button = (ImageButton) findViewById(R.id.aboutUsFacebook);
    		if (button != null) {
    			buttonUrl = getString(R.string.About25568_facebook);
    			if (!buttonUrl.equals("")) {
    				// The container is shown as soon as any one button has a url. It keeps its
    				// layout visibility only when all five urls are empty.
    				buttonLayout.setVisibility(View.VISIBLE);
    				button.setVisibility(View.VISIBLE);
    				button.setOnClickListener(new LinkClickListener11(me, buttonUrl));
    			}
            }
    		
         	///////////////////////////////////
    		//
    		// Set up twitter button.
    		//
    		///////////////////////////////////
    		button = (ImageButton) findViewById(R.id.aboutUsTwitter);
    		if (button != null) {
    			buttonUrl = getString(R.string.About25568_twitter);
    			if (!buttonUrl.equals("")) {
    				buttonLayout.setVisibility(View.VISIBLE);
    				button.setVisibility(View.VISIBLE);
    				button.setOnClickListener(new LinkClickListener11(me, buttonUrl));
    			}
            }

         	///////////////////////////////////
    		//
    		// Set up linked in button.
    		//
    		///////////////////////////////////
    		button = (ImageButton) findViewById(R.id.aboutUsLinkedIn);
    		if (button != null) {
    			buttonUrl = getString(R.string.About25568_linkedin);
    			if (!buttonUrl.equals("")) {
    				buttonLayout.setVisibility(View.VISIBLE);
    				button.setVisibility(View.VISIBLE);
    				button.setOnClickListener(new LinkClickListener11(me, buttonUrl));
    			}
            }
    		
         	///////////////////////////////////
    		//
    		// Set up google plus button.
    		//
    		///////////////////////////////////
    		button = (ImageButton) findViewById(R.id.aboutUsGooglePlus);
    		if (button != null) {
    			buttonUrl = getString(R.string.About25568_googleplus);
    			if (!buttonUrl.equals("")) {
    				buttonLayout.setVisibility(View.VISIBLE);
    				button.setVisibility(View.VISIBLE);
    				button.setOnClickListener(new LinkClickListener11(me, buttonUrl));
    			}
            }
    		
         	///////////////////////////////////
    		//
    		// Set up website button.
    		//
    		///////////////////////////////////
    		button = (ImageButton) findViewById(R.id.aboutUsWebsite);
    		if (button != null) {
    			buttonUrl = getString(R.string.About25568_website);
    			if (!buttonUrl.equals("")) {
    				buttonLayout.setVisibility(View.VISIBLE);
    				button.setVisibility(View.VISIBLE);
    				button.setOnClickListener(new LinkClickListener11(me, buttonUrl));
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
		
		// Dialog id 0 is built by DialogFactory. Every other id goes to the framework, whose
		// default returns null.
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
        // Dropping the image and background drawables lets the possibly scaled bitmap be released
        // with the activity. Nulling the field stops this activity from holding the view.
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
		
		// The helper gets the first chance at the item, and only unhandled items reach the
		// superclass. Returning true marks the item as consumed.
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
		// Reapplies the mode chosen in onCreate each time the activity becomes visible again.
		ActionBarHelper.setNavigationMode(actionBar, navigationMode);    		
	}

	@Override
	protected void onStop() {
		super.onStop();
		
		AdManager.onActivityStopped();
	}
}
