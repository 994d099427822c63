package com.mivorio.dev24266.app262694;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.TypedValue;
import android.view.View;

import com.actionbarsherlock.view.ActionProvider;
import com.actionbarsherlock.view.SubMenu;

/**
 * The straightforward implementation of an ActionProvider that
 * handles all the requirements needed to provide the "share" option
 * with an icon and a sub-menu that contains the activity chooser.
 */
public class ShareActionProvider extends ActionProvider {

    // when set, changing the history file registers the data observer on the model
    ShareTargetListener shareTargetListener;
     
    // Context
    final Context context;

    /**
     * Observer for the underlying data model.
     */
    private ChooserDataObserver dataSetObserver;

    /**
     * Default Max items to show in sub-menu.
     */
    private int maxActivities = 4;

    /**
     * Listener for handling menu item clicks.
     */
    private final MenuItemClickHandler menuItemClickHandler = new MenuItemClickHandler (this);

    String historyFileName = "share_history.xml";

    /**
     * Creates a new instance.
     * @param context Context for accessing resources.
     */
    public ShareActionProvider (Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Sets the intent with which to invoke the Activity Chooser.
     */
    public final void setIntent (Intent intent) {
        // Uses historyFileName as it is now, so call setHistoryFileName first if a different file
        // should apply.
        ActivityChooserModel.get(context, historyFileName).setIntent(intent);
    }

    /**
     * Sets the history filename.
     */
    public final void setHistoryFileName (String historyFileName) {
        this.historyFileName = historyFileName;

        // Without a shareTargetListener only the name changes. The observer is created once and
        // reused for every later file name.
        if (shareTargetListener != null) {
            if (dataSetObserver == null) {
                dataSetObserver = new ChooserDataSetObserver(this);
            }
            ActivityChooserModel.get(context, this.historyFileName).registerObserverOnce(dataSetObserver);
        }
    }

    /**
     * Always true, so the menu asks this provider to fill the share sub-menu through
     * onPrepareSubMenu.
     */
    public boolean hasSubMenu () {
        return true;
    }

    public View onCreateActionView () {
        ActivityChooserModel dataModel = ActivityChooserModel.get (context, historyFileName);

        ActivityChooserView activityChooserView = new ActivityChooserView (context);
        activityChooserView.setActivityChooserModel(dataModel);

        // use the theme's share drawable for the button
        TypedValue outTypedValue = new TypedValue();
        // Passing true resolves references so resourceId names the drawable itself. If the theme
        // lacks this attribute, resourceId stays 0.
        context.getTheme().resolveAttribute(R.attr.actionModeShareDrawable, outTypedValue, true);
        activityChooserView.setExpandActivityOverflowButtonDrawable (context.getResources().getDrawable (outTypedValue.resourceId));

        activityChooserView.setProvider (this);

        activityChooserView.setExpandActivityOverflowButtonContentDescription();
        activityChooserView.setDefaultActionButtonContentDescription();

        return activityChooserView;
    }

    @Override
    public void onPrepareSubMenu (SubMenu preparingSubMenu) {
        // Cleared on every call so repeated preparation does not stack duplicate items.
        preparingSubMenu.clear();

        ActivityChooserModel dataModel = ActivityChooserModel.get (context, historyFileName);
        PackageManager packageManager = context.getPackageManager();

        final int N = dataModel.getActivityCount();
        // For example, 6 targets with maxActivities 4 give four direct items with ids 0 to 3, then
        // a "see all" entry with id 4 that holds all six.
        final int expandedCount = Math.min (N, maxActivities);

        // Item id and order both equal the index into the data model.
        for (int i = 0; i < expandedCount; i++) {
            ResolveInfo resolveInfo = dataModel.getActivity(i);
            preparingSubMenu.add (0, i, i, resolveInfo.loadLabel(packageManager))
                    .setIcon(resolveInfo.loadIcon(packageManager))
                    .setOnMenuItemClickListener (menuItemClickHandler);
        }

        // The "see all" entry is added only when there are more targets than maxActivities. With
        // zero targets the menu stays empty.
        if (expandedCount < N) {
            // expanded menu to include full list of items
            SubMenu expandedSubMenu = preparingSubMenu.addSubMenu (0, expandedCount, expandedCount, context.getString (R.string.abs__activity_chooser_view_see_all));
            // The nested list starts again from index 0, so it repeats the direct items. Its ids
            // are scoped to the nested sub-menu.
            for (int i = 0; i < N; i++) {
                ResolveInfo resolveInfo = dataModel.getActivity(i);
                expandedSubMenu.add (0, i, i, resolveInfo.loadLabel(packageManager))
                        .setIcon(resolveInfo.loadIcon(packageManager))
                        .setOnMenuItemClickListener(menuItemClickHandler);
            }
        }
    }
}
