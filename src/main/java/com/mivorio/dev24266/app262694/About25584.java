/*
 * Builds one about screen as an activity. onCreate inflates its layout and sets up the action bar.
 * It then fills an optional image, three text fields and up to five link buttons from string and
 * drawable resources, places an ad and passes itself to ActivityTracker.track. Each text view or
 * button is filled and shown only when its resource string is non-empty, so the resources decide
 * which parts appear. The navigation mode found in onCreate is stored in a field and applied again
 * in onStart, while the other lifecycle callbacks forward pause, resume, stop and back events to
 * AdManager. openUrl sends a link string either to UrlHelper's special-URL handler or to its
 * ordinary opener, and shows a toast when opening fails.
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

/**
 * Activity for one about screen; apart from the views it looks up in onCreate, its state is held
 * in the fields below.
 */
public class About25584 extends SherlockActivity {

    /**
     * Package-private; any value other than -1 that is already present when onCreate runs is used
     * as it is, instead of being looked up.
     */
    int navigationMode = -1;

    /**
     * Kept so onDestroy can clear its drawables; stays null when the layout has no view with id
     * image.
     */
    private ImageView imageView;
    private int placeholderId = -1;
    /**
     * Gate for the whole image block in onCreate; nothing in this class changes it from true.
     */
    private boolean showImage = true;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.about25584);

        // -1 marks the mode as not yet resolved. It is looked up once here, and onStart, which
        // always runs after onCreate, reuses the same value to refresh the action bar.
        if (navigationMode == -1)
        {
            navigationMode = ActionBarHelper.getNavigationMode(this);
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            ActionBarHelper.setHomeEnabled(actionBar, false);
            ActionBarHelper.setNavigationMode(actionBar, navigationMode);
        }

        imageView = null;
        // findViewById returns null when the layout lacks this id, and the check below then skips
        // the image block entirely.
        imageView = (ImageView)findViewById(R.id.image);
        LinearLayout imageLayout = (LinearLayout)findViewById(R.id.imageLayout);
        if (imageView != null && imageLayout != null && showImage)
        {
            DisplayMetrics metrics = new DisplayMetrics();
            // The display size in pixels serves two purposes: the portrait test and the scale
            // ratio.
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;
            // A square display, where width equals height, fails the portrait test below and so
            // shows the drawable unscaled.
            Drawable drawable = getResources().getDrawable(R.drawable.about25584_image);

            // In portrait mode, scale the image up to the screen width if it is narrower.
            if (width < height && drawable != null)
            {
                Bitmap imageBitmap = ((BitmapDrawable)drawable).getBitmap();
                if (imageBitmap != null)
                {
                    // Example: a 1080 px wide screen and a 540 x 300 bitmap give widthRatio 2.0,
                    // so the bitmap is redrawn at 1080 x 600 with its aspect ratio kept; the cast
                    // to int drops any fraction from each side.
                    float widthRatio = ((float) width) / ((float) imageBitmap.getWidth());
                    // A ratio of 1.0 or less means the bitmap is already at least as wide as the
                    // screen, so it is never scaled down here.
                    if (widthRatio > 1.0)
                    {
                        int imageHeight = (int)(widthRatio * (float) (imageBitmap.getHeight()));
                        // Passing true for filter smooths the enlarged pixels.
                        Bitmap scaledImageBitmap = Bitmap.createScaledBitmap(imageBitmap, (int) (widthRatio * (float) imageBitmap.getWidth()), imageHeight, true);
                        if(scaledImageBitmap != null)
                        {
                            imageView.setImageBitmap(scaledImageBitmap);
                        }
                    }
                    else
                    {
                        // Just try and assign the image
                        imageView.setImageDrawable(drawable);
                    }
                }
            }
            else
            {
                // Landscape or no drawable: use the image as it is
                imageView.setImageDrawable(drawable);
            }

            // Reached from every branch above, including when the bitmap was null and nothing was
            // assigned, so both views become visible whenever both were found.
            imageLayout.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
        }

        TextView text;
        String value;

        // Each text field follows the same rule: an empty resource string leaves the view with the
        // text and visibility that the layout gave it.
        text = (TextView)findViewById(R.id.name);
        if (text != null)
        {
            value = getString(R.string.About25584_name);
            if (!value.equals(""))
            {
                text.setText(value);
                text.setVisibility(View.VISIBLE);
            }
        }

        text = (TextView)findViewById(R.id.title);
        if (text != null)
        {
            value = getString(R.string.About25584_title);
            if (!value.equals(""))
            {
                text.setText(value);
                text.setVisibility(View.VISIBLE);
            }
        }

        text = (TextView) findViewById(R.id.description);
        if (text != null)
        {
            value = getString(R.string.About25584_description);
            if (!value.equals(""))
            {
                // Html.fromHtml turns markup in the description string into styled text; the name
                // and title are set as plain text.
                text.setText(Html.fromHtml(value));
                text.setVisibility(View.VISIBLE);
            }
        }

        // If this container is missing, none of the link buttons is set up, even when its string
        // is non-empty.
        RelativeLayout buttonLayout = (RelativeLayout)findViewById(R.id.buttonLayout);
        if (buttonLayout != null)
        {
            // For each of the five buttons, a non-empty string shows both the button and the
            // shared container, so the container appears as soon as one link exists. Each listener
            // receives this activity and that button's own string.
            ImageButton image = (ImageButton)findViewById(R.id.aboutUsFacebook);
            if (image != null)
            {
                value = getString(R.string.About25584_facebook);
                if (!value.equals(""))
                {
                    buttonLayout.setVisibility(View.VISIBLE);
                    image.setVisibility(View.VISIBLE);
                    image.setOnClickListener(new AboutSectionSixLinkListenerA(this, value));
                }
            }

            image = (ImageButton)findViewById(R.id.aboutUsTwitter);
            if (image != null)
            {
                value = getString(R.string.About25584_twitter);
                if (!value.equals(""))
                {
                    buttonLayout.setVisibility(View.VISIBLE);
                    image.setVisibility(View.VISIBLE);
                    image.setOnClickListener(new AboutSectionSixLinkListenerA(this, value));
                }
            }

            image = (ImageButton)findViewById(R.id.aboutUsLinkedIn);
            if (image != null)
            {
                value = getString(R.string.About25584_linkedin);
                if (!value.equals(""))
                {
                    buttonLayout.setVisibility(View.VISIBLE);
                    image.setVisibility(View.VISIBLE);
                    image.setOnClickListener(new AboutSectionSixLinkListenerA(this, value));
                }
            }

            image = (ImageButton)findViewById(R.id.aboutUsGooglePlus);
            if (image != null)
            {
                value = getString(R.string.About25584_googleplus);
                if (!value.equals(""))
                {
                    buttonLayout.setVisibility(View.VISIBLE);
                    image.setVisibility(View.VISIBLE);
                    image.setOnClickListener(new AboutSectionSixLinkListenerA(this, value));
                }
            }

            image = (ImageButton)findViewById(R.id.aboutUsWebsite);
            if (image != null)
            {
                value = getString(R.string.About25584_website);
                if (!value.equals(""))
                {
                    buttonLayout.setVisibility(View.VISIBLE);
                    image.setVisibility(View.VISIBLE);
                    image.setOnClickListener(new AboutSectionSixLinkListenerA(this, value));
                }
            }
        }

        // Runs after all content is filled in; the ad goes into the contentLayout view.
        AdManager.showAd(this, (LinearLayout)findViewById(R.id.contentLayout));

        ActivityTracker.track(this);
    }

    /**
     * Only id 0 is built here, by DialogFactory; other ids are left to the superclass.
     */
    @Override
    protected Dialog onCreateDialog(int id)
    {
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

    /**
     * Inflates the shared default_options_menu resource; the superclass result decides the return
     * value.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        com.actionbarsherlock.view.MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.default_options_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * After the superclass has run, drops the image, the background and the field itself, so the
     * view no longer holds the bitmap, which may have been scaled.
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
     * ActionBarHelper gets the item first; because of the ||, the superclass only sees items for
     * which the helper returns false.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        return ActionBarHelper.handleOptionsItem(this, item) || super.onOptionsItemSelected(item);
    }

    /**
     * Ad state is cleared on every pause, before AdManager is told that the activity paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
        AdManager.clearState();
        AdManager.onActivityPaused();
    }

    /**
     * Dialog 0 is not updated between showings, so it appears as DialogFactory built it.
     */
    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
    }

    /**
     * AdManager receives this activity on resume, while the pause and stop hooks pass it nothing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        AdManager.onActivityResumed(this);
    }

    /**
     * Also runs each time the activity restarts after being stopped, so the stored navigationMode
     * is applied again whenever the screen becomes visible.
     */
    @Override
    protected void onStart() {
        super.onStart();

        AdManager.isEnabled();
        ActionBarHelper.setNavigationMode(getSupportActionBar(), navigationMode);
    }

    @Override
    protected void onStop()
    {
        super.onStop();

        AdManager.onActivityStopped();
    }

    /**
     * AdManager is notified before super.onBackPressed, which by default finishes the activity.
     */
    @Override
    public void onBackPressed()
    {
        AdManager.onBackPressed(this);
        super.onBackPressed();
    }

    /**
     * When UrlHelper reports a special URL and fails to open it, the toast includes the URL. When
     * an ordinary URL has no activity to handle it, the toast is generic. Other exceptions from
     * UrlHelper.openUrl are not caught.
     */
    public final void openUrl(String url)
    {
        if (UrlHelper.isSpecialUrl(url) == true)
        {
            // For store urls we use the following
            if (UrlHelper.openSpecialUrl(this, url) == false)
            {
                // Just display an error
                Toast.makeText(this, "Failed to open the url: " + url, Toast.LENGTH_SHORT).show();
            }
        }
        else
        {
            // A normal url to be launched in a browser
            try
            {
                UrlHelper.openUrl(this, url);
            }
            catch (ActivityNotFoundException exception) {
                Toast.makeText(this, "No application could be found to open the url.", Toast.LENGTH_SHORT).show();
            }

        }
    }

}
