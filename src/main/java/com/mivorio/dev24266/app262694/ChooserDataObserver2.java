package com.mivorio.dev24266.app262694;

import android.database.DataSetObserver;

/**
 * Refreshes the chooser's appearance whenever the observed model reports changed data.
 */
final class ChooserDataObserver2 extends DataSetObserver {
	final com.mivorio.dev24266.app262694.ActivityChooserView chooser;
	ChooserDataObserver2(com.mivorio.dev24266.app262694.ActivityChooserView b) {
		chooser = b;
	}
	
    @Override
    public final void onChanged() {
        super.onChanged();
        chooser.updateAppearance();
    }
}
