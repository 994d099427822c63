package com.mivorio.dev24266.app262694;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.res.Resources;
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
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

/**
 * Activity that fills an about screen from its own layout, drawable and string resources, showing
 * only the parts that have content.
 */
public class About25554 extends SherlockActivity {

	// Holds the drawable image
	private ImageView imageView;

	// Placeholder resource identifier (not read in this class)
	private int placeholderId = -1;
	
	// Indicates whether the image should be scaled or not
	private boolean scaleImage = true;



	// Indicates the navigation mode to use
	int navigationMode = -1;


	/**
	 * Opens the provided url in an application capable of handling the url.
	 * @param url the url to open.
	 */
	public final void openUrl(String url)
	{
		// Special URLs are handled wholly by UrlHelper and report failure through a boolean. The
		// ActivityNotFoundException catch below covers only ordinary URLs.
		if (UrlHelper.isSpecialUrl(url)) {
			boolean opened = UrlHelper.openSpecialUrl(this, url);
			
			if (!opened) {
				// Let the user know we failed to display the url.
				Toast.makeText(this, "Failed to open the url: " + url, Toast.LENGTH_SHORT).show();
			}
			return;
		}
		
		try {	
			UrlHelper.openUrl(this, url);		
		}
		catch(ActivityNotFoundException ex)	{			
			// Let the user know that there is no application to handle
			// the url.
			Toast.makeText(this, "No application could be found to open the url.", Toast.LENGTH_SHORT).show();
		}
	}


