/*
 * List adapter for an activity chooser popup. It shows entries from an ActivityChooserModel, can
 * hide the model's default entry, caps the entry count at maxActivityCount and can append a "see
 * all" footer row. getCount, getItem and getView share one offset rule: when the default is
 * hidden, list position 0 is model entry 1. Each setter calls notifyDataSetChanged only when a
 * value actually changes. setDataModel moves the chooser's data observer from the old model to the
 * new one while the chooser is shown, and a model must be set before counts or items are
 * requested.
 */
package com.mivorio.dev24266.app262694;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

final class ChooserAdapter extends BaseAdapter {
    /**
     * Lets measureMaxItemWidth lift the cap so that every entry is measured.
     */
    private static final int MAX_ACTIVITY_COUNT_UNLIMITED = Integer.MAX_VALUE;
    private static final int MAX_ACTIVITY_COUNT_DEFAULT = 4;
    private static final int ITEM_VIEW_TYPE_ACTIVITY = 0;
    private static final int ITEM_VIEW_TYPE_FOOTER = 1;
    private static final int ITEM_VIEW_TYPE_COUNT = 3;
	final ActivityChooserView chooser;
    private ActivityChooserModel historyModel;
    private int maxActivityCount = MAX_ACTIVITY_COUNT_DEFAULT;
    private boolean showDefault = true;
    /**
     * Marks row 0 as activated, but only while showDefault is true and the platform supports the
     * activated state.
     */
    private boolean highlightFirst;
    private boolean showFooter;
    
    ChooserAdapter(ActivityChooserView chooser) {
    	this.chooser = chooser;
    }
    
    /**
     * Measures every entry at its natural size with the cap lifted and returns the widest, then
     * restores the old cap. For example, widths 120, 180 and 150 give 180, and no entries give 0.
     * The cap is changed directly rather than through setMaxActivityCount, so no change is
     * announced, and one row view is reused across iterations as convertView.
     */
    public final int measureMaxItemWidth() {
        final int savedMaxActivityCount = this.maxActivityCount;
        this.maxActivityCount = MAX_ACTIVITY_COUNT_UNLIMITED;
        int maxWidth = 0;
        final int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        View view = null;
        final int count = getCount();
        for (int i = 0; i < count; i++) {
            // With a null parent, inflation has no parent to take layout params from, so each row
            // is measured at its own natural size.
            view = getView(i, view, null);
            view.measure(widthSpec, heightSpec);
            maxWidth = Math.max(maxWidth, view.getMeasuredWidth());
        }
        this.maxActivityCount = savedMaxActivityCount;
        return maxWidth;
    }

    public final void setMaxActivityCount(int maxActivityCount) {
        if (this.maxActivityCount != maxActivityCount) {
            this.maxActivityCount = maxActivityCount;
            notifyDataSetChanged();
        }
    }

    public final ResolveInfo getDefaultActivity() {
        return historyModel.getDefaultActivity();
    }

    public final void setDataModel(ActivityChooserModel dataModel) {
    	final ActivityChooserModel oldDataModel = chooser.adapter.historyModel;
        // Observers are moved only while the chooser is on screen; otherwise only the model
        // reference changes and the list is refreshed.
        if (oldDataModel != null && chooser.isShown()) {
            try {
            	oldDataModel.unregisterObserver(chooser.modelDataSetObserver);
            } catch (IllegalStateException e) {
                // the observer was not registered
            }
        }
        historyModel = dataModel;
        if (dataModel != null && chooser.isShown()) {
            dataModel.registerObserver(chooser.modelDataSetObserver);
        }
        notifyDataSetChanged();
    }

    @Override
    public final int getItemViewType(int position) {
        // The footer is always the last row and exists only while showFooter is set; every other
        // row is an activity.
        if (showFooter && position == getCount() - 1) {
            return ITEM_VIEW_TYPE_FOOTER;
        } else {
            return ITEM_VIEW_TYPE_ACTIVITY;
        }
    }

