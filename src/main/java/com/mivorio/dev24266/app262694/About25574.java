/*
 * Builds an about screen from resources. onCreate inflates the layout and applies a navigation
 * mode to the action bar. It then fits an optional image to the screen and reveals the name,
 * title, HTML description and five link buttons, each only where its view exists and its string
 * resource is non-empty. Each revealed button gets a listener built from this activity and its
 * link, and openUrl sends a link through UrlHelper and shows a toast on failure. The
 * navigationMode field is shared by onCreate and onStart, imageView is kept so onDestroy can
 * release the image, and the lifecycle callbacks forward to AdManager.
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

public class About25574 extends SherlockActivity {
	/**
	 * Package-private, so code in the same package can set it before onCreate runs; -1 is the
	 * unset marker that onCreate replaces with the mode ActionBarHelper reports.
	 */
	int navigationMode = -1;
	private int fallbackStyle = -1;
	private boolean showImage = true;
	/**
	 * Held as a field rather than a local so onDestroy can clear the drawables set on it.
	 */
	private ImageView imageView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about25574);
		// -1 means no mode has been chosen yet, so a value set on this field before onCreate is
		// kept.
		if (navigationMode == -1)
			navigationMode = ActionBarHelper.getNavigationMode(this);
		ActionBar ab = getSupportActionBar();
		if (ab != null)
		{
			ActionBarHelper.setHomeEnabled(ab, false);
			ActionBarHelper.setNavigationMode(ab, navigationMode);
		}
		imageView = null;
		imageView = (ImageView)findViewById(R.id.image);
		final LinearLayout imageLayout = (LinearLayout)findViewById(R.id.imageLayout);
		if (imageView != null && imageLayout != null && showImage)
		{
			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			final int displayWidth = metrics.widthPixels;
			final int displayHeight = metrics.heightPixels;
			final Drawable image = getResources().getDrawable(R.drawable.about25574_image);
			// Only portrait, where width is smaller than height, can trigger scaling; on landscape
			// or square screens the drawable is set unchanged.
			if (displayWidth < displayHeight && image != null)
			{
				Bitmap bi = ((BitmapDrawable)image).getBitmap();
				if (bi != null)
				{
					// Scale the image up to the screen width in portrait
					float scale = (float)displayWidth / bi.getWidth();
					// Only enlargement happens. With a 1080-pixel-wide screen and a 720x480
					// bitmap, scale is 1.5 and the copy is 1080x720. A 1200-pixel-wide bitmap
					// gives 0.9, so the original drawable is used. The int casts truncate, so a
					// scaled side can come out one pixel short.
					if (scale > 1.0)
					{
						Bitmap bmp = Bitmap.createScaledBitmap(bi, (int)(bi.getWidth()*scale), (int)(bi.getHeight()*scale), true);
						if (bmp != null)
						{
							imageView.setImageBitmap(bmp);
						}
					}
					else
						imageView.setImageDrawable(image);
				}
			}
			else
				imageView.setImageDrawable(image);
			imageLayout.setVisibility(View.VISIBLE);
			imageView.setVisibility(View.VISIBLE);
		}
		final TextView nameView = (TextView)findViewById(R.id.name);
		if (nameView != null)
		{
			String name = getString(R.string.About25574_name);
			// An empty string resource leaves its view as the layout set it; the same rule applies
			// to the title, the description and every link below.
			if (!name.equals(""))
			{
				nameView.setText(name);
				nameView.setVisibility(View.VISIBLE);
			}
		}
		final TextView titleView = (TextView)findViewById(R.id.title);
		if (titleView != null)
		{
			String title = getString(R.string.About25574_title);
			if (!title.equals(""))
			{
				titleView.setText(title);
				titleView.setVisibility(View.VISIBLE);
			}
		}
		final TextView descriptionView = (TextView)findViewById(R.id.description);
		if (descriptionView != null)
		{
			String description = getString(R.string.About25574_description);
			if (!description.equals(""))
			{
				descriptionView.setText(Html.fromHtml(description));
				descriptionView.setVisibility(View.VISIBLE);
			}
		}
		// The button row is made visible as soon as any one link is non-empty; with all five empty
		// it keeps the layout's visibility.
		final RelativeLayout buttonLayout = (RelativeLayout)findViewById(R.id.buttonLayout);
		if (buttonLayout != null)
		{
			final ImageButton btnFacebook = (ImageButton)findViewById(R.id.aboutUsFacebook);
			if (btnFacebook != null)
			{
				String link = getString(R.string.About25574_facebook);
				if (!link.equals(""))
				{
					buttonLayout.setVisibility(View.VISIBLE);
					btnFacebook.setVisibility(View.VISIBLE);
					// Each listener gets this activity and its own link string; the five button
					// blocks differ only in view id and resource.
					btnFacebook.setOnClickListener(new LinkClickListener42(this,link));
				}
			}
			final ImageButton btnTwitter = (ImageButton)findViewById(R.id.aboutUsTwitter);
			if (btnTwitter != null)
			{
				String link = getString(R.string.About25574_twitter);
				if (!link.equals(""))
				{
					buttonLayout.setVisibility(View.VISIBLE);
					btnTwitter.setVisibility(View.VISIBLE);
					btnTwitter.setOnClickListener(new LinkClickListener42(this,link));
				}
			}
			final ImageButton btnLinkedIn = (ImageButton)findViewById(R.id.aboutUsLinkedIn);
			if (btnLinkedIn != null)
			{
				String link = getString(R.string.About25574_linkedin);
				if (!link.equals(""))
				{
					buttonLayout.setVisibility(View.VISIBLE);
					btnLinkedIn.setVisibility(View.VISIBLE);
					btnLinkedIn.setOnClickListener(new LinkClickListener42(this,link));
				}
			}
			final ImageButton btnGooglePlus = (ImageButton)findViewById(R.id.aboutUsGooglePlus);
			if (btnGooglePlus != null)
			{
				String link = getString(R.string.About25574_googleplus);
				if (!link.equals(""))
				{
					buttonLayout.setVisibility(View.VISIBLE);
					btnGooglePlus.setVisibility(View.VISIBLE);
					btnGooglePlus.setOnClickListener(new LinkClickListener42(this,link));
				}
			}
			final ImageButton btnWebsite = (ImageButton)findViewById(R.id.aboutUsWebsite);
			if (btnWebsite != null)
			{
				String link = getString(R.string.About25574_website);
				if (!link.equals(""))
				{
					buttonLayout.setVisibility(View.VISIBLE);
					btnWebsite.setVisibility(View.VISIBLE);
					btnWebsite.setOnClickListener(new LinkClickListener42(this,link));
				}
			}
		}
		AdManager.showAd(this, (LinearLayout)findViewById(R.id.contentLayout));

		ActivityTracker.track(this);

	}

	/**
	 * URLs that UrlHelper marks as special go through openSpecialUrl, whose false result shows a
	 * toast naming the URL. Any other URL goes through openUrl, and only
	 * ActivityNotFoundException, meaning no installed app handles the link, is caught and shown as
	 * a toast; other exceptions reach the caller.
	 */
	public final void openUrl(String Url) {
		if (UrlHelper.isSpecialUrl(Url))
		{
			if (!UrlHelper.openSpecialUrl(About25574.this, Url))
				Toast.makeText(About25574.this, "Failed to open the url: " + Url, Toast.LENGTH_SHORT).show();
		}
		else
		{
			try {
				UrlHelper.openUrl(About25574.this, Url);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(About25574.this, "No application could be found to open the url.", Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Dialog id 0 is built by DialogFactory for this activity; any other id is passed to the
	 * superclass.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
        switch(id) {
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
	protected void onPrepareDialog(int id, Dialog dialog)
	{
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
		// The navigation mode is applied on every start, not only on creation.
		ActionBarHelper.setNavigationMode(getSupportActionBar(),navigationMode);
	}

	@Override
	protected void onStop() {
		super.onStop();
		AdManager.onActivityStopped();
	}

	@Override
	protected void onPause() {

		super.onPause();
		AdManager.clearState();
		AdManager.onActivityPaused();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing the image and the background drops the view's hold on the drawable or on the
		// scaled bitmap made in onCreate. Nulling the field keeps later code from touching the
		// destroyed view.
		if (imageView != null)
		{
			imageView.setImageDrawable(null);
			imageView.setBackgroundDrawable(null);
			imageView = null;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.default_options_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// ActionBarHelper gets the first chance at the item; a false result means it was not
		// handled, so the superclass decides.
		if (!ActionBarHelper.handleOptionsItem(this,item))
			return super.onOptionsItemSelected(item);
		return true;
	}

	@Override
	public void onBackPressed() {
		// AdManager is told before super.onBackPressed, which normally finishes the activity.
		AdManager.onBackPressed(this);
		super.onBackPressed();
	}

	
}
