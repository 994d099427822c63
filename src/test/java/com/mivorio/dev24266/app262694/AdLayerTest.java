/*
 * Robolectric tests of the ad layer: AdManager.showAd, AdNetworkSelector's choice and fallback,
 * the fallback click listener and UrlHelper. With the stub AdView every load fails at once, so the
 * fallback runs synchronously inside the call under test and its result can be checked right
 * after. A bare Activity serves as context, and its shadow records started intents.
 */
package com.mivorio.dev24266.app262694;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdLayerTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void showAdPutsTheBannerInAndFallsBackOnceWhenNoAdComes() {
        LinearLayout layout = new LinearLayout(activity);
        // A one-element array lets the anonymous listener count additions, since it may only
        // capture effectively final locals.
        final int[] added = new int[1];
        layout.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            public void onChildViewAdded(View parent, View child) {
                added[0]++;
            }

            public void onChildViewRemoved(View parent, View child) {
            }
        });

        assertTrue(AdManager.showAd(activity, layout));

        // Two additions but one child: the banner went in, its load failed at once, and it was
        // replaced exactly once; the child left holds a hidden adMobView.
        assertEquals(2, added[0]);
        assertEquals(1, layout.getChildCount());
        assertEquals(View.GONE, layout.getChildAt(0).findViewById(R.id.adMobView).getVisibility());
    }

    @Test
    public void selectorGivesAdMobEverythingAndItsFallbackStopsAfterAdMob() {
        AdNetworkSelector selector = new AdNetworkSelector();
        AdNetwork first = selector.selectAdNetwork();
        assertTrue(first instanceof AdMobNetwork);
        for (int i = 0; i < 50; i++) {
            // Fifty further calls return the same instance, so the selection never moves away from
            // AdMob.
            assertSame(first, selector.selectAdNetwork());
        }

        LinearLayout layout = new LinearLayout(activity);
        View failed = new View(activity);
        layout.addView(failed);
        // After reset, loadNextNetwork swaps the failed view, in its own parent, for a banner that
        // holds adMobView.
        selector.reset();
        selector.loadNextNetwork(failed);
        View banner = layout.getChildAt(0);
        assertTrue(banner.findViewById(R.id.adMobView) != null);

        // Falling back from the AdMob banner leaves the layout unchanged, so the chain ends after
        // AdMob.
        selector.loadNextNetwork(banner);
        assertSame(banner, layout.getChildAt(0));
    }

    @Test
    public void fallbackListenerClickOpensItsUrlOrToasts() {
        View view = new View(activity);
        // With these arguments the listener's url is the one asserted below.
        AdFallbackListener listener = new AdFallbackListener(view, 0, null);

        listener.onClick(view);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://www.mivorio.com", opened.getDataString());

        // The second click finds no activity, so the listener toasts instead of throwing.
        shadowOf(activity.getApplication()).checkActivities(true);
        listener.onClick(view);
        assertEquals("Error loading URL", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void urlHelperReportsUrlsThatNothingTakes() {
        // Both helpers then see no resolving activity: openSpecialUrl reports false, openUrl
        // throws.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertTrue(UrlHelper.isSpecialUrl("market://details?id=x"));
        assertFalse(UrlHelper.openSpecialUrl(activity, "market://details?id=x"));
        try {
            UrlHelper.openUrl(activity, "http://example.org");
            throw new AssertionError("expected ActivityNotFoundException");
        } catch (ActivityNotFoundException expected) {
        }
    }
}
