/*
 * Position-keyed store for icon drawables, with put, get and presence check.
 */
package com.mivorio.dev24266.app262694;

import android.graphics.drawable.Drawable;

public interface IconStore {
	void putIcon(int position, Drawable icon);
	Drawable getIcon(int position);
    boolean hasIcon(int position);
}