	@Override
    public void onBackPressed()
    {
		AdManager.onBackPressed(this);
		
        super.onBackPressed();
    }
	
	
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.about25554);

		// -1 means no mode has been chosen yet; a mode already set on this instance is kept.
		if (navigationMode == -1) {
			// Get the current navigation mode
			navigationMode = ActionBarHelper.getNavigationMode(this);
		}
		
		// Initialize the ActionBar
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			ActionBarHelper.setHomeEnabled(actionBar, false);
			ActionBarHelper.setNavigationMode(actionBar, navigationMode);
		}


		// Try to find our drawable view.
	    imageView = null;
		imageView = (ImageView)findViewById(R.id.image);
		
		// Retrieve the layout containing the image
		LinearLayout imageLayout = (LinearLayout)findViewById(R.id.imageLayout);

		if ((imageView != null) && (imageLayout != null) && scaleImage) {
			// Calculate the width of the device


			// Scale the provided image if necessary.
			DisplayMetrics metrics = new DisplayMetrics();
			this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
			int deviceWidth = metrics.widthPixels;
			int deviceHeight= metrics.heightPixels;
			
			// Calculate the width to use.
			int imgWidth = deviceWidth;
			

			// Retrieve the provided drawable
			Resources resources = getResources();
			Drawable imgDrawable = resources.getDrawable(R.drawable.about25554_image);
			
			// Scaling happens only in portrait. In landscape, or on a square screen, the drawable
			// is shown at its own size.
			if ((deviceWidth < deviceHeight) && (imgDrawable != null)) {
				// Calculate the new height, constraining the new width.
				Bitmap bm = ((BitmapDrawable)imgDrawable).getBitmap();
				// Make sure the drawable holds a bitmap
				if (bm != null) {
					// Ratio of screen width to bitmap width; a 720-pixel-wide portrait screen and
					// a 480x320 bitmap give 1.5.
					float percentage = imgWidth / (float)bm.getWidth();
					
					// Only scale up
					if (percentage > 1) {
						// Both sides use the same factor, so the aspect ratio holds. The int casts
						// truncate, so 213 * 1.5 = 319.5 becomes 319.
						int newImgHeight = (int)(bm.getHeight() * percentage);
						int newImgWidth = (int)(bm.getWidth() * percentage);
						Bitmap bMapScaled = Bitmap.createScaledBitmap(bm, newImgWidth, newImgHeight, true);
						
						// Set the now larger image
						if (bMapScaled != null) {
							imageView.setImageBitmap(bMapScaled);
						}
					}
					else {
						// A bitmap as wide as the screen or wider is shown as it is and is never
						// shrunk.
						imageView.setImageDrawable(imgDrawable);
					}
				}
			}
			else {
				// Set the large drawable as the image to display
				imageView.setImageDrawable(imgDrawable);
			}
				
			// The image area is made visible even if nothing was set, for example when the bitmap
			// or the scaled copy is null.
			imageLayout.setVisibility(View.VISIBLE);
			imageView.setVisibility(View.VISIBLE);
		}


		// Retrieve the name view
		TextView textView = (TextView)findViewById(R.id.name);
		if (textView != null) {
			String text = getString(R.string.About25554_name);
							
			// Only a non-empty string makes a view visible; otherwise the view keeps its layout
			// visibility. Every text and button below follows this rule.
			if (!text.equals("")) {
				textView.setText(text);
				textView.setVisibility(View.VISIBLE);
			}				
		}

		// Retrieve the title view
		textView = (TextView)findViewById(R.id.title);
		if (textView != null) {
			String text = getString(R.string.About25554_title);
			
			if (!text.equals("")) {
				textView.setText(text);
				textView.setVisibility(View.VISIBLE);
			}						
		}
		
		// Retrieve the description view
		textView = (TextView)findViewById(R.id.description);
		if (textView != null) {
			String text = getString(R.string.About25554_description);
			
			if (!text.equals("")) {
				// Unlike name and title, the description is parsed as HTML, so markup in the
				// resource is rendered.
				textView.setText(Html.fromHtml(text));
				textView.setVisibility(View.VISIBLE);
			}			
		}

		// Retrieve the button layout
		RelativeLayout buttonLayout = (RelativeLayout)findViewById(R.id.buttonLayout);
		
		// Buttons are set up only when this container exists. The container becomes visible as
		// soon as any one button has a URL.
		if (buttonLayout != null) {
			// Setup the Facebook button
			ImageButton imgBtn = (ImageButton)findViewById(R.id.aboutUsFacebook);
			if (imgBtn != null) {
				// Retrieve the url
				String url = getString(R.string.About25554_facebook);
				if (!url.equals("")) {
					buttonLayout.setVisibility(View.VISIBLE);
					imgBtn.setVisibility(View.VISIBLE);
					imgBtn.setOnClickListener(new LinkClickListenerEleven(this, url));
				}
			}

			// Setup the Twitter button
			imgBtn = (ImageButton)findViewById(R.id.aboutUsTwitter);
			if (imgBtn != null) {
				// Retrieve the url
				String url = getString(R.string.About25554_twitter);
				if (!url.equals("")) {
					buttonLayout.setVisibility(View.VISIBLE);
					imgBtn.setVisibility(View.VISIBLE);
					imgBtn.setOnClickListener(new LinkClickListenerTwelve(this, url));
				}
			}
			
			// Setup the LinkedIn button
			imgBtn = (ImageButton)findViewById(R.id.aboutUsLinkedIn);
			if (imgBtn != null) {
				// Retrieve the url
				String url = getString(R.string.About25554_linkedin);
				if (!url.equals("")) {
					buttonLayout.setVisibility(View.VISIBLE);
					imgBtn.setVisibility(View.VISIBLE);
					imgBtn.setOnClickListener(new LinkClickListenerThirteen(this, url));
				}
			}


			// Setup the GooglePlus button
			imgBtn = (ImageButton)findViewById(R.id.aboutUsGooglePlus);
			if (imgBtn != null) {
				// Retrieve the url
				String url = getString(R.string.About25554_googleplus);
				if (!url.equals("")) {
					buttonLayout.setVisibility(View.VISIBLE);
					imgBtn.setVisibility(View.VISIBLE);
					imgBtn.setOnClickListener(new LinkClickListenerFourteen(this, url));
				}
			}


			// Setup the Website button
			imgBtn = (ImageButton)findViewById(R.id.aboutUsWebsite);
			if (imgBtn != null) {
				// Retrieve the url
				String url = getString(R.string.About25554_website);
				if (!url.equals("")) {
					buttonLayout.setVisibility(View.VISIBLE);
					imgBtn.setVisibility(View.VISIBLE);
					imgBtn.setOnClickListener(new LinkClickListenerFifteen(this, url));
				}
			}
		}



        LinearLayout wrapper = (LinearLayout)findViewById(R.id.contentLayout);
        AdManager.showAd(this, wrapper);
        
        ActivityTracker.track(this);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		
		// Dialog id 0 is built by DialogFactory; any other id goes to the default handling.
		switch(id) {
		case (0) : {
			// Initialize the dialog
			dialog = DialogFactory.createDialog(this);
			break;
		}
		default : {
			dialog = super.onCreateDialog(id);			
		}
		}
		
		return dialog;
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
	    inflater.inflate(R.menu.default_options_menu, menu);
	    
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Clear the set image
		if (imageView != null) {
			// Clearing both drawables and the field means the destroyed activity no longer holds
			// the bitmap. The null check makes a repeated call harmless.
			imageView.setImageDrawable(null);
			imageView.setBackgroundDrawable(null);
			imageView = null;
		}
		
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (ActionBarHelper.handleOptionsItem(this, item)) {
			return true;			
		}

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
        
        // The mode is re-applied on every start with the value fixed in onCreate, so the action bar
        // matches it on return.
        AdManager.isEnabled();
        
		// Re-apply the navigation mode.
		ActionBarHelper.setNavigationMode(getSupportActionBar(), navigationMode);
    }
    
    @Override
    protected void onStop() {
        super.onStop();

        AdManager.onActivityStopped();
    }

}
