/*
 * Presents an about screen drawn entirely from resources. onCreate inflates the layout, resolves
 * and applies the action-bar navigation mode, and shows a header image scaled up to the screen
 * width in portrait. It then fills the name, title, description and five link buttons, each made
 * visible only when its string resource is non-empty. The navigationMode field hands the mode
 * resolved in onCreate to onStart, and imageView is retained until onDestroy clears its drawables.
 * The other lifecycle methods call into AdManager, and openUrl routes a url through UrlHelper's
 * special or general opener, with a toast on failure.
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

public class About25589 extends SherlockActivity {

	/**
	 * -1 is the unresolved marker. The field has package access, so a mode assigned before
	 * onCreate is kept instead of being looked up.
	 */
	int navigationMode = -1;
	private int customTheme = -1;
	private ImageView imageView;
	private boolean showImage = true;

	/**
	 * On the special-url path, a false result from openSpecialUrl shows a toast. On the general
	 * path, only ActivityNotFoundException is caught and toasted, and any other exception
	 * propagates.
	 */
	public final void openUrl(String url) {
		if (UrlHelper.isSpecialUrl(url)) {
			if (!UrlHelper.openSpecialUrl(this, url)) {
				Toast.makeText(this, "Failed to open the url: " + url, Toast.LENGTH_SHORT).show();
			}
		}
		else {
			try {
				UrlHelper.openUrl(this,url);
			}
			catch (ActivityNotFoundException e) {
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


		// Has to run first. Every findViewById that follows would otherwise return null, and each
		// section would be silently skipped.
		setContentView(R.layout.about25589);

		// -1 means the navigation mode has not been resolved yet, so a value set earlier is kept.
		if (this.navigationMode == -1) {
			this.navigationMode = ActionBarHelper.getNavigationMode(this);
		}

		ActionBar actionBar = this.getSupportActionBar();
		if (actionBar != null) {
			ActionBarHelper.setHomeEnabled(actionBar, false);
			ActionBarHelper.setNavigationMode(actionBar, this.navigationMode );
		}


		this.imageView = null;
		this.imageView = (ImageView) this.findViewById(R.id.image);
		LinearLayout imageLayout = (LinearLayout) this.findViewById(R.id.imageLayout);

		// All three conditions must hold; otherwise the image and its container keep the
		// visibility set in the layout.
		if (this.imageView != null && imageLayout != null && this.showImage) {
			DisplayMetrics dm = new DisplayMetrics();
			this.getWindowManager().getDefaultDisplay().getMetrics(dm);
			int dmw = dm.widthPixels;
			int dmh = dm.heightPixels;

			Drawable drawable = this.getResources().getDrawable(R.drawable.about25589_image);

			// If screen is in landscape orientation we don't resize the image.
			if (dmw < dmh && drawable != null) {
				BitmapDrawable bd = ((BitmapDrawable) drawable);

				if ( bd != null) {
					Bitmap b = bd.getBitmap();
					if (b != null) {

						// Resize the image according to the device width.
						float scale = ((float)dmw)/((float)b.getWidth());
						// Images are enlarged but never shrunk. With a 1080-pixel screen width and
						// a 540-pixel bitmap the scale is 2.0, while a 1200-pixel bitmap gives 0.9
						// and is used unscaled.
						if (scale > 1.0f) {
							// Float-to-int casts drop the fraction, so a 333-pixel height at scale
							// 1.5 becomes 499 rather than 499.5.
							int h = (int) ( ((float) b.getHeight()) * scale);
							int w = (int) ( ((float) b.getWidth()) * scale);
							Bitmap scaled = Bitmap.createScaledBitmap(b, w, h, true);
							if (scaled != null) {
								this.imageView.setImageBitmap(scaled);
							}
						}
						else {
							this.imageView.setImageDrawable(drawable);
						}
					}
				}
			}
			else {
				// Taken in landscape, on a square screen, or when the drawable is null.
				this.imageView.setImageDrawable(drawable);
			}

			// Shown even if the view received no image, for example when getBitmap returned null.
			imageLayout.setVisibility(View.VISIBLE);
			this.imageView.setVisibility(View.VISIBLE);
		}

		TextView textView = (TextView) this.findViewById(R.id.name);
		if (textView != null) {
			String s = this.getString(R.string.About25589_name);
			// An empty resource skips the field, leaving its visibility as the layout defines it.
			if (!s.equals("")) {
				textView.setText(s);
				textView.setVisibility(View.VISIBLE);
			}
		}

		textView = (TextView) this.findViewById(R.id.title);
		if (textView != null) {
			String s = this.getString(R.string.About25589_title);
			if (!s.equals("")) {
				textView.setText(s);
				textView.setVisibility(View.VISIBLE);
			}
		}

		textView = (TextView) this.findViewById(R.id.description);
		if (textView != null) {
			String s = this.getString(R.string.About25589_description);
			if (!s.equals("")) {
				textView.setText(Html.fromHtml(s));
				textView.setVisibility(View.VISIBLE);
			}
		}

		RelativeLayout buttonLayout = (RelativeLayout) this.findViewById(R.id.buttonLayout);

		if (buttonLayout != null) {
			ImageButton imageButton = (ImageButton) this.findViewById(R.id.aboutUsFacebook);
			if (imageButton != null) {
				String s = this.getString(R.string.About25589_facebook);
				if (!s.equals("")) {
					// Any button with a non-empty string reveals the shared container; later
					// buttons re-set it with no further effect.
					buttonLayout.setVisibility(View.VISIBLE);
					imageButton.setVisibility(View.VISIBLE);
					imageButton.setOnClickListener( new AboutSectionElevenLinkListenerA(this,s));
				}
			}

			imageButton = (ImageButton) this.findViewById(R.id.aboutUsTwitter);
			if (imageButton != null) {
				String s = this.getString(R.string.About25589_twitter);
				if (!s.equals("")) {
					buttonLayout.setVisibility(View.VISIBLE);
					imageButton.setVisibility(View.VISIBLE);
					imageButton.setOnClickListener( new AboutSectionElevenLinkListenerA(this,s));
				}
			}

			imageButton = (ImageButton) this.findViewById(R.id.aboutUsLinkedIn);
			if (imageButton != null) {
				String s = this.getString(R.string.About25589_linkedin);
				if (!s.equals("")) {
					buttonLayout.setVisibility(View.VISIBLE);
					imageButton.setVisibility(View.VISIBLE);
					imageButton.setOnClickListener( new AboutSectionElevenLinkListenerA(this,s));
				}
			}

			imageButton = (ImageButton) this.findViewById(R.id.aboutUsGooglePlus);
			if (imageButton != null) {
				String s = this.getString(R.string.About25589_googleplus);
				if (!s.equals("")) {
					buttonLayout.setVisibility(View.VISIBLE);
					imageButton.setVisibility(View.VISIBLE);
					imageButton.setOnClickListener( new AboutSectionElevenLinkListenerA(this,s));
				}
			}

			imageButton = (ImageButton) this.findViewById(R.id.aboutUsWebsite);
			if (imageButton != null) {
				String s = this.getString(R.string.About25589_website);
				if (!s.equals("")) {
					buttonLayout.setVisibility(View.VISIBLE);
					imageButton.setVisibility(View.VISIBLE);
					imageButton.setOnClickListener( new AboutSectionElevenLinkListenerA(this,s));
				}
			}
		}

		LinearLayout contentLayout = (LinearLayout) findViewById(R.id.contentLayout);
		// Runs once all content is in place. A layout without contentLayout hands null to
		// AdManager.
		AdManager.showAd(this,contentLayout);

		ActivityTracker.track(this);

	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		// Only id 0 is handled here, by DialogFactory; all other ids fall through to the framework
		// default.
		switch(id) {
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
		this.getSupportMenuInflater().inflate(R.menu.default_options_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// After super, clearing both drawables and the field leaves the view with no reference to
		// the bitmap.
		if (this.imageView != null) {
			this.imageView.setImageDrawable(null);
			this.imageView.setBackgroundDrawable(null);
			this.imageView = null;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return ActionBarHelper.handleOptionsItem(this, item) || super.onOptionsItemSelected(item);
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
		// The navigation mode resolved in onCreate is reapplied on every start.
		ActionBarHelper.setNavigationMode(getSupportActionBar(), navigationMode);
	}

	@Override
	protected void onStop() {
		super.onStop();
		AdManager.onActivityStopped();
	}
}
