/*
 * Stateless static helpers over an ActionBarSherlock action bar and options menu; each call acts
 * at once on the bar or activity passed in, so nothing is shared between calls and they can come
 * in any order.
 */
package com.mivorio.dev24266.app262694;

import android.app.Activity;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;

/**
 * The screens' action bar: its navigation mode, its home button and the options menu's item.
 */
public final class ActionBarHelper {

    /**
     * The navigation mode the screen's action bar has now.
     */
    public static int getNavigationMode(SherlockActivity activity) {
        return activity.getSupportActionBar().getNavigationMode();
    }

    /**
     * Both flags get the same value, so through this helper the home button's clickability and its
     * up caret always change together.
     */
    public static void setHomeEnabled(ActionBar actionBar, boolean enabled) {
        actionBar.setHomeButtonEnabled(enabled);
        actionBar.setDisplayHomeAsUpEnabled(enabled);
    }

    /**
     * Sets the navigation mode (ActionBar drop-down support).
     */
    public static void setNavigationMode(ActionBar actionBar, int navigationMode) {
        actionBar.setNavigationMode(navigationMode);
    }

    /**
     * The app info item shows dialog 0; any other item is left to the caller.
     */
    public static boolean handleOptionsItem(Activity activity, MenuItem item) {
        // showDialog(0) makes the activity build the dialog through its onCreateDialog; true tells
        // the caller the item was handled, false that it still must be.
        if (item.getItemId() == R.id.appInfo) {
            activity.showDialog(0);
            return true;
        }
        return false;
    }
}
