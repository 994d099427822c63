/*
 * Receives a drawable once it has loaded, as TagImageCallback does.
 */
package com.mivorio.dev24266.app262694;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {
	void onImageLoaded(Drawable drawable);
}
