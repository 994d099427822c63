/*
 * Shows an about page whose header image, name, title, HTML description and up to five link
 * buttons become visible only when their string resources are non-empty. onCreate inflates the
 * layout, works out the action-bar navigation mode and applies it, then populates each view in
 * sequence. The navigationMode field carries the mode from onCreate to onStart, and imageView
 * carries the image view to onDestroy, where its drawables are dropped. The back, create, resume,
 * pause and stop callbacks also report to AdManager, and openUrl turns a URL into a launch or a
 * toast.
 */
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

public class About25552 extends SherlockActivity {
    /**
     * Set to -1 until onCreate resolves it once; onStart then reapplies the stored value on every
     * start.
     */
    int navigationMode = -1;
/**
 * Retained so onDestroy can detach its drawables; it is null before onCreate looks up the view and
 * after onDestroy.
 */
private ImageView imageView;
private int adIndex = -1;
/**
 * Decides whether onCreate shows the image at all; this class never changes it from true.
 */
private boolean showImage = true;

/**
 * Store links go to the special opener, and a false return shows a toast naming the URL; any other
 * URL is launched directly, and when no app can handle it the ActivityNotFoundException is caught
 * and reported as a toast.
 */
public final void openUrl(String url)
{
   if (UrlHelper.isSpecialUrl(url) == true)
   {
      String message;
      if (UrlHelper.openSpecialUrl(this, url) == false)
      {
         message = "Failed to open the url: " + url;
         Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
      }
   }
   else
   {
      try
      {
         UrlHelper.openUrl(this, url);
      }
      catch (ActivityNotFoundException e)
      {
         String message = "No application could be found to open the url.";
         Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
      }

   }
   
}
	
@Override
public void onBackPressed() 
{
   // The ad manager hears of the press first, because super.onBackPressed by default finishes the
   // activity.
   AdManager.onBackPressed(this);
   super.onBackPressed();
}


@Override
public void onCreate(Bundle savedInstanceState)
{
   super.onCreate(savedInstanceState);
   
   // Has to precede the lookups below; without it every findViewById returns null and each block
   // is skipped.
   setContentView(R.layout.about25552);
   
   // The field starts at -1, so the mode is resolved once per instance and then reused by
   // onStart.
   if (navigationMode == -1)
   {
      // navigation mode has not yet been set for this activity
      navigationMode = ActionBarHelper.getNavigationMode(this);
   }

   ActionBar actionBar = getSupportActionBar();
   if (actionBar != null)
   {
	   ActionBarHelper.setHomeEnabled(actionBar, false);
   	ActionBarHelper.setNavigationMode(actionBar, navigationMode);
   }
   
	imageView = null;

	imageView = (ImageView) findViewById(R.id.image);
	LinearLayout imageLayout = (LinearLayout) findViewById(R.id.imageLayout);
	// Requires both views and showImage to be set before touching the image; otherwise the
	// layout's visibility stays.
	if ((imageView != null) && (imageLayout != null) && (showImage == true))
	{
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int screenWidth = metrics.widthPixels;
		int screenHeight = metrics.heightPixels;

		Resources resources = getResources();
		Drawable imageDrawable = resources.getDrawable(R.drawable.about25552_image);

		// Portrait means width strictly below height, so a square screen or a null drawable falls
		// to the unscaled branch.
		if ((screenWidth < screenHeight) && (imageDrawable != null))
		{
			// The cast holds only for a bitmap drawable; any other drawable type throws
			// ClassCastException here.
			Bitmap bitmap = ((BitmapDrawable) imageDrawable).getBitmap();
			if (bitmap != null)
			{
				Bitmap scaledBitmap;

				// This ratio widens the bitmap to fill the screen: a 600 px screen and a 400 px
				// bitmap give 1.5.
				float scale = (float) screenWidth / (float) bitmap.getWidth();
				// A ratio of at most 1 means the bitmap already spans the screen width, so it is
				// not shrunk.
				if (scale > 1.0)
				{
					// screen is wider than bitmap
					int bitmapWidth = (int) (scale * bitmap.getWidth());
					// Scaling both sides by one ratio keeps the shape, so 400 by 250 becomes 600
					// by 375; the int cast truncates fractions.
					int bitmapHeight = (int) (scale * bitmap.getHeight());
					scaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmapWidth, bitmapHeight, true);
					// When no scaled bitmap is returned, the view keeps whatever image the layout
					// gave it.
					if (scaledBitmap != null)
					{
						// replace bitmap
						imageView.setImageBitmap(scaledBitmap);
					}
				}
				else
				{
					imageView.setImageDrawable(imageDrawable);
				}
			}
		}
		else
		{
			// landscape, or no drawable
			imageView.setImageDrawable(imageDrawable);
		}

		imageLayout.setVisibility(View.VISIBLE);
		imageView.setVisibility(View.VISIBLE);
	}	
	
	TextView name = (TextView) findViewById(R.id.name);
	if (name != null)
	{
		// An empty resource string keeps the view at its layout visibility; the title, the
		// description and each link URL use the same test.
		String objectName = getString(R.string.About25552_name);
		
		if (objectName.equals("") == false)
		{
			name.setText(objectName);
			name.setVisibility(View.VISIBLE);
		}
	}
	
	TextView title = (TextView) findViewById(R.id.title);
	if (title != null)
	{
		String objectName = getString(R.string.About25552_title);
		
		if (objectName.equals("") == false)
		{
			title.setText(objectName);
			title.setVisibility(View.VISIBLE);
		}
	}
	
