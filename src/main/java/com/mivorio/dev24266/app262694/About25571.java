/*
 * Shows an about screen built from resources. onCreate loads the layout, resolves and applies the
 * action-bar navigation mode, and sets up the image. It fills the name, title and HTML
 * description, and attaches a LinkClickListener27 to each link button that has a non-empty URL
 * string. It then asks AdManager to show an ad in the content layout and records the visit with
 * ActivityTracker. The navigation mode is kept in a field so onStart can apply it again on every
 * start, and the pause, resume, stop and back-press callbacks forward to AdManager. onDestroy
 * removes the image from its view, and openUrl opens a link, turning failures into toasts.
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

public class About25571 extends SherlockActivity {
  /**
   * -1 means the navigation mode is not yet resolved; onCreate fills it once and onStart reuses it.
   */
  int navigationMode = -1;
  private int spareIndex = -1;

  /**
   * Set in onCreate from the layout and cleared in onDestroy, so it is null before creation, after
   * destruction, and whenever the layout has no image view.
   */
  private ImageView imageView;

  /**
   * Checked once in onCreate; when false, no image is loaded and both image views keep the
   * visibility given in the layout file.
   */
  private boolean showImage = true;

  /**
   * Store links go to the special opener, with a toast when that returns false; any other URL is started as
   * an intent, and a missing handler becomes a toast instead of an exception.
   */
  public final void openUrl(String url) {
    if (UrlHelper.isSpecialUrl(url)) {
      // The special opener signals failure by returning false, so this toast names the URL that
      // could not be opened.
      if (!UrlHelper.openSpecialUrl(this, url)) {
        Toast.makeText(this,
            "Failed to open the url: " + url,
            Toast.LENGTH_SHORT).show();
      }
    } else {
      // Only ActivityNotFoundException is caught; any other exception from UrlHelper.openUrl
      // reaches the caller.
      try {
        UrlHelper.openUrl(this, url);
      } catch (ActivityNotFoundException e) {
        Toast.makeText(this,
            "No application could be found to open the url.",
            Toast.LENGTH_SHORT).show();
      }
    }
  }

  @Override
  public void onBackPressed() {
    // Runs before super.onBackPressed, which by default finishes the activity, so AdManager sees
    // the back press while the activity is still running.
    AdManager.onBackPressed(this);

    super.onBackPressed();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.about25571);

    // Navigation mode, also used in onStart
    if (navigationMode == -1) {
      navigationMode = ActionBarHelper.getNavigationMode(this);
    }

    // Action bar
    ActionBar actionBar = this.getSupportActionBar();
    // Without an action bar, the home button and navigation mode setup are both skipped here.
    if (actionBar != null) {
      ActionBarHelper.setHomeEnabled(actionBar, false);
      ActionBarHelper.setNavigationMode(actionBar, navigationMode);
    }

    // Variables
    String tempString;

    imageView = null;

    // The image
    imageView = (ImageView) this.findViewById(R.id.image);
    LinearLayout imageLayout = (LinearLayout) this.findViewById(R.id.imageLayout);
    // Both views must exist; if either is missing, the whole image step is skipped.
    if ((imageView != null) && (imageLayout != null)) {
      if (showImage) {
        // In portrait orientation, scale the image up to the screen width
          // if it is narrower than the screen
          DisplayMetrics displayMetrics = new DisplayMetrics();
          this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
          int screenWidth = displayMetrics.widthPixels;
          int screenHeight = displayMetrics.heightPixels;
          Resources res = this.getResources();
          Drawable d = res.getDrawable(R.drawable.about25571_image);
          // Portrait means width strictly less than height, so a square display takes the else
          // branch and shows the drawable unscaled.
          if ((screenWidth < screenHeight) && (d != null)) {
            Bitmap sourceBitmap = ((BitmapDrawable)d).getBitmap();
            // If the drawable yields no bitmap, no image is set, but both views are still made
            // visible below.
            if (sourceBitmap != null) {
              // Example: a 720 by 1280 screen with a 480 by 320 bitmap gives scale 1.5 and a 720
              // by 480 copy; a 900 pixel wide bitmap gives 0.8 and is shown as is, since the code
              // only enlarges.
              float scale = (float)screenWidth / sourceBitmap.getWidth();
              if (scale > 1.0f) {
                // Both sides use the same factor, so the aspect ratio is kept; the int cast
                // truncates any fractional pixel.
                int newHeight = (int)(scale * sourceBitmap.getHeight());
                int newWidth = (int)(scale * sourceBitmap.getWidth());
                // Passing true asks for filtering, which smooths the enlarged pixels.
                Bitmap aboutImage = Bitmap.createScaledBitmap(sourceBitmap,
newWidth, newHeight, true);
                if (aboutImage != null) {
                  // The view now holds the scaled copy instead of the resource drawable, which is
                  // why onDestroy clears the view's image.
                  imageView.setImageBitmap(aboutImage);
                }
              } else {
                imageView.setImageDrawable(d);
              }
            }
          } else {
            imageView.setImageDrawable(d);
          }
          imageLayout.setVisibility(View.VISIBLE);
          imageView.setVisibility(View.VISIBLE);
        }
      }

      // The name heading
      TextView nameTextView = (TextView)this.findViewById(R.id.name);
      if (nameTextView != null) {
        tempString = this.getString(R.string.About25571_name);
        // An empty string leaves the heading at its layout visibility instead of showing a blank
        // line; the title, description and link buttons below follow the same rule.
        if (!tempString.equals("")) {
          nameTextView.setText(tempString);
          nameTextView.setVisibility(View.VISIBLE);
        }
      }

      // The title
      TextView titleTextView = (TextView)this.findViewById(R.id.title);
      if (titleTextView != null) {
        tempString = this.getString(R.string.About25571_title);
        if (!tempString.equals("")) {
          titleTextView.setText(tempString);
          titleTextView.setVisibility(View.VISIBLE);
        }
      }

      // The Description
      TextView descriptionTextView = (TextView)this.findViewById(R.id.description);
      if (descriptionTextView != null) {
        tempString = this.getString(R.string.About25571_description);
        if (!tempString.equals("")) {
          // Html.fromHtml parses the string as HTML, so tags in the description become styled text
          // instead of appearing literally.
          descriptionTextView.setText(Html.fromHtml(tempString));
          descriptionTextView.setVisibility(View.VISIBLE);
        }
      }

      // Social buttons
      RelativeLayout linkLayout = (RelativeLayout)
