/*
 * Robolectric tests that start the About screens and check their views, link buttons, failure
 * toasts, menu dialog and back handling. Most checks read per-screen string resources named after
 * the activity's simple class name, so each screen's expected name and links come from its own
 * resources, not from constants here. Clicks are verified through the shadow activity's queue of
 * started intents. Failure paths are forced by making the shadow application refuse intents that
 * nothing resolves.
 */
package com.mivorio.dev24266.app262694;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutScreensTest {
    /**
     * Parallel to LINKS: BUTTONS[i] is the button whose url is the string resource with key
     * LINKS[i], so both arrays must keep the same length and order.
     */
    private static final int[] BUTTONS = {R.id.aboutUsFacebook, R.id.aboutUsTwitter, R.id.aboutUsLinkedIn,
            R.id.aboutUsGooglePlus, R.id.aboutUsWebsite};
    private static final String[] LINKS = {"facebook", "twitter", "linkedin", "googleplus", "website"};

    private static Activity open(Class<? extends Activity> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * Builds the resource name from the simple class name, an underscore and the key, e.g.
     * About25550_facebook; a missing resource makes getIdentifier return 0, and getString then
     * throws Resources.NotFoundException, failing the test.
     */
    private static String text(Activity activity, String key) {
        String screen = activity.getClass().getSimpleName();
        return activity.getString(activity.getResources().getIdentifier(screen + "_" + key, "string",
                activity.getPackageName()));
    }

    @Test
    public void aScreenShowsItsContentAndTheAdLayer() {
        Activity activity = open(About25550.class);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.imageLayout).getVisibility());
        assertNotNull(((ImageView) activity.findViewById(R.id.image)).getDrawable());
        assertEquals("The App", ((TextView) activity.findViewById(R.id.name)).getText().toString());
        assertEquals("About: the app", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.description)).getText().toString().startsWith("The App is"));
        assertEquals(1, ((LinearLayout) activity.findViewById(R.id.contentLayout)).getChildCount());
    }

    @Test
    public void everyScreenShowsItsNameAndOpensJustItsNonEmptyLinks() throws Exception {
        Activity any = Robolectric.setupActivity(Activity.class);
        // Reads every activity declared in the manifest, so a newly declared About screen is
        // tested without changing this test.
        ActivityInfo[] screens = any.getPackageManager()
                .getPackageInfo(any.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        int count = 0;
        for (ActivityInfo info : screens) {
            // Only activities whose class name contains .About count as screens; every other
            // declared activity is skipped.
            if (!info.name.contains(".About")) {
                continue;
            }
            count++;
            Activity activity = open(Class.forName(info.name).asSubclass(Activity.class));
            assertEquals(info.name, text(activity, "name"), ((TextView) activity.findViewById(R.id.name)).getText().toString());
            for (int i = 0; i < BUTTONS.length; i++) {
                String url = text(activity, LINKS[i]);
                View button = activity.findViewById(BUTTONS[i]);
                // An empty url string means the button must be GONE; a non-empty one means
                // VISIBLE, and only then is the button clicked.
                assertEquals(info.name + " " + LINKS[i], url.isEmpty() ? View.GONE : View.VISIBLE, button.getVisibility());
                if (!url.isEmpty()) {
                    button.performClick();
                    // getNextStartedActivity takes the intent off the queue, so each button's
                    // check sees only its own click.
                    Intent opened = shadowOf(activity).getNextStartedActivity();
                    assertEquals(Intent.ACTION_VIEW, opened.getAction());
                    assertEquals(info.name + " " + LINKS[i], url, opened.getDataString());
                }
            }
        }
        // Guards the filter above: exactly 42 matching screens, the same count LauncherTest
        // expects in its list.
        assertEquals(42, count);
    }

    @Test
    public void linksThatNothingTakesToast() {
        // With checkActivities on, startActivity throws ActivityNotFoundException for intents
        // nothing resolves, which drives openUrl into its failure paths.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        About25561 rating = (About25561) open(About25561.class);

        // A market: url gets a toast naming the url; any other url gets the generic message, as
        // the two assertions show.
        rating.openUrl("market://details?id=nothing");
        assertEquals("Failed to open the url: market://details?id=nothing", ShadowToast.getTextOfLatestToast());

        rating.openUrl("http://example.org/");
        assertEquals("No application could be found to open the url.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theMenuItemShowsTheAppInfoDialog() {
        Activity activity = open(About25584.class);
        // No dialog exists before the click, so the one found afterwards was opened by it.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        shadowOf(activity).clickMenuItem(R.id.appInfo);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Version 1.0", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void backFinishesTheScreen() {
        Activity activity = open(About25590.class);
        // isFinishing turns true once finish() has been called, so back must lead to finish.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