	TextView description = (TextView) findViewById(R.id.description);
	if (description != null)
	{
		String objectName = getString(R.string.About25552_description);
		
		if (objectName.equals("") == false)
		{
			// Html.fromHtml renders markup in the resource as styled text instead of raw tags.
			description.setText(Html.fromHtml(objectName));
			description.setVisibility(View.VISIBLE);
		}
	}

	// populate links
	RelativeLayout buttonLayout = (RelativeLayout) findViewById(R.id.buttonLayout);
	// The container becomes visible as soon as one button has a non-empty URL; with none, it keeps
	// its layout visibility.
	if (buttonLayout != null)
	{
	   ImageButton facebook = (ImageButton) findViewById(R.id.aboutUsFacebook);
	   if (facebook != null)
	   {
	   	String facebookUrl = getString(R.string.About25552_facebook);
	   	
	   	if (facebookUrl.equals("") == false)
	   	{
	   		buttonLayout.setVisibility(View.VISIBLE);
	   		facebook.setVisibility(View.VISIBLE);
		      // Each button gets its own listener class, One through Five in button order, each
		      // built from the activity and that button's URL.
		      facebook.setOnClickListener(new LinkClickListenerOne(this, facebookUrl));			
	   	}
	   }
	   
	   ImageButton twitter = (ImageButton) findViewById(R.id.aboutUsTwitter);
	   if (twitter != null)
	   {
	   	String twitterUrl = getString(R.string.About25552_twitter);
	   	
      	if (twitterUrl.equals("") == false)
      	{
      		buttonLayout.setVisibility(View.VISIBLE);
	   		twitter.setVisibility(View.VISIBLE);
		      twitter.setOnClickListener(new LinkClickListenerTwo(this, twitterUrl));			
      	}
	   }
	   
	   ImageButton linkedIn = (ImageButton) findViewById(R.id.aboutUsLinkedIn);
	   if (linkedIn != null)
	   {
	   	String linkedInUrl = getString(R.string.About25552_linkedin);
	   	
      	if (linkedInUrl.equals("") == false)
      	{
      		buttonLayout.setVisibility(View.VISIBLE);
      		linkedIn.setVisibility(View.VISIBLE);
		      linkedIn.setOnClickListener(new LinkClickListenerThree(this, linkedInUrl));			
      	}
	   }
	   
	   ImageButton googlePlus = (ImageButton) findViewById(R.id.aboutUsGooglePlus);
	   if (googlePlus != null)
	   {
	   	String googlePlusUrl = getString(R.string.About25552_googleplus);
	   	
	   	if (googlePlusUrl.equals("") == false)
	   	{
	   		buttonLayout.setVisibility(View.VISIBLE);
	   		googlePlus.setVisibility(View.VISIBLE);
		      googlePlus.setOnClickListener(new LinkClickListenerFour(this, googlePlusUrl));			
	   	}
	   }
	   
	   ImageButton website = (ImageButton) findViewById(R.id.aboutUsWebsite);
	   if (website != null)
	   {
	   	String websiteUrl = getString(R.string.About25552_website);
	   	
	   	if (websiteUrl.equals("") == false)
	   	{
	   		buttonLayout.setVisibility(View.VISIBLE);
	   		website.setVisibility(View.VISIBLE);
		      website.setOnClickListener(new LinkClickListenerFive(this, websiteUrl));			
	   	}
	   }
	}

	// Called once all views are filled, so the ad goes into the completed contentLayout.
	AdManager.showAd(this, (LinearLayout) findViewById(R.id.contentLayout));
   ActivityTracker.track(this);
}

/**
 * Managed-dialog hook: DialogFactory handles id 0, and other ids go to the default, which returns
 * null for ids it does not know.
 */
protected Dialog onCreateDialog(int id) 
{
   Dialog dialog;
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
	
@Override
public boolean onCreateOptionsMenu(Menu menu) 
{
   MenuInflater inflater = getSupportMenuInflater();
   inflater.inflate(R.menu.default_options_menu, menu);
   return super.onCreateOptionsMenu(menu);
}
  
/**
 * Releases the image view's drawables so the bitmap memory can be reclaimed.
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
	
@Override
public boolean onOptionsItemSelected(MenuItem item) 
{
	// The helper handles the item first; super is consulted only when the helper returns false.
	return ActionBarHelper.handleOptionsItem(this, item) || super.onOptionsItemSelected(item);
}
  
@Override
protected void onPause()
{
   super.onPause();
   // Ad state is cleared before the pause is reported, and both steps follow super.onPause.
   AdManager.clearState();
   AdManager.onActivityPaused();
}

protected void onPrepareDialog(int id, Dialog dialog) 
{
   super.onPrepareDialog(id, dialog);
}
  
@Override
protected void onResume()
{
   super.onResume();

   AdManager.onActivityResumed(this);
}
  
/**
 * Called when the activity is started.
 */
@Override
protected void onStart()
{
   super.onStart();
   
   AdManager.isEnabled();
	
   // Restores the mode stored by onCreate whenever the activity becomes visible again, for
   // instance after the user leaves another screen.
   ActionBarHelper.setNavigationMode(getSupportActionBar(), navigationMode);
}

@Override
protected void onStop()
{
   super.onStop();

   AdManager.onActivityStopped();
   
}
	
}
