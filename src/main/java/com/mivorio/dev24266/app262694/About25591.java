/*
 * Builds an about screen from resources. On creation it inflates its layout and applies the action
 * bar navigation mode. It then shows a header image, enlarged to the screen width in portrait, and
 * fills name, title and HTML description text. Last, it wires the social and website buttons,
 * whose URLs come from string resources. Each optional view keeps its layout visibility unless the
 * view exists and its resource is non-empty. Lifecycle callbacks and back presses are forwarded to
 * AdManager, and onDestroy drops the image view's drawables.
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
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

public class About25591 extends SherlockActivity
{
	/**
	 * Starts at -1 as a not-yet-chosen marker. onCreate fills it from ActionBarHelper, and onStart
	 * reapplies it on every start.
	 */
	int navigationMode = -1;
	private int pendingValue = -1;
	/**
	 * Kept as a field so onDestroy can release whatever drawable or scaled bitmap onCreate put on
	 * it.
	 */
	private ImageView imageView;
	private boolean showImage = true;
	/**
	 * Special URLs go to UrlHelper.openSpecialUrl, and a false result shows a toast naming the
	 * URL. All other URLs go to UrlHelper.openUrl, where an ActivityNotFoundException becomes a
	 * short toast instead of a crash.
	 */
	public final void openUrl(final String url)
	{
		if (UrlHelper.isSpecialUrl(url))
		{
			if (!UrlHelper.openSpecialUrl(About25591.this, url))
			{
				Toast.makeText(About25591.this, "Failed to open the url: " + url, Toast.LENGTH_SHORT).show();
			}
		}
		else
		{
			try
			{
				UrlHelper.openUrl(About25591.this, url);
			}
			catch (final ActivityNotFoundException e)
			{
				Toast.makeText(About25591.this,
						"No application could be found to open the url.",
						Toast.LENGTH_SHORT).show();
			}
		}
	}
	/**
	 * AdManager is told first because the default back handling that super runs finishes the
	 * activity.
	 */
	@Override
	public void onBackPressed()
	{
		AdManager.onBackPressed(this);
		super.onBackPressed();
	}
	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about25591);
		// Only a -1 value is replaced, so a mode stored on the field before onCreate is kept.
		if (navigationMode == -1)
		{
			navigationMode = ActionBarHelper.getNavigationMode(this);
		}
		final ActionBar actionBar = getSupportActionBar();
		if (actionBar != null)
		{
			ActionBarHelper.setHomeEnabled(actionBar, false);
			ActionBarHelper.setNavigationMode(actionBar, navigationMode);
		}
		// Image
		imageView = null;
		imageView = (ImageView) findViewById(R.id.image);
		final LinearLayout imageLayout = (LinearLayout) findViewById(R.id.imageLayout);
		if (imageView != null && imageLayout != null && showImage)
		{
			final DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			final int width = metrics.widthPixels;
			final int height = metrics.heightPixels;
			final Drawable d = getResources().getDrawable(
					R.drawable.about25591_image);
			// Scaling happens only in portrait, where width is less than height. Landscape screens
			// and a null drawable take the else branch, which sets the drawable unchanged.
			if (width < height && d != null)
			{
				final Bitmap b = ((BitmapDrawable) d).getBitmap();
				if (b != null)
				{
					// This is the ratio of screen width to bitmap width. For example, a 1080x1920
					// screen and a 540x400 bitmap give 2.0 and a 1080x800 copy. A factor of 1 or
					// less keeps the original drawable, so this code only ever enlarges the image.
					final float scaleFactor = width / (float) b.getWidth();
					if (scaleFactor > 1)
					{
						final int newHeight = (int) (scaleFactor * b
								.getHeight());
						final int newWidth = (int) (scaleFactor * b.getWidth());
						final Bitmap newBitmap = Bitmap.createScaledBitmap(b,
								newWidth, newHeight, true);
						if (newBitmap != null)
						{
							imageView.setImageBitmap(newBitmap);
						}
					}
					else
					{
						imageView.setImageDrawable(d);
					}
				}
			}
			else
			{
				imageView.setImageDrawable(d);
			}
			// Both containers are made visible even when the bitmap was null and nothing was set
			// on the view.
			imageLayout.setVisibility(View.VISIBLE);
			imageView.setVisibility(View.VISIBLE);
		}
		final TextView name = (TextView) findViewById(R.id.name);
		if (name != null)
		{
			final String nameText = getString(R.string.About25591_name);
			// An empty string resource leaves the view at its layout visibility; the same check
			// guards title, description and each button URL.
			if (!nameText.equals(""))
			{
				name.setText(nameText);
				name.setVisibility(View.VISIBLE);
			}
		}
		final TextView title = (TextView) findViewById(R.id.title);
		if (title != null)
		{
			final String titleText = getString(R.string.About25591_title);
			if (!titleText.equals(""))
			{
				title.setText(titleText);
				title.setVisibility(View.VISIBLE);
			}
		}
		final TextView description = (TextView) findViewById(R.id.description);
		if (description != null)
		{
			final String descriptionText = getString(R.string.About25591_description);
			if (!descriptionText.equals(""))
			{
				// Only the description is parsed as HTML; name and title are set as plain text.
				description.setText(Html.fromHtml(descriptionText));
				description.setVisibility(View.VISIBLE);
			}
		}
		// Any button with a non-empty URL makes the bar visible. If no button qualifies, the bar
		// keeps its layout visibility.
		final RelativeLayout bar = (RelativeLayout) findViewById(R.id.buttonLayout);
		if (bar != null)
		{
			final ImageButton faceBook = (ImageButton) findViewById(R.id.aboutUsFacebook);
			if (faceBook != null)
			{
				final String facebookUrl = getString(R.string.About25591_facebook);
				if (!facebookUrl.equals(""))
				{
					bar.setVisibility(View.VISIBLE);
					faceBook.setVisibility(View.VISIBLE);
					faceBook.setOnClickListener(new AboutSectionThirteenLinkListenerA(About25591.this, facebookUrl));
				}
			}
			final ImageButton twitter = (ImageButton) findViewById(R.id.aboutUsTwitter);
			if (twitter != null)
			{
				final String twitterUrl = getString(R.string.About25591_twitter);
				if (!twitterUrl.equals(""))
				{
					bar.setVisibility(View.VISIBLE);
					twitter.setVisibility(View.VISIBLE);
					twitter.setOnClickListener(new AboutSectionThirteenLinkListenerA(About25591.this, twitterUrl));
				}
			}
			final ImageButton linkedIn = (ImageButton) findViewById(R.id.aboutUsLinkedIn);
			if (linkedIn != null)
			{
				final String linkedInUrl = getString(R.string.About25591_linkedin);
				if (!linkedInUrl.equals(""))
				{
					bar.setVisibility(View.VISIBLE);
					linkedIn.setVisibility(View.VISIBLE);
					linkedIn.setOnClickListener(new AboutSectionThirteenLinkListenerA(About25591.this, linkedInUrl));
				}
			}
			final ImageButton googlePlus = (ImageButton) findViewById(R.id.aboutUsGooglePlus);
			if (googlePlus != null)
			{
				final String googlePlusUrl = getString(R.string.About25591_googleplus);
				if (!googlePlusUrl.equals(""))
				{
					bar.setVisibility(View.VISIBLE);
					googlePlus.setVisibility(View.VISIBLE);
					googlePlus.setOnClickListener(new AboutSectionThirteenLinkListenerA(About25591.this, googlePlusUrl));
				}
			}
			final ImageButton website = (ImageButton) findViewById(R.id.aboutUsWebsite);
			if (website != null)
			{
				final String websiteUrl = getString(R.string.About25591_website);
				if (!websiteUrl.equals(""))
				{
					bar.setVisibility(View.VISIBLE);
					website.setVisibility(View.VISIBLE);
					website.setOnClickListener(new AboutSectionThirteenLinkListenerA(About25591.this, websiteUrl));
				}
			}
		}
		// Runs after every view is filled; the ad is placed in the contentLayout container.
		AdManager.showAd(this, (LinearLayout) findViewById(R.id.contentLayout));
		ActivityTracker.track(this);
	}
	/**
	 * Dialog id 0 comes from DialogFactory; every other id falls through to the default handling.
	 */
	@Override
	protected Dialog onCreateDialog(final int id)
	{
		Dialog dialog = null;
		switch (id)
		{
			case 0:
				dialog = DialogFactory.createDialog(this);
				break;
			default:
				dialog = super.onCreateDialog(id);
		}
		return dialog;
	}
	/**
	 * Inflates default_options_menu and returns whatever super returns.
	 */
	@Override
	public boolean onCreateOptionsMenu(final Menu menu)
	{
		final MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.default_options_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}
	/**
	 * After super, this clears the foreground and background drawables and nulls the field, so the
	 * view no longer holds the possibly scaled bitmap.
	 */
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		if (imageView != null)
		{
			imageView.setImageDrawable(null);
			imageView.setBackgroundDrawable(null);
			imageView = null;
		}
	}
	/**
	 * ActionBarHelper gets the item first, and super sees it only when the helper returns false.
	 */
	@Override
	public boolean onOptionsItemSelected(final MenuItem item)
	{
		return (ActionBarHelper.handleOptionsItem(this, item) || super.onOptionsItemSelected(item));
	}
	/**
	 * AdManager state is cleared before the paused notice, and both run after the activity itself
	 * has paused.
	 */
	@Override
	protected void onPause()
	{
		super.onPause();
		AdManager.clearState();
		AdManager.onActivityPaused();
	}
	@Override
	protected void onPrepareDialog(final int id, final Dialog dialog)
	{
		super.onPrepareDialog(id, dialog);
	}
	/**
	 * Pairs with onActivityPaused in onPause.
	 */
	@Override
	protected void onResume()
	{
		super.onResume();
		AdManager.onActivityResumed(this);
	}
	/**
	 * Reapplies the stored navigation mode on every start, including restarts after onStop, so it
	 * matches what onCreate chose.
	 */
	@Override
	protected void onStart()
	{
		super.onStart();
		AdManager.isEnabled();
		ActionBarHelper.setNavigationMode(getSupportActionBar(), navigationMode);
	}
	/**
	 * Pairs with the start and resume calls, notifying AdManager once the activity has stopped.
	 */
	@Override
	protected void onStop()
	{
		super.onStop();
		AdManager.onActivityStopped();
	}
}
