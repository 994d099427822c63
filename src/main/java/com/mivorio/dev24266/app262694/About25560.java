/*
 * Fills an about screen from resources named for this activity: an optional header image, then a
 * name, title, HTML description and as many as five link buttons, each revealed only when its view
 * is in the layout and its string is non-empty. All setup happens in onCreate after
 * setContentView, ending with an ad placed in the content layout and a call to ActivityTracker.
 * navigationMode is looked up once in onCreate and set again by onStart. Remaining lifecycle
 * callbacks defer to the superclass and notify AdManager, while onDestroy lets go of the image in
 * imageView.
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
import com.actionbarsherlock.view.MenuItem;

public class About25560 extends SherlockActivity
{
	// Properties
    int navigationMode = -1;
    
    /**
     * Kept so onDestroy can release what the view displays; assigned in onCreate, set back to null
     * in onDestroy.
     */
    private ImageView imageView;
    private int savedIndex = -1;
    
    private boolean showImage = true;

    // Helpers
	public final void openUrl(final String linkUrl)
	{
		// The result of UrlHelper.isSpecialUrl(linkUrl) picks one of two paths. Only the first path reports a false
		// result, and only the second catches ActivityNotFoundException, so each failure gets its
		// own toast.
		if (UrlHelper.isSpecialUrl(linkUrl))
		{
			// On this path a false return is the only failure signalled, and the toast names the
			// link that could not be opened.
			if (!UrlHelper.openSpecialUrl(this, linkUrl))
			{
				Toast.makeText(this, "Failed to open the url: " + linkUrl, Toast.LENGTH_SHORT).show();
			}
		}
		else
		{
			try
			{
				UrlHelper.openUrl(this, linkUrl);
			}
			catch (ActivityNotFoundException e)
			{
				Toast.makeText(this, "No application could be found to open the url.", Toast.LENGTH_SHORT).show();
			}
		}
	}
    
    @Override
    public void onBackPressed()
    {
        final About25560 me = this;
        
        // Runs before super.onBackPressed, which by default finishes the activity, so AdManager
        // sees the press first.
        AdManager.onBackPressed(me);
        
        super.onBackPressed();
    }

    @Override
	public void onCreate(Bundle savedInstanceState)
    {
        final About25560 me = this;
        
		super.onCreate(savedInstanceState);
		// Every findViewById below depends on this layout being set; without it each lookup
		// returns null.
		setContentView(R.layout.about25560);
		
        // -1 means the mode is not yet resolved, so it is computed only once per instance.
        // onStart reapplies the stored value on every start.
        if (navigationMode == -1)
        {
            navigationMode = ActionBarHelper.getNavigationMode(me);
        }
        
        // A theme without an action bar makes getSupportActionBar return null, so the helper calls
        // are guarded.
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            ActionBarHelper.setHomeEnabled(actionBar, false);
            ActionBarHelper.setNavigationMode(actionBar, navigationMode);
	    }
		
		imageView = null;
		// A null result, meaning the layout has no such id, makes the check below skip the image
		// block entirely.
		imageView = (ImageView)findViewById(R.id.image);
        
        final LinearLayout imageLayout = (LinearLayout)findViewById(R.id.imageLayout);
		if (imageView != null && imageLayout != null && showImage)
		{
			final DisplayMetrics displayMetrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    		final int screenWidth = displayMetrics.widthPixels;
    		final int screenHeight = displayMetrics.heightPixels;
    		
			final Drawable drawable = getResources().getDrawable(R.drawable.about25560_image);
    		// Only portrait screens, width below height, try to scale; landscape, square or a null
    		// drawable take the else branch and set the drawable unchanged or set null.
    		if (screenWidth < screenHeight && drawable != null)
			{
	    		// The image resource has to load as a BitmapDrawable for this cast; another
	    		// drawable type throws ClassCastException.
	    		final Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
	    		if (bitmap != null)
	    		{
	    			// Ratio of screen width to bitmap width: 720 px over 360 px gives 2.0, while
	    			// an 800 px bitmap gives 0.9 and is used unscaled, so images grow to fit but
	    			// never shrink.
	    			final float scale = (float)screenWidth / (float)bitmap.getWidth();
	    			if (scale > 1)
	    			{
	    				// Both dimensions share the factor, preserving the aspect ratio; casting
	    				// to int truncates, so 201 px at 1.5 gives 301.
	    				final int newHeight = (int)(bitmap.getHeight() * scale);
	        			final int newWidth = (int)(bitmap.getWidth() * scale);
	        			final Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true); 
	        			// When no scaled bitmap is returned, the view keeps whatever image its
	        			// layout supplies.
	        			if (scaledBitmap != null)
	        			{
	        				imageView.setImageBitmap(scaledBitmap);
	        			}
	    			}
	    			else
	    			{
	    				imageView.setImageDrawable(drawable);
	    			}
	    		}
			}
			else
			{
				imageView.setImageDrawable(drawable);
			}
			// This method only ever raises visibility, so any skipped view keeps the visibility
			// set by its layout.
			imageLayout.setVisibility(View.VISIBLE);
			imageView.setVisibility(ImageView.VISIBLE);
		}
        
		final TextView name = (TextView)findViewById(R.id.name);
		if (name != null)
		{
		    final String text = getString(R.string.About25560_name);
		    // With an empty string the view is left untouched, which is how a field is omitted
		    // from the screen.
		    if (!text.equals(""))
		    {
		    	name.setText(text);
    			name.setVisibility(TextView.VISIBLE);
		    }
		}
        
		final TextView title = (TextView)findViewById(R.id.title);
		if (title != null)
		{
		    final String text = getString(R.string.About25560_title);
		    if (!text.equals(""))
		    {
		    	title.setText(text);
		    	title.setVisibility(TextView.VISIBLE);
		    }
		}
        
		final TextView description = (TextView)findViewById(R.id.description);
		if (description != null)
		{
			final String text = getString(R.string.About25560_description);
			if (!text.equals(""))
			{
		        // Html.fromHtml is applied only to the description, so its markup shows as
		        // formatting rather than literal tags.
		        description.setText(Html.fromHtml(text));
		        description.setVisibility(TextView.VISIBLE);
			}
		}
        
		final RelativeLayout buttonLayout = (RelativeLayout)findViewById(R.id.buttonLayout);
		if (buttonLayout != null)
		{
			final ImageButton facebookButton =(ImageButton)findViewById(R.id.aboutUsFacebook);
			if (facebookButton != null)
			{
				final String link = getString(R.string.About25560_facebook);
				if (!link.equals(""))
				{
					buttonLayout.setVisibility(RelativeLayout.VISIBLE);
					facebookButton.setVisibility(ImageButton.VISIBLE);
					// Each button gets its own listener class, built with this activity and the
					// link just read.
					facebookButton.setOnClickListener(new AboutSupportPageListenerA(me, link));
				}
			}
			
			final ImageButton twitterButton =(ImageButton)findViewById(R.id.aboutUsTwitter);
			if (twitterButton != null)
			{
				final String link = getString(R.string.About25560_twitter);
				if (!link.equals(""))
				{
					buttonLayout.setVisibility(RelativeLayout.VISIBLE);
					twitterButton.setVisibility(ImageButton.VISIBLE);
					twitterButton.setOnClickListener(new AboutSupportPageListenerB(me, link));
				}
			}
			
			final ImageButton linkedInButton =(ImageButton)findViewById(R.id.aboutUsLinkedIn);
			if (linkedInButton != null)
			{
				final String link = getString(R.string.About25560_linkedin);
				if (!link.equals(""))
				{
					buttonLayout.setVisibility(RelativeLayout.VISIBLE);
					linkedInButton.setVisibility(ImageButton.VISIBLE);
					linkedInButton.setOnClickListener(new AboutSupportPageListenerC(me, link));
				}
			}
			
			final ImageButton googlePlusButton =(ImageButton)findViewById(R.id.aboutUsGooglePlus);
			if (googlePlusButton != null)
			{
				final String link = getString(R.string.About25560_googleplus);
				if (!link.equals(""))
				{
					buttonLayout.setVisibility(RelativeLayout.VISIBLE);
					googlePlusButton.setVisibility(ImageButton.VISIBLE);
					googlePlusButton.setOnClickListener(new AboutSupportPageListenerD(me, link));
				}
			}
			
			final ImageButton websiteButton =(ImageButton)findViewById(R.id.aboutUsWebsite);
			if (websiteButton != null)
			{
				final String link = getString(R.string.About25560_website);
				if (!link.equals(""))
				{
					buttonLayout.setVisibility(RelativeLayout.VISIBLE);
					websiteButton.setVisibility(ImageButton.VISIBLE);
					websiteButton.setOnClickListener(new AboutSupportPageListenerE(me, link));
				}
			}
		}
        
        final LinearLayout contentLayout = (LinearLayout)findViewById(R.id.contentLayout);
        AdManager.showAd(me, contentLayout);
		
        ActivityTracker.track(me);
    }

    @Override
    protected Dialog onCreateDialog(int id)
    {
        Dialog dialog;
        switch (id)
        {
	        case  0: 
	            // Dialog id 0 is built by DialogFactory.createDialog, and every other id goes to the superclass.
	            dialog = DialogFactory.createDialog(this);
	            break;
	            
	        default:
	            dialog = super.onCreateDialog(id);
        }
        return dialog;
    }
    
    @Override
    public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu)
    {
    	// Returning super's result matters because on Android the menu is displayed only when this
    	// returns true.
    	getSupportMenuInflater().inflate(R.menu.default_options_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        
        if (imageView != null)
        {
        	// Dropping both image and background releases the view's hold on the bitmap, and the
        	// nulled field makes a later call skip this block.
        	imageView.setImageDrawable(null);
        	imageView.setBackgroundDrawable(null);
        	imageView = null;
        }
    }
    
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Because || short-circuits, the superclass sees the item only when ActionBarHelper.handleOptionsItem returns false.
		return ActionBarHelper.handleOptionsItem(this, item) || super.onOptionsItemSelected(item);
	}
	
    @Override
    protected void onPause()
    {
        super.onPause();

        // After super.onPause, ad state is cleared first and only then is AdManager told of the
        // pause.
        AdManager.clearState();
        AdManager.onActivityPaused();
    }
    
    @Override
    protected void onPrepareDialog(int id, Dialog dialog)
    {
        super.onPrepareDialog(id, dialog);
    }    
    
	@Override
    protected void onResume()
    {
        super.onResume();

        final About25560 me = this;
        
        // AdManager learns of the resume only once super.onResume has completed.
        AdManager.onActivityResumed(me);
    }
    
    @Override
    protected void onStart()  
    {  
        super.onStart();  

        AdManager.isEnabled(); 
        
        // Reapplies the mode resolved in onCreate each time the activity becomes visible again.
        ActionBarHelper.setNavigationMode(getSupportActionBar(), navigationMode);
	}

    @Override
    protected void onStop()
    {
        super.onStop();
        
        AdManager.onActivityStopped();
    }
}
