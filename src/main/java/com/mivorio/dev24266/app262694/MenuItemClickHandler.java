/*
 * Menu click listener that looks up the clicked share item through the provider's
 * ActivityChooserModel and starts the intent the model returns.
 */
package com.mivorio.dev24266.app262694;

import android.content.Intent;

import com.actionbarsherlock.view.MenuItem;

/**
 * A share sub-menu item's click starts the activity whose model index is the item's id.
 */
final class MenuItemClickHandler implements MenuItem.OnMenuItemClickListener {
    final ShareActionProvider provider;

    MenuItemClickHandler(ShareActionProvider provider) {
        this.provider = provider;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // The model is fetched again on every click, by the provider's context and history file
        // name.
        final Intent launchIntent = ActivityChooserModel.get(provider.context, provider.historyFileName)
                .chooseActivity(item.getItemId());
        // A null intent starts nothing; true is returned either way, so the click counts as
        // handled.
        if (launchIntent != null) {
            provider.context.startActivity(launchIntent);
        }
        return true;
    }
}
