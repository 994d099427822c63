/*
 * Keeps a strong reference to the chooser, so while the observer is registered the model keeps
 * that view reachable until it unregisters on detach.
 */
package com.mivorio.dev24266.app262694;

import android.database.DataSetObserver;

/**
 * Refreshes the chooser's appearance whenever the observed model reports changed data.
 */
final class ChooserModelObserver extends DataSetObserver {
	final ActivityChooserView chooser;
	ChooserModelObserver(ActivityChooserView chooser) {
		this.chooser = chooser;
	}
	
    @Override
    public final void onChanged() {
        super.onChanged();
        chooser.updateAppearance();
    }
}
