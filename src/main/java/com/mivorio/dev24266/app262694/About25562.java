/*
 * Builds an about screen entirely from resources: onCreate inflates the about25562 layout, applies
 * an action bar navigation mode, sizes a header image to the screen, sets name, title and HTML
 * description text, and wires a link button for each non-empty URL string. A view is shown only
 * when the layout has it and its string is non-empty, so content is turned on by filling
 * resources. The navigationMode field is filled in onCreate and reapplied in onStart. Lifecycle
 * callbacks forward to AdManager after their super calls, and openUrl sends a URL to one of two
 * UrlHelper openers and reports failure with a toast.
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

public class About25562 extends SherlockActivity {

	/**
	 * Filled by onCreate and reused by onStart; it is not kept in the saved state bundle, so a
	 * recreated activity starts again at -1 and looks the mode up anew.
	 */
	int navigationMode = -1;
	private int savedThemeId = -1;

	private boolean scaleImage = true;
	private ImageView imageView;
	
	/**
	 * Special URLs go to openSpecialUrl, whose false result shows a toast naming the URL; every
	 * other URL goes to UrlHelper.openUrl, and ActivityNotFoundException is caught and shown as a
	 * toast, so that exception never reaches the caller.
	 */
	public final void openUrl(String url) {
		if (UrlHelper.isSpecialUrl(url)) {
			if (!UrlHelper.openSpecialUrl(this, url)) {
				Toast.makeText(this, "Failed to open the url: " + url, Toast.LENGTH_SHORT).show();
			}
		} else {
			try {
				UrlHelper.openUrl(this, url);
			} catch (ActivityNotFoundException ex) {
				Toast.makeText(this, "No application could be found to open the url.", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onBackPressed() {
        AdManager.onBackPressed(this);
		super.onBackPressed();
	}

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before every findViewById below; each lookup is null-checked, so a layout
		// lacking a view simply skips that block.
		setContentView(R.layout.about25562);
		
		// -1 marks an unset mode. A value assigned before onCreate is kept and never looked up
		// again.
		if (navigationMode == -1)
			navigationMode = ActionBarHelper.getNavigationMode(this);

		// Without an action bar this setup is skipped, but onStart still passes whatever
		// getSupportActionBar returns to ActionBarHelper.
		ActionBar mActionBar = getSupportActionBar();
		if (mActionBar != null) {
			ActionBarHelper.setHomeEnabled(mActionBar, false);
			ActionBarHelper.setNavigationMode(mActionBar, navigationMode);
		}
			

		imageView = null;
		imageView = (ImageView)findViewById(R.id.image);

		LinearLayout layoutImage = (LinearLayout)findViewById(R.id.imageLayout);
		if (imageView != null && layoutImage != null) {
			if (scaleImage) {
				DisplayMetrics dm = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(dm);
				int screenWidth = dm.widthPixels;
				int screenHeight = dm.heightPixels;
				
				Drawable drawableImage = getResources().getDrawable(R.drawable.about25562_image);
				// Only portrait screens, where width is less than height, are scaled; landscape,
				// square screens and a null drawable take the else branch, where a null drawable
				// clears the image.
				if (drawableImage != null && screenWidth < screenHeight) {
				
					// The cast requires the resource to decode to a BitmapDrawable and throws
					// ClassCastException otherwise; if getBitmap returns null, no image is set but
					// the layout is still made visible below.
					Bitmap b = ((BitmapDrawable)drawableImage).getBitmap();
					if (b != null) {
						// For a 720-pixel portrait screen and a 480x200 bitmap, scaleWidth is 1.5
						// and the copy is 720x300; a 1080-wide bitmap gives about 0.67 and is
						// shown unchanged, so images are enlarged but never shrunk.
						float scaleWidth = (float) screenWidth / (float) b.getWidth();
		
						// stretch the image to the screen width when it is narrower
						if (scaleWidth > 1) {
							// The int casts truncate, so float rounding can leave the result a
							// pixel short of the screen width.
							int newWidth = (int) (b.getWidth() * scaleWidth);
							int newHeight = (int) (b.getHeight() * scaleWidth);
		
							Bitmap newb = Bitmap.createScaledBitmap(b, newWidth, newHeight, true);
							if (newb != null)
								imageView.setImageBitmap(newb);
						} else {
							imageView.setImageDrawable(drawableImage);
						}						
					}
				} else {
					imageView.setImageDrawable(drawableImage);					
				}
				
				layoutImage.setVisibility(LinearLayout.VISIBLE);
				imageView.setVisibility(ImageView.VISIBLE);
			}
		}
		TextView textViewName = (TextView)findViewById(R.id.name);
		if (textViewName != null) {
			// An empty string leaves the view at the visibility the layout gives it; the same test
			// guards the title, the description and each button.
			String textViewNameResource = getString(R.string.About25562_name);
			if (!textViewNameResource.equals("")) {
				textViewName.setText(textViewNameResource);
				textViewName.setVisibility(TextView.VISIBLE);
			}
		}

		TextView textViewTitle = (TextView)findViewById(R.id.title);
		if (textViewTitle != null) {
			String textViewTitleResource = getString(R.string.About25562_title);
			if (!textViewTitleResource.equals("")) {
				textViewTitle.setText(textViewTitleResource);
				textViewTitle.setVisibility(TextView.VISIBLE);
			}
		}

		TextView textViewDescription = (TextView)findViewById(R.id.description);
		if (textViewDescription != null) {
			String textViewDescriptionResource = getString(R.string.About25562_description);
			if (!textViewDescriptionResource.equals("")) {
				// Only the description is parsed as HTML, so tags in its string become styled
				// text; name and title are set as plain text.
				textViewDescription.setText(Html.fromHtml(textViewDescriptionResource));
				textViewDescription.setVisibility(TextView.VISIBLE);
			}
		}
		
		// The bar is shown once any button has a non-empty URL; later VISIBLE calls change
		// nothing, and with no URLs it keeps the layout's visibility.
		RelativeLayout relativeLayoutButtons = (RelativeLayout)findViewById(R.id.buttonLayout);
		if (relativeLayoutButtons != null) {
			
			ImageButton imageButtonFacebook = (ImageButton)findViewById(R.id.aboutUsFacebook);
			if (imageButtonFacebook != null) {
				String imageButtonFacebookUrl = getString(R.string.About25562_facebook);
				if (!imageButtonFacebookUrl.equals("")) {
					
					relativeLayoutButtons.setVisibility(RelativeLayout.VISIBLE);
					
					imageButtonFacebook.setVisibility(ImageButton.VISIBLE);
					imageButtonFacebook.setOnClickListener(new AboutSharePageListenerA(this, imageButtonFacebookUrl));
				}
			}
			

			ImageButton imageButtonTwitter = (ImageButton)findViewById(R.id.aboutUsTwitter);
			if (imageButtonTwitter != null) {
				String imageButtonTwitterUrl = getString(R.string.About25562_twitter);
				if (!imageButtonTwitterUrl.equals("")) {
					
					relativeLayoutButtons.setVisibility(RelativeLayout.VISIBLE);					
					
					imageButtonTwitter.setVisibility(ImageButton.VISIBLE);
					imageButtonTwitter.setOnClickListener(new AboutSharePageListenerB(this, imageButtonTwitterUrl));
				}
			}

			ImageButton imageButtonLinkedIn = (ImageButton)findViewById(R.id.aboutUsLinkedIn);
			if (imageButtonLinkedIn != null) {
				String imageButtonLinkedInUrl = getString(R.string.About25562_linkedin);
				if (!imageButtonLinkedInUrl.equals("")) {
					
					relativeLayoutButtons.setVisibility(RelativeLayout.VISIBLE);

					imageButtonLinkedIn.setVisibility(ImageButton.VISIBLE);
					imageButtonLinkedIn.setOnClickListener(new AboutSharePageListenerC(this, imageButtonLinkedInUrl));
				}
			}

			ImageButton imageButtonGooglePlus = (ImageButton)findViewById(R.id.aboutUsGooglePlus);
			if (imageButtonGooglePlus != null) {
				String imageButtonGooglePlusUrl = getString(R.string.About25562_googleplus);
				if (!imageButtonGooglePlusUrl.equals("")) {
					
					relativeLayoutButtons.setVisibility(RelativeLayout.VISIBLE);

					imageButtonGooglePlus.setVisibility(ImageButton.VISIBLE);
					imageButtonGooglePlus.setOnClickListener(new AboutSharePageListenerD(this, imageButtonGooglePlusUrl));
				}
			}

			ImageButton imageButtonWebsite = (ImageButton)findViewById(R.id.aboutUsWebsite);
			if (imageButtonWebsite != null) {
				String imageButtonWebsiteUrl = getString(R.string.About25562_website);
				if (!imageButtonWebsiteUrl.equals("")) {
					
					relativeLayoutButtons.setVisibility(RelativeLayout.VISIBLE);

					imageButtonWebsite.setVisibility(ImageButton.VISIBLE);
					imageButtonWebsite.setOnClickListener(new AboutSharePageListenerE(this, imageButtonWebsiteUrl));
				}
			}

		}		
		
        AdManager.showAd(this, (LinearLayout)findViewById(R.id.contentLayout));
		ActivityTracker.track(this);
	}


	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		// Id 0 is built by DialogFactory; every other id falls through to the framework default.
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
		getSupportMenuInflater().inflate(R.menu.default_options_menu, menu);
		
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// The null check covers a layout with no image view; clearing both drawables detaches the
		// bitmap, including any scaled copy, from the view.
		if (imageView != null) {
			imageView.setImageDrawable(null);
			imageView.setBackgroundDrawable(null);
			imageView = null;
		}
		
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// ActionBarHelper gets the item first; super runs only when the helper returns false.
		return ActionBarHelper.handleOptionsItem(this, item) ||
			super.onOptionsItemSelected(item);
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
		
		// This runs on every start, so the mode resolved in onCreate is reapplied each time the
		// activity becomes visible again.
		ActionBarHelper.setNavigationMode(getSupportActionBar(), navigationMode);
	}

	@Override
	protected void onStop() {
		super.onStop();
        AdManager.onActivityStopped();
	}

}
