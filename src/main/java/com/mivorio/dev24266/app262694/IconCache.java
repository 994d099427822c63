/*
 * Keeps a weak reference to the TypedArray behind R.array.activity_icons, along with a Handler, a
 * loader task and thread, and a list of pending callbacks for an IconStore. The constructor
 * obtains the array when the context has resources. reloadIcons recycles the current array, if it
 * is still reachable, and then obtains a fresh one from the given resources. Handler() binds to
 * the looper of the thread that builds the cache, so construction needs a thread that has a
 * looper.
 */
package com.mivorio.dev24266.app262694;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class IconCache {
	final IconStore iconStore;
	final Handler mainHandler = new Handler();
	final IconLoaderTask loaderTask = new IconLoaderTask(this);
	final ArrayList<DrawableCallback> pendingCallbacks;
	WeakReference<Context> contextRef = null;
	WeakReference<TypedArray> iconArrayRef = null;
	private int iconArrayResId = 0;
	Thread loaderThread = new Thread(loaderTask);
	
	IconCache(IconStore iconStore, Context context) {
		this.iconStore = iconStore;
		this.pendingCallbacks = new ArrayList<DrawableCallback>();
		this.iconArrayResId = R.array.activity_icons;
		this.contextRef = new WeakReference<Context>(context);
		final Resources resources = context.getResources();
		if (resources != null) {
			// Only a weak reference holds the array, so if it is collected first, recycleIcons
			// finds nothing to recycle.
			this.iconArrayRef = new WeakReference<TypedArray>(resources.obtainTypedArray(R.array.activity_icons));
		}
	}
	
	public void recycleIcons() {
		if (iconArrayRef != null) {
			final TypedArray icons = iconArrayRef.get();
			if (icons != null) {
				icons.recycle();
			}
		}
	}
	
	public void reloadIcons(Resources resources) {
		recycleIcons();
		if (resources != null) {
			this.iconArrayRef = new WeakReference<TypedArray>(resources.obtainTypedArray(iconArrayResId));
		}
	}
}