this.findViewById(R.id.buttonLayout);
      // The button row is made visible only once at least one button gets a non-empty URL; if all
      // five strings are empty, it keeps its layout visibility.
      if (linkLayout != null) {
        // Facebook
        ImageButton imageButton = (ImageButton)
this.findViewById(R.id.aboutUsFacebook);
        if (imageButton != null) {
          tempString = this.getString(R.string.About25571_facebook);
          if (!tempString.equals("")) {
            linkLayout.setVisibility(View.VISIBLE);
            imageButton.setVisibility(View.VISIBLE);
            // The listener receives the string's current value, so reusing tempString for the next
            // button does not change this button's URL.
            imageButton.setOnClickListener(new LinkClickListener27(this,
tempString));
          }
        }

        // Twitter
        imageButton = (ImageButton) this.findViewById(R.id.aboutUsTwitter);
        if (imageButton != null) {
          tempString = this.getString(R.string.About25571_twitter);
          if (!tempString.equals("")) {
            linkLayout.setVisibility(View.VISIBLE);
            imageButton.setVisibility(View.VISIBLE);
            imageButton.setOnClickListener(new LinkClickListener27(this,
tempString));
          }
        }

        // LinkedIn
        imageButton = (ImageButton) this.findViewById(R.id.aboutUsLinkedIn);
        if (imageButton != null) {
          tempString = this.getString(R.string.About25571_linkedin);
          if (!tempString.equals("")) {
            linkLayout.setVisibility(View.VISIBLE);
            imageButton.setVisibility(View.VISIBLE);
            imageButton.setOnClickListener(new LinkClickListener27(this,
tempString));
          }
        }

        // GooglePlus
        imageButton = (ImageButton) this.findViewById(R.id.aboutUsGooglePlus);
        if (imageButton != null) {
          tempString = this.getString(R.string.About25571_googleplus);
          if (!tempString.equals("")) {
            linkLayout.setVisibility(View.VISIBLE);
            imageButton.setVisibility(View.VISIBLE);
            imageButton.setOnClickListener(new LinkClickListener27(this,
tempString));
          }
        }

        // Website
        imageButton = (ImageButton) this.findViewById(R.id.aboutUsWebsite);
        if (imageButton != null) {
          tempString = this.getString(R.string.About25571_website);
          if (!tempString.equals("")) {
            linkLayout.setVisibility(View.VISIBLE);
            imageButton.setVisibility(View.VISIBLE);
            imageButton.setOnClickListener(new LinkClickListener27(this,
tempString));
          }
        }
      }

      // Now show any ads
      AdManager.showAd(this, (LinearLayout) this.findViewById(R.id.contentLayout));

      // Now track the activity using analytics
      ActivityTracker.track(this);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
      Dialog dialog;
      switch(id) {
        // Id 0 is built by DialogFactory; every other id goes to the framework default, which
        // returns null for ids it does not know.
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
      MenuInflater menuInflater = this.getSupportMenuInflater();
      menuInflater.inflate(R.menu.default_options_menu, menu);
      // Returning super's result keeps the default behaviour, under which the inflated menu is
      // shown.
      return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
      super.onDestroy();

      // Free up the image resources
      if (imageView != null) {
        // Clearing both the image and the background, then dropping the field, leaves neither the
        // view nor this activity holding the bitmap set in onCreate.
        imageView.setImageDrawable(null);
        imageView.setBackgroundDrawable(null);
        imageView = null;
      }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
      // ActionBarHelper gets the first chance at the item; because of the short-circuit ||, super
      // runs only when the helper returns false.
      return(ActionBarHelper.handleOptionsItem(this, item) ||
         super.onOptionsItemSelected(item));
    }

    @Override
      protected void onPause() {
        super.onPause();

        // Tidy up the ads
        AdManager.clearState();
        // Ad state is cleared on every pause, and onResume later reports the activity back through
        // onActivityResumed.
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
        // Reapplies the navigation mode resolved in onCreate each time the activity starts.
        ActionBarHelper.setNavigationMode(this.getSupportActionBar(), navigationMode);
      }

    @Override
      protected void onStop() {
        super.onStop();

        // AdManager is notified after the framework's own onStop has completed.
        AdManager.onActivityStopped();
    }

  }
