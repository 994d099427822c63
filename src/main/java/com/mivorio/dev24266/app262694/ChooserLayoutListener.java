/*
 * On each global layout pass while the chooser's popup is showing, dismisses the popup if the
 * chooser is no longer shown. Otherwise it shows the popup again so it follows the new layout, and
 * tells the provider that the sub-UI is visible.
 */
package com.mivorio.dev24266.app262694;

import android.view.ViewTreeObserver;

final class ChooserLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final ActivityChooserView chooser;
	ChooserLayoutListener(ActivityChooserView chooser) {
		this.chooser = chooser;
	}

    public final void onGlobalLayout() {
        if (chooser.isShowingPopup()) {
            if (!chooser.isShown()) {
            	chooser.getListPopupWindow().dismiss();
            } else {
                chooser.getListPopupWindow().show();
                if (chooser.provider != null) {
                    chooser.provider.subUiVisibilityChanged(true);
                }
            }
        }
    }
}