    @Override
    public final int getViewTypeCount() {
        return ITEM_VIEW_TYPE_COUNT;
    }

    @Override
    public final int getCount() {
        // The count is the model's entries, minus one if the default is hidden and exists, capped
        // at maxActivityCount, plus one for the footer. For example, 6 entries with the default
        // hidden, a cap of 4 and the footer on give 6-1=5, then min(5,4)=4, then 5 rows.
        int count = historyModel.getActivityCount();
        if (!showDefault && historyModel.getDefaultActivity() != null) {
            count--;
        }
        count = Math.min(count, maxActivityCount);
        if (showFooter) {
            count++;
        }
        return count;
    }

    @Override
    public final Object getItem(int position) {
        final int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case ITEM_VIEW_TYPE_FOOTER:
                return null;
            case ITEM_VIEW_TYPE_ACTIVITY:
                // When the default is hidden, list positions are one behind model indexes, so
                // position 2 reads model entry 3.
                if (!showDefault && historyModel.getDefaultActivity() != null) {
                    position++;
                }
                return historyModel.getActivity(position);
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        final int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case ITEM_VIEW_TYPE_FOOTER:
                // Reused views are recognised by their id: a new footer row gets id 1, and a view
                // with any other id is replaced by a fresh inflate.
                if (convertView == null || convertView.getId() != ITEM_VIEW_TYPE_FOOTER) {
                    convertView = LayoutInflater.from(chooser.getContext()).inflate(
                            R.layout.abs__activity_chooser_view_list_item, parent, false);
                    convertView.setId(ITEM_VIEW_TYPE_FOOTER);
                    final TextView titleView = (TextView) convertView.findViewById(R.id.abs__title);
                    titleView.setText(chooser.context.getString(R.string.abs__activity_chooser_view_see_all));
                }
                return convertView;
            case ITEM_VIEW_TYPE_ACTIVITY:
                // An activity row is reused only if its id is R.id.abs__list_item; otherwise a
                // fresh row is inflated.
                if (convertView == null || convertView.getId() != R.id.abs__list_item) {
                    convertView = LayoutInflater.from(chooser.getContext()).inflate(
                            R.layout.abs__activity_chooser_view_list_item, parent, false);
                }
                final PackageManager packageManager = chooser.context.getPackageManager();
                // Set the icon
                final ImageView iconView = (ImageView) convertView.findViewById(R.id.abs__icon);
                // getItem applies the hidden-default offset, so the icon and label match the entry
                // shown at this position.
                final ResolveInfo activity = (ResolveInfo) getItem(position);
                iconView.setImageDrawable(activity.loadIcon(packageManager));
                // Set the title.
                final TextView titleView = (TextView) convertView.findViewById(R.id.abs__title);
                titleView.setText(activity.loadLabel(packageManager));

                // Highlight the default.
                if (ActivityChooserView.supportsActivated) {
                    // Non-first rows are explicitly cleared because row views are recycled and may
                    // still be activated from earlier use.
                    if (showDefault && position == 0 && highlightFirst) {
                        convertView.setActivated(true);
                    } else {
                        convertView.setActivated(false);
                    }
                }
                return convertView;
            default:
                throw new IllegalArgumentException();
        }
    }

    public final void setShowFooter(boolean showFooter) {
        if (this.showFooter != showFooter) {
            this.showFooter = showFooter;
            notifyDataSetChanged();
        }
    }

    public final int getActivityCount() {
        return historyModel.getActivityCount();
    }

    public final void setShowDefaultAndHighlight(boolean showDefault, boolean highlightFirst) {
        if (this.showDefault != showDefault || this.highlightFirst != highlightFirst) {
            this.showDefault = showDefault;
            this.highlightFirst = highlightFirst;
            notifyDataSetChanged();
        }
    }

    public final int getMaxActivityCount() {
        return maxActivityCount;
    }

    public final ActivityChooserModel getDataModel() {
        return historyModel;
    }

    public final boolean isShowDefault() {
        return showDefault;
    }
}
