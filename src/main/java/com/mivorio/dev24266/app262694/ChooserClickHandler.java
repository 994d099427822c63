/*
 * Handles input for an ActivityChooserView: taps on popup rows, taps on the default and expand
 * buttons, a long press on the default button, and popup dismissal. A row tap either launches the
 * chosen activity through the data model or, while the chooser is in default-selection mode, makes
 * that row the new default. The expand button clears that mode flag and a long press sets it, each
 * before opening the popup with the initial count, so onItemClick knows which action to take.
 */
package com.mivorio.dev24266.app262694;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

final class ChooserClickHandler implements View.OnClickListener, View.OnLongClickListener,
        AdapterView.OnItemClickListener, PopupWindow.OnDismissListener {
	final ActivityChooserView chooser;
	ChooserClickHandler(ActivityChooserView chooser) {
		this.chooser = chooser;
	}
	
	/**
	 * These must match ChooserAdapter's view type values: 0 for an activity row and 1 for the
	 * footer.
	 */
	final int ITEM_VIEW_TYPE_ACTIVITY = 0;
	final int ITEM_VIEW_TYPE_FOOTER = 1;
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (((ChooserAdapter) parent.getAdapter()).getItemViewType(position)) {
            case ITEM_VIEW_TYPE_FOOTER:
                // The footer reopens the popup with no cap, so every activity is listed.
                chooser.showPopup(Integer.MAX_VALUE);
                break;
            case ITEM_VIEW_TYPE_ACTIVITY:
                chooser.dismissPopup();
                if (chooser.isSelectingDefaultActivity) {
                    // Row 0 is left unchanged; any later row's position becomes the new default
                    // index.
                    if (position > 0) {
                        chooser.adapter.getDataModel().setDefaultActivity(position);
                    }
                } else {
                    // With the default hidden, row positions are one behind model indexes, so row
                    // 0 launches model entry 1.
                    if (!chooser.adapter.isShowDefault()) {
                        position++;
                    }
                    final Intent launchIntent = chooser.adapter.getDataModel().chooseActivity(position);
                    if (launchIntent != null) {
                        chooser.context.startActivity(launchIntent);
                    }
                }
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    public final void onClick(View view) {
        if (view == chooser.defaultActivityButton) {
            chooser.dismissPopup();
            // Looks up the default activity's index in the model and chooses it; nothing starts if
            // the model returns no intent.
            final Intent launchIntent = chooser.adapter.getDataModel().chooseActivity(
            		chooser.adapter.getDataModel().getActivityIndex(chooser.adapter.getDefaultActivity()));
            if (launchIntent != null) {
                chooser.context.startActivity(launchIntent);
            }
        } else if (view == chooser.expandActivitiesButton) {
        	chooser.isSelectingDefaultActivity = false;
        	chooser.showPopup(chooser.initialActivityCount);
        } else {
            throw new IllegalArgumentException();
        }
    }

    public final boolean onLongClick(View view) {
        if (view == chooser.defaultActivityButton) {
            // A long press enters default-selection mode only when the list has rows, and it
            // always returns true to consume the event.
            if (chooser.adapter.getCount() > 0) {
            	chooser.isSelectingDefaultActivity = true;
            	chooser.showPopup(chooser.initialActivityCount);
            }
        } else {
            throw new IllegalArgumentException();
        }
        return true;
    }
    
    /**
     * Forwards the dismissal to the chooser's listener and tells its provider that the sub-UI is
     * no longer visible.
     */
    public final void onDismiss() {
        if (chooser.onDismissListener != null) {
        	chooser.onDismissListener.onDismiss();
        }
        if (chooser.provider != null) {
            chooser.provider.subUiVisibilityChanged(false);
        }
    }

}
