/*
 * onCreate collects every activity the package declares except this one, then creates the adapter
 * and the IconCache, adds one empty callback slot per screen and starts the loader thread last, so
 * the slots exist before any icon arrives. getView shows an icon already stored or parks a
 * TagImageCallback in its position's slot. The loader fills the store and calls that callback.
 * onDestroy hands the icons back to the cache through recycleIcons.
 */
package com.mivorio.dev24266.app262694;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's start: lists the About screens in the manifest's order, each with its label and its
 * icon, which IconCache loads off the main thread. A tap opens that screen.
 */
public class LauncherActivity extends SherlockListActivity {
    /**
     * An index here is at once the row position, the icon's index in the array and the
     * pendingCallbacks slot.
     */
    final List<ActivityInfo> screens = new ArrayList<ActivityInfo>();
    IconCache iconCache;
    /**
     * IconCache holds the icon array only weakly; this keeps it alive while the loader reads it.
     */
    private TypedArray icons;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            for (ActivityInfo activity : getPackageManager().getPackageInfo(getPackageName(),
                    PackageManager.GET_ACTIVITIES).activities) {
                // Skips only the entry whose name equals this class's name, so the launcher does
                // not list itself.
                if (!activity.name.equals(getClass().getName())) {
                    screens.add(activity);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // the app's own package is always installed
        }

        final ScreenAdapter adapter = new ScreenAdapter();
        iconCache = new IconCache(adapter, this);
        icons = iconCache.iconArrayRef.get();
        // one slot per row for the callback that waits for its icon
        for (int i = 0; i < screens.size(); i++) {
            iconCache.pendingCallbacks.add(null);
        }
        setListAdapter(adapter);
        iconCache.loaderThread.start();
    }

    @Override
    protected void onListItemClick(ListView list, View view, int position, long id) {
        // An explicit intent naming the stored class inside this package.
        startActivity(new Intent().setClassName(this, screens.get(position).name));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        iconCache.recycleIcons();
    }

    /**
     * The list's rows, and the store of the icons loaded so far.
     */
    final class ScreenAdapter extends BaseAdapter implements IconStore {
        /**
         * Keyed by position; a position with no entry reads as null, which hasIcon takes as not
         * loaded.
         */
        private final SparseArray<Drawable> icons = new SparseArray<Drawable>();

        @Override
        public void putIcon(int position, Drawable icon) {
            icons.put(position, icon);
        }

        @Override
        public Drawable getIcon(int position) {
            return icons.get(position);
        }

        @Override
        public boolean hasIcon(int position) {
            return icons.get(position) != null;
        }

        @Override
        public int getCount() {
            return screens.size();
        }

        @Override
        public Object getItem(int position) {
            return screens.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids hold only while the screens list stays the
            // same.
            return position;
        }

        /**
         * A row whose icon is not loaded yet is tagged with its position and waits for the icon.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row may still carry another position's tag and icon, so both branches
            // below reset them.
            final View row = convertView != null ? convertView
                    : getLayoutInflater().inflate(R.layout.launcher_row, parent, false);
            ((TextView) row.findViewById(R.id.label)).setText(screens.get(position).loadLabel(getPackageManager()));
            final ImageView icon = (ImageView) row.findViewById(R.id.icon);
            if (hasIcon(position)) {
                // A null tag marks the row as no longer waiting; for example, a row recycled from
                // position 2 to an already loaded position 7 drops its tag 2.
                icon.setTag(null);
                icon.setImageDrawable(getIcon(position));
            } else {
                icon.setTag(position);
                // Clears any icon a recycled row still shows from its old position.
                icon.setImageDrawable(null);
                // Replaces any earlier callback for this position, so only the row bound to it
                // last gets the icon.
                iconCache.pendingCallbacks.set(position, new TagImageCallback(icon, position));
            }
            return row;
        }
    }
}
