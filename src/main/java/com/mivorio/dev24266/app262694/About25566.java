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

/**
 * Activity that fills the about25566 layout from its own About25566_* strings and the
 * about25566_image drawable. Each optional view appears only when the view exists and its resource
 * is non-empty.
 */
public class About25566
extends SherlockActivity {
    private ImageView imageView = null;
    /**
     * -1 marks an unresolved mode. onCreate resolves it once, and onStart reapplies the stored
     * value.
     */
    int navigationMode = -1;
    private boolean showImage = true;
    private int pendingIndex = -1;

    /**
     * Web URLs use UrlHelper.openWebUrl, and a false result only shows a toast. Other schemes go
     * to openExternal, and a missing handler app is caught so a click never crashes the activity.
     */
    public final void openUrl(String string) {
        if (UrlHelper.isSpecialUrl(string)) {
            if (!UrlHelper.openSpecialUrl(this, string)) {
                Toast.makeText(this, "Failed to open the url: " + string, 0).show();
            }
            return;
        }
        try {
            UrlHelper.openUrl(this, string);
            return;
        }
        catch (ActivityNotFoundException e) {
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this, "No application could be found to open the url.", 0).show();
            return;
        }
    }

    public void onBackPressed() {
        // The ad manager is called before super, because super.onBackPressed finishes the activity
        // by default.
        AdManager.onBackPressed(this);
        super.onBackPressed();
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.about25566);
        // A mode already set on the field is kept; only -1 causes a lookup.
        if (this.navigationMode == -1) {
            this.navigationMode = ActionBarHelper.getNavigationMode(this);
        }
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            ActionBarHelper.setHomeEnabled(actionBar, false);
            ActionBarHelper.setNavigationMode(actionBar, this.navigationMode);
        }
        this.imageView = null;
        this.imageView = (ImageView)this.findViewById(R.id.image);
        LinearLayout linearLayout = (LinearLayout)this.findViewById(R.id.imageLayout);
        // The image area keeps its layout state unless both views exist and showImage is set.
        if (this.imageView != null && linearLayout != null && this.showImage) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int n2 = displayMetrics.widthPixels;
            int n3 = displayMetrics.heightPixels;
            Drawable drawable = this.getResources().getDrawable(R.drawable.about25566_image);
            // Scaling is considered only when width is strictly less than height. Landscape,
            // square or a null drawable go to the else branch unscaled.
            if (n2 < n3 && drawable != null) {
                // The image resource must be a bitmap, because this cast fails for any other
                // drawable type.
                Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
                if (bitmap != null) {
                    // scale the image up to the screen width in portrait mode
                    float f2 = (float)n2 / (float)bitmap.getWidth();
                    // Enlarge only, since a factor of 1 or less keeps the original drawable.
                    // Example: a 1080 px screen and a 540x300 bitmap give 2.0, so the copy is
                    // 1080x600.
                    if (f2 > 1.0f) {
                        n3 = (int)((float)bitmap.getHeight() * f2);
                        n2 = (int)((float)bitmap.getWidth() * f2);
                        if ((bitmap = Bitmap.createScaledBitmap(bitmap, n2, n3, true)) != null) {
                            this.imageView.setImageBitmap(bitmap);
                        }
                    } else {
                        this.imageView.setImageDrawable(drawable);
                    }
                }
            } else {
                this.imageView.setImageDrawable(drawable);
            }
            // 0 is View.VISIBLE. Both views are revealed even if a null bitmap left the image
            // unset.
            linearLayout.setVisibility(0);
            this.imageView.setVisibility(0);
        }
        TextView nameView = (TextView)this.findViewById(R.id.name);
        if (nameView != null) {
            String string = this.getString(R.string.About25566_name);
            // An empty resource leaves the view at its layout visibility.
            if (!string.equals("")) {
                nameView.setText(string);
                nameView.setVisibility(0);
            }
        }
        TextView titleView = (TextView)this.findViewById(R.id.title);
        if (titleView != null) {
            String string = this.getString(R.string.About25566_title);
            if (!string.equals("")) {
                titleView.setText(string);
                titleView.setVisibility(0);
            }
        }
        TextView descriptionView = (TextView)this.findViewById(R.id.description);
        if (descriptionView != null) {
            String string = this.getString(R.string.About25566_description);
            if (!string.equals("")) {
                // The description string is parsed as HTML markup, not plain text.
                descriptionView.setText(Html.fromHtml(string));
                descriptionView.setVisibility(0);
            }
        }
        RelativeLayout buttonLayout = (RelativeLayout)this.findViewById(R.id.buttonLayout);
        // The row becomes visible as soon as any button has a non-empty link. If all links are
        // empty, it keeps its layout visibility.
        if (buttonLayout != null) {
            ImageButton imageButton = (ImageButton)this.findViewById(R.id.aboutUsFacebook);
            if (imageButton != null) {
                String string = this.getString(R.string.About25566_facebook);
                if (!string.equals("")) {
                    buttonLayout.setVisibility(0);
                    imageButton.setVisibility(0);
                    // Each listener receives this activity and the link string for its own button.
                    imageButton.setOnClickListener(new LinkClickListener1(this, string));
                }
            }
            imageButton = (ImageButton)this.findViewById(R.id.aboutUsTwitter);
            if (imageButton != null) {
                String string = this.getString(R.string.About25566_twitter);
                if (!string.equals("")) {
                    buttonLayout.setVisibility(0);
                    imageButton.setVisibility(0);
                    imageButton.setOnClickListener(new LinkClickListener1(this, string));
                }
            }
            imageButton = (ImageButton)this.findViewById(R.id.aboutUsLinkedIn);
            if (imageButton != null) {
                String string = this.getString(R.string.About25566_linkedin);
                if (!string.equals("")) {
                    buttonLayout.setVisibility(0);
                    imageButton.setVisibility(0);
                    imageButton.setOnClickListener(new LinkClickListener1(this, string));
                }
            }
            imageButton = (ImageButton)this.findViewById(R.id.aboutUsGooglePlus);
            if (imageButton != null) {
                String string = this.getString(R.string.About25566_googleplus);
                if (!string.equals("")) {
                    buttonLayout.setVisibility(0);
                    imageButton.setVisibility(0);
                    imageButton.setOnClickListener(new LinkClickListener1(this, string));
                }
            }
            imageButton = (ImageButton)this.findViewById(R.id.aboutUsWebsite);
            if (imageButton != null) {
                String string = this.getString(R.string.About25566_website);
                if (!string.equals("")) {
                    buttonLayout.setVisibility(0);
                    imageButton.setVisibility(0);
                    imageButton.setOnClickListener(new LinkClickListener1(this, string));
                }
            }
        }
        AdManager.showAd(this, (LinearLayout)this.findViewById(R.id.contentLayout));
        ActivityTracker.track(this);
    }

    /**
     * Only dialog id 0 is created here, falling out of the switch to DialogFactory. Every other id
     * uses the default implementation.
     */
    protected Dialog onCreateDialog(int n2) {
        switch (n2) {
            default: {
                return super.onCreateDialog(n2);
            }
            case 0: 
        }
        return DialogFactory.createDialog(this);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        this.getSupportMenuInflater().inflate(R.menu.default_options_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    protected void onDestroy() {
        super.onDestroy();
        // Clearing image and background lets the possibly scaled bitmap be reclaimed after the
        // activity ends. The null check covers a layout without the image view.
        if (this.imageView != null) {
            this.imageView.setImageDrawable(null);
            this.imageView.setBackgroundDrawable(null);
            this.imageView = null;
        }
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // ActionBarHelper handles the item first, and true means it was consumed.
        if (!ActionBarHelper.handleOptionsItem(this, menuItem)) {
            return super.onOptionsItemSelected(menuItem);
        }
        return true;
    }

    protected void onPause() {
        super.onPause();
        AdManager.clearState();
        AdManager.onActivityPaused();
    }

    protected void onPrepareDialog(int n2, Dialog dialog) {
        super.onPrepareDialog(n2, dialog);
    }

    protected void onResume() {
        super.onResume();
        AdManager.onActivityResumed(this);
    }

    protected void onStart() {
        super.onStart();
        AdManager.isEnabled();
        // The mode resolved in onCreate is reapplied on every start.
        ActionBarHelper.setNavigationMode(this.getSupportActionBar(), this.navigationMode);
    }

    protected void onStop() {
        super.onStop();
        AdManager.onActivityStopped();
    }

}
