/*
 * Treats a screen as small when its display height is at most 500 pixels. An Activity's metrics
 * come from its window's default display, and any other context's come from its resources. A null
 * context always gives false, while null resources leave empty metrics with height 0, which counts
 * as small.
 */
package com.mivorio.dev24266.app262694;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class ScreenUtil {
	public static boolean isSmallScreen(Context context) {
		DisplayMetrics metrics = new DisplayMetrics();
		if (context != null) {
			if (context instanceof Activity) {
				((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
			} else {
				final Resources resources = context.getResources();
				metrics = new DisplayMetrics();
				if (resources != null) {
					metrics = resources.getDisplayMetrics();
				}
			}
		}

		return context != null && metrics != null && metrics.heightPixels <= 500;
	}

}
