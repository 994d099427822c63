/*
 * Callers that check isAvailable first never need the other methods; callers that don't get false
 * or null back, and showAd adds nothing to the list.
 */
package com.mivorio.dev24266.app262694;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Placeholder network that is never available and creates no view. Its layout id is 0, and every
 * load or show returns false.
 */
public final class AdZerkNetwork extends AdNetwork {

	@Override
	protected boolean isAvailable() {
	    return false;
	}

	@Override
	protected int getLayoutResId() {
	    return 0;
	}

	@Override
	protected boolean loadAd(View view) {
	    return false;
	}

	@Override
	public View createView(LayoutInflater inflater) {
	    return null;
	}

	@Override
	public boolean showAd(Activity activity, ViewGroup list, Direction direction) {
		return false;
	}

}
