/*
 * Shows one about page filled from string and drawable resources. onCreate reveals the image,
 * name, title, HTML description and up to five link buttons, but only where the view exists and
 * its resource text is non-empty. Every button uses LinkClickListener6, built with this activity
 * and that button's link. The banner image is enlarged to the screen width in portrait when the
 * bitmap is narrower than the screen. The other lifecycle callbacks forward to AdManager, and
 * openUrl passes links to UrlHelper and shows a toast when opening fails.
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

public class About25567
extends SherlockActivity {
    /**
     * Kept so onDestroy can clear the image and background it was given; it stays null until
     * onCreate finds R.id.image.
     */
    private ImageView imageView = null;
    /**
     * -1 means unresolved. onCreate queries ActionBarHelper only while it is still -1, so an
     * earlier value is kept, and onStart reapplies the stored mode.
     */
    int navigationMode = -1;
    /**
     * Gates the whole image block in onCreate; when false, the image area keeps its layout
     * visibility.
     */
    private boolean showImage = true;
    private int pendingIndex = -1;

    /**
     * Store links go through UrlHelper.openSpecialUrl, and a false result only produces a toast. Any
     * other scheme goes to openUrl, and a missing handler app is caught here so a click
     * cannot crash the activity.
     */
    public final void openUrl(String url) {
        if (UrlHelper.isSpecialUrl(url)) {
            if (!UrlHelper.openSpecialUrl(this, url)) {
                Toast.makeText(this, "Failed to open the url: " + url, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        try {
            UrlHelper.openUrl(this, url);
            return;
        }
        catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No application could be found to open the url.", Toast.LENGTH_SHORT).show();
            return;
        }
    }

    /**
     * AdManager sees the back press before super.onBackPressed, which by default finishes the
     * activity.
     */
    public void onBackPressed() {
        AdManager.onBackPressed(this);
        super.onBackPressed();
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.about25567);
        if (this.navigationMode == -1) {
            this.navigationMode = ActionBarHelper.getNavigationMode(this);
        }
        ActionBar actionBar = this.getSupportActionBar();
        // The action bar may be absent, so home and navigation settings are applied only when it
        // exists.
        if (actionBar != null) {
            ActionBarHelper.setHomeEnabled(actionBar, false);
            ActionBarHelper.setNavigationMode(actionBar, this.navigationMode);
        }
        this.imageView = null;
        this.imageView = (ImageView)this.findViewById(R.id.image);
        LinearLayout linearLayout = (LinearLayout)this.findViewById(R.id.imageLayout);
        // The image is processed only when both views exist and showImage is on; otherwise the
        // image area keeps its layout state.
        if (this.imageView != null && linearLayout != null && this.showImage) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int width = displayMetrics.widthPixels;
            int height = displayMetrics.heightPixels;
            Drawable drawable = this.getResources().getDrawable(R.drawable.about25567_image);
            // Landscape or square screens (width not below height) and a null drawable take the
            // else branch and get the drawable as is. The resource must be a bitmap drawable, or
            // the cast below throws ClassCastException.
            if (width < height && drawable != null) {
                Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
                if (bitmap != null) {
                    // scale the image up to the screen width in portrait mode
                    float scale = (float)width / (float)bitmap.getWidth();
                    // Images are only enlarged. A 720x1280 screen with a 480x320 bitmap gives
                    // scale 1.5 and a 720x480 copy. A 1080-wide bitmap gives a scale under 1 and
                    // is shown unscaled.
                    if (scale > 1.0f) {
                        // One factor is used for both sides, so the aspect ratio is kept up to int
                        // truncation.
                        height = (int)((float)bitmap.getHeight() * scale);
                        width = (int)((float)bitmap.getWidth() * scale);
                        if ((bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true)) != null) {
                            this.imageView.setImageBitmap(bitmap);
                        }
                    } else {
                        this.imageView.setImageDrawable(drawable);
                    }
                }
            } else {
                this.imageView.setImageDrawable(drawable);
            }
            // Both views are revealed even when a null bitmap left no image set.
            linearLayout.setVisibility(View.VISIBLE);
            this.imageView.setVisibility(View.VISIBLE);
        }
        // Name, title and description follow one rule: a missing view or an empty string resource
        // leaves that view at its layout visibility.
        TextView nameView = (TextView)this.findViewById(R.id.name);
        if (nameView != null) {
            String text = this.getString(R.string.About25567_name);
            if (!text.equals("")) {
                nameView.setText(text);
                nameView.setVisibility(View.VISIBLE);
            }
        }
        TextView titleView = (TextView)this.findViewById(R.id.title);
        if (titleView != null) {
            String text = this.getString(R.string.About25567_title);
            if (!text.equals("")) {
                titleView.setText(text);
                titleView.setVisibility(View.VISIBLE);
            }
        }
        TextView descriptionView = (TextView)this.findViewById(R.id.description);
        if (descriptionView != null) {
            String text = this.getString(R.string.About25567_description);
            if (!text.equals("")) {
                // The description text is interpreted as HTML markup, not plain text.
                descriptionView.setText(Html.fromHtml(text));
                descriptionView.setVisibility(View.VISIBLE);
            }
        }
        // The first button with a non-empty link reveals the container, so with all five links
        // empty it stays at its layout visibility.
        RelativeLayout buttonLayout = (RelativeLayout)this.findViewById(R.id.buttonLayout);
        if (buttonLayout != null) {
            ImageButton imageButton = (ImageButton)this.findViewById(R.id.aboutUsFacebook);
            if (imageButton != null) {
                String link = this.getString(R.string.About25567_facebook);
                if (!link.equals("")) {
                    buttonLayout.setVisibility(View.VISIBLE);
                    imageButton.setVisibility(View.VISIBLE);
                    // Each listener holds this activity and its own link.
                    imageButton.setOnClickListener(new LinkClickListener6(this, link));
                }
            }
            imageButton = (ImageButton)this.findViewById(R.id.aboutUsTwitter);
            if (imageButton != null) {
                String link = this.getString(R.string.About25567_twitter);
                if (!link.equals("")) {
                    buttonLayout.setVisibility(View.VISIBLE);
                    imageButton.setVisibility(View.VISIBLE);
                    imageButton.setOnClickListener(new LinkClickListener6(this, link));
                }
            }
            imageButton = (ImageButton)this.findViewById(R.id.aboutUsLinkedIn);
            if (imageButton != null) {
                String link = this.getString(R.string.About25567_linkedin);
                if (!link.equals("")) {
                    buttonLayout.setVisibility(View.VISIBLE);
                    imageButton.setVisibility(View.VISIBLE);
                    imageButton.setOnClickListener(new LinkClickListener6(this, link));
                }
            }
            imageButton = (ImageButton)this.findViewById(R.id.aboutUsGooglePlus);
            if (imageButton != null) {
                String link = this.getString(R.string.About25567_googleplus);
                if (!link.equals("")) {
                    buttonLayout.setVisibility(View.VISIBLE);
                    imageButton.setVisibility(View.VISIBLE);
                    imageButton.setOnClickListener(new LinkClickListener6(this, link));
                }
            }
            imageButton = (ImageButton)this.findViewById(R.id.aboutUsWebsite);
            if (imageButton != null) {
                String link = this.getString(R.string.About25567_website);
                if (!link.equals("")) {
                    buttonLayout.setVisibility(View.VISIBLE);
                    imageButton.setVisibility(View.VISIBLE);
                    imageButton.setOnClickListener(new LinkClickListener6(this, link));
                }
            }
        }
        // The ad goes into contentLayout and the visit is recorded through ActivityTracker only
        // after every view is filled.
        AdManager.showAd(this, (LinearLayout)this.findViewById(R.id.contentLayout));
        ActivityTracker.track(this);
    }

    /**
     * Dialog id 0 falls out of the switch to DialogFactory.createDialog; all other ids go to the
     * superclass.
     */
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            default: {
                return super.onCreateDialog(id);
            }
            case 0: 
        }
        return DialogFactory.createDialog(this);
    }

    /**
     * Inflates the shared default options menu; selections are dispatched in
     * onOptionsItemSelected.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getSupportMenuInflater().inflate(R.menu.default_options_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Clearing image and background and nulling the field leaves this activity with no reference
     * to the view or its bitmap, including any scaled copy made in onCreate.
     */
    protected void onDestroy() {
        super.onDestroy();
        if (this.imageView != null) {
            this.imageView.setImageDrawable(null);
            this.imageView.setBackgroundDrawable(null);
            this.imageView = null;
        }
    }

    /**
     * ActionBarHelper is consulted first for each item; true means handled, otherwise the
     * superclass decides.
     */
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (!ActionBarHelper.handleOptionsItem(this, menuItem)) {
            return super.onOptionsItemSelected(menuItem);
        }
        return true;
    }

    /**
     * After super.onPause, AdManager state is cleared before AdManager is told of the pause.
     */
    protected void onPause() {
        super.onPause();
        AdManager.clearState();
        AdManager.onActivityPaused();
    }

    /**
     * Adds nothing beyond the superclass behaviour for any dialog id.
     */
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
    }

    /**
     * AdManager receives this activity on each resume, after super.onResume has run.
     */
    protected void onResume() {
        super.onResume();
        AdManager.onActivityResumed(this);
    }

    /**
     * The navigation mode from onCreate is applied again on every start, so the action bar returns
     * to it whenever the activity is shown again.
     */
    protected void onStart() {
        super.onStart();
        AdManager.isEnabled();
        ActionBarHelper.setNavigationMode(this.getSupportActionBar(), this.navigationMode);
    }

    /**
     * AdManager is told of the stop after super.onStop has run.
     */
    protected void onStop() {
        super.onStop();
        AdManager.onActivityStopped();
    }

}
