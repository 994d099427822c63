/*
 * run reads the icon array from the cache's weak reference once, and a cleared reference ends the
 * task at once. Each drawable is decoded on the running thread, but only the posted runnables
 * touch the IconStore and pendingCallbacks.
 */
package com.mivorio.dev24266.app262694;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

/**
 * Reads the cache's icons one by one off the main thread. On the main thread each icon goes into
 * the IconStore at its position and to the callback waiting for that position, if any.
 */
final class IconLoaderTask implements Runnable {
	private final IconCache cache;

	IconLoaderTask(IconCache cache) {
		this.cache = cache;
	}

	@Override
	public void run() {
		final TypedArray icons = cache.iconArrayRef == null ? null : cache.iconArrayRef.get();
		if (icons == null) {
			return;
		}
		for (int i = 0; i < icons.length(); i++) {
			// Copied into a final so that each posted runnable keeps its own position and icon.
			final int position = i;
			final Drawable icon = icons.getDrawable(i);
			cache.mainHandler.post(new Runnable() {
				@Override
				public void run() {
					cache.iconStore.putIcon(position, icon);
					// An icon at a position with no slot is still stored, but no callback is
					// called for it.
					if (position < cache.pendingCallbacks.size()) {
						// set returns the old entry and empties the slot in one step, so each
						// callback is called at most once.
						final DrawableCallback callback = cache.pendingCallbacks.set(position, null);
						if (callback != null) {
							callback.onImageLoaded(icon);
						}
					}
				}
			});
		}
	}
}
