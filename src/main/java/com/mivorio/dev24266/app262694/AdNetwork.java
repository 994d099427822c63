/*
 * Subclasses report whether they can serve, name a banner layout, inflate it, start a load on it
 * and place it in a list. Both fields are package-private, with no setters here, so other code in
 * the package assigns them.
 */
package com.mivorio.dev24266.app262694;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of every ad network. fallbackCallback hears when the network has no ad to show; isFallback
 * marks a network that a fallback chain chose.
 */
public abstract class AdNetwork {
	FallbackCallback fallbackCallback;
	boolean isFallback;

	protected abstract boolean isAvailable();

	protected abstract int getLayoutResId();

	protected abstract boolean loadAd(View view);

	public abstract View createView(LayoutInflater inflater);

	public abstract boolean showAd(Activity activity, ViewGroup list, Direction direction);
}
