/*
 * Logs one info line per call with the activity's full class name, under the ActivityTracker tag.
 */
package com.mivorio.dev24266.app262694;

import android.app.Activity;
import android.util.Log;

/**
 * Records each screen view. The app has no analytics service, so the view goes to the log.
 */
public final class ActivityTracker {

    public static void track(Activity activity) {
        Log.i("ActivityTracker", "screen view: " + activity.getClass().getName());
    }
}
