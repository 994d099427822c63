/*
 * Shows one about screen built from resources: onCreate inflates the layout, sets an optional
 * header image, a name, a title, an HTML description and up to five link buttons, and shows each
 * piece only when its view exists and its string resource is non-empty. The navigation mode is
 * read once in onCreate, stored in navigationMode, and applied again by onStart every time the
 * activity becomes visible. The lifecycle callbacks forward to AdManager in step with the
 * activity, and onDestroy detaches the image from its view. Link buttons are wired to listener
 * objects built with this activity and the link string.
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

public class About25556 extends SherlockActivity {
	/**
	 * Kept as a field so onDestroy can clear its image and background; it is null when the layout
	 * has no view with the image id.
	 */
	private ImageView imageView;

	/**
	 * UrlHelper's special URLs go to its own handler, and a false result shows a short toast
	 * naming the URL. Other URLs start an activity; if no app can take them, the
	 * ActivityNotFoundException becomes a toast rather than a crash.
	 */
	public final void openUrl(String url) {
		if (UrlHelper.isSpecialUrl(url)) {
			if (!UrlHelper.openSpecialUrl(this, url)) {
				Toast.makeText(this, "Failed to open the url: " + url, Toast.LENGTH_SHORT).show();
			}
		} else {
			try {
				UrlHelper.openUrl(this, url);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(this, "No application could be found to open the url.", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onBackPressed() {
		// AdManager sees the back press before super, whose default behaviour finishes the
		// activity.
		AdManager.onBackPressed(this);
		super.onBackPressed();
	}

	/**
	 * -1 means not yet read; onCreate loads it from ActionBarHelper only while it is still -1, and
	 * onStart reapplies whatever value is stored here.
	 */
	int navigationMode = -1;
	private int unusedLevel = -1;
	/**
	 * Gate for the header image; when false the image block in onCreate is skipped and the image
	 * views keep the visibility set in the layout.
	 */
	private boolean imageEnabled = true;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.about25556);
		if (navigationMode == -1) navigationMode = ActionBarHelper.getNavigationMode(this);

		ActionBar bar = getSupportActionBar();
		if (bar != null) {
			// getSupportActionBar can return null, so both helper calls sit behind the null check.
			ActionBarHelper.setHomeEnabled(bar, false);
			ActionBarHelper.setNavigationMode(bar, navigationMode);
		}

		imageView = null;
		imageView = (ImageView) findViewById(R.id.image);
		LinearLayout imageLayout = (LinearLayout) findViewById(R.id.imageLayout);
		// All three must hold; otherwise no image is set and both views stay as the layout
		// declared them.
		if (imageView != null && imageLayout != null && imageEnabled) {
			DisplayMetrics displayMetrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
			int screenWidth = displayMetrics.widthPixels;
			int screenHeight = displayMetrics.heightPixels;
			Drawable drawable = getResources().getDrawable(R.drawable.about25556_image);
			// In portrait, scale the image up to the screen width
			if (screenWidth < screenHeight && drawable != null) {
				// The cast expects a bitmap resource; any other drawable type throws
				// ClassCastException here.
				Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
				if (bitmap != null) {
					// Example: a 720 px wide portrait screen and a 360 px bitmap give scale 2.0,
					// so the image becomes 720 px wide and twice as tall, keeping its aspect
					// ratio; a bitmap 720 px or wider gives scale at most 1.0 and is shown
					// unscaled.
					float scale = (float) screenWidth / (float) bitmap.getWidth();
					if (scale > 1.0f) {
						// The int casts truncate, so a fractional scale can leave the width a
						// pixel short of the screen; the final true asks for filtered scaling.
						Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale), true);
						if (resizedBitmap != null) imageView.setImageBitmap(resizedBitmap);
					} else {
						imageView.setImageDrawable(drawable);
					}
				}
			} else {
				// Landscape and square screens, and a null drawable, take this branch without any
				// scaling.
				imageView.setImageDrawable(drawable);
			}
			// These run even when the portrait path found a null bitmap and set no image.
			imageLayout.setVisibility(View.VISIBLE);
			imageView.setVisibility(View.VISIBLE);
		}

		//Set the name
		TextView nameView = (TextView) findViewById(R.id.name);
		if (nameView != null) {
			String name = getString(R.string.About25556_name);
			// An empty string leaves the view with the visibility given in the layout, so blanking
			// the resource drops the field from the screen.
			if (!name.equals("")) {
				nameView.setText(name);
				nameView.setVisibility(View.VISIBLE);
			}
		}

		//Set the title
		TextView titleView = (TextView) findViewById(R.id.title);
		if (titleView != null) {
			String title = getString(R.string.About25556_title);
			if (!title.equals("")) {
				titleView.setText(title);
				titleView.setVisibility(View.VISIBLE);
			}
		}

		//Set the description
		TextView descriptionView = (TextView) findViewById(R.id.description);
		if (descriptionView != null) {
			String description = getString(R.string.About25556_description);
			if (!description.equals("")) {
				// The description is parsed as HTML, so tags in the string resource become styled
				// text.
				descriptionView.setText(Html.fromHtml(description));
				descriptionView.setVisibility(View.VISIBLE);
			}
		}

		//Set the links
		RelativeLayout buttonLayout = (RelativeLayout) findViewById(R.id.buttonLayout);
		if (buttonLayout != null) {

			//Facebook
			ImageButton buttonView = (ImageButton) findViewById(R.id.aboutUsFacebook);
			if (buttonView != null) {
				String url = getString(R.string.About25556_facebook);
				if (!url.equals("")) {
					// The shared button row is shown as soon as any one link is non-empty; later
					// buttons set it again, which changes nothing.
					buttonLayout.setVisibility(View.VISIBLE);
					buttonView.setVisibility(View.VISIBLE);
					// Each button gets its own listener class, built with this activity and the
					// URL string.
					buttonView.setOnClickListener(new AboutLicensePageListenerA(this, url));
				}
			}

			//Twitter
			buttonView = (ImageButton) findViewById(R.id.aboutUsTwitter);
			if (buttonView != null) {
				String url = getString(R.string.About25556_twitter);
				if (!url.equals("")) {
					buttonLayout.setVisibility(View.VISIBLE);
					buttonView.setVisibility(View.VISIBLE);
					buttonView.setOnClickListener(new AboutLicensePageListenerB(this, url));
				}
			}

			//LinkedIn
			buttonView = (ImageButton) findViewById(R.id.aboutUsLinkedIn);
			if (buttonView != null) {
				String url = getString(R.string.About25556_linkedin);
				if (!url.equals("")) {
					buttonLayout.setVisibility(View.VISIBLE);
					buttonView.setVisibility(View.VISIBLE);
					buttonView.setOnClickListener(new AboutLicensePageListenerC(this, url));
				}
			}

			//GooglePlus
			buttonView = (ImageButton) findViewById(R.id.aboutUsGooglePlus);
			if (buttonView != null) {
				String url = getString(R.string.About25556_googleplus);
				if (!url.equals("")) {
					buttonLayout.setVisibility(View.VISIBLE);
					buttonView.setVisibility(View.VISIBLE);
					buttonView.setOnClickListener(new AboutLicensePageListenerD(this, url));
				}
			}

			//Website
			buttonView = (ImageButton) findViewById(R.id.aboutUsWebsite);
			if (buttonView != null) {
				String url = getString(R.string.About25556_website);
				if (!url.equals("")) {
					buttonLayout.setVisibility(View.VISIBLE);
					buttonView.setVisibility(View.VISIBLE);
					buttonView.setOnClickListener(new AboutLicensePageListenerE(this, url));
				}
			}
		}

		LinearLayout mainLayout = (LinearLayout) findViewById(R.id.contentLayout);
		// The ad is placed in the content layout looked up on the line above.
		AdManager.showAd(this, mainLayout);

		ActivityTracker.track(this);
	}

	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
			case 0:
				// Dialog id 0 is built by DialogFactory; every other id falls through to the
				// default handling.
				dialog = DialogFactory.createDialog(this);
				return dialog;
			default:
				return super.onCreateDialog(id);
		}
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.default_options_menu, menu);

		return super.onCreateOptionsMenu(menu);
	}

	protected void onDestroy() {
		super.onDestroy();

		// Dropping the image and background stops the view from referencing the possibly scaled
		// bitmap; the null check covers layouts without an image view.
		if (imageView != null) {
			imageView.setImageDrawable(null);
			imageView.setBackgroundDrawable(null);
			imageView = null;
		}
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		// Short-circuit: super runs only when ActionBarHelper returns false for the item.
		return ActionBarHelper.handleOptionsItem(this, item) || super.onOptionsItemSelected(item);
	}

	protected void onPause() {
		super.onPause();

		// AdManager state is cleared before it is told of the pause.
		AdManager.clearState();
		AdManager.onActivityPaused();
	}

	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}

	protected void onResume() {
		super.onResume();

		AdManager.onActivityResumed(this);
	}

	protected void onStart() {
		super.onStart();
		AdManager.isEnabled();
		// Applied on every start with the mode cached in onCreate, which has always run before the
		// first onStart.
		ActionBarHelper.setNavigationMode(getSupportActionBar(), navigationMode);
	}

	protected void onStop() {
		super.onStop();

		// Mirrors onResume and onPause: AdManager is told of each stop.
		AdManager.onActivityStopped();
	}
}
