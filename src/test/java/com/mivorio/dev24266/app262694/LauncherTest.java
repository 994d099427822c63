/*
 * Robolectric test of LauncherActivity's list: one row per screen with its label, icons loaded on
 * a background thread, and a row click that starts its screen. The loader thread is joined and the
 * main looper idled before icons are checked, since the results arrive through posted callbacks.
 */
package com.mivorio.dev24266.app262694;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void theLauncherListsEveryScreenWithItsIconAndOpensIt() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ListView list = launcher.getListView();
        ListAdapter adapter = list.getAdapter();
        assertEquals(42, adapter.getCount());
        for (int i = 0; i < 42; i++) {
            View row = adapter.getView(i, null, list);
            // Each row's label must equal the label the package manager gives the matching entry
            // of launcher.screens.
            assertEquals(launcher.screens.get(i).loadLabel(launcher.getPackageManager()).toString(),
                    ((TextView) row.findViewById(R.id.label)).getText().toString());
        }
        assertEquals("The App", launcher.screens.get(0).loadLabel(launcher.getPackageManager()).toString());

        // A row first built for position 41 is recycled for position 40, so its icon must end up
        // as icon 40, not 41.
        View reused = adapter.getView(41, null, list);
        adapter.getView(40, reused, list);
        launcher.iconCache.loaderThread.join();
        shadowOf(Looper.getMainLooper()).idle();

        IconStore store = (IconStore) adapter;
        for (int i = 0; i < 42; i++) {
            assertTrue(store.hasIcon(i));
        }
        ImageView icon = (ImageView) reused.findViewById(R.id.icon);
        assertSame(store.getIcon(40), icon.getDrawable());
        assertNull(icon.getTag());

        // Position 40 is the 41st screen, About25591.
        list.performItemClick(reused, 40, 40);
        assertEquals(About25591.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }
}
