/*
 * Static helpers that start an ACTION_VIEW activity for a url string: one throws when no activity
 * matches, the other returns a flag.
 */
package com.mivorio.dev24266.app262694;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens urls with an ACTION_VIEW intent. Store links (market:) are special: their opener reports
 * failure instead of throwing.
 */
public final class UrlHelper {

    public static boolean isSpecialUrl(String url) {
        // Case-sensitive prefix check: "MARKET:" is not special, and null gives false instead of
        // throwing.
        return url != null && url.startsWith("market:");
    }

    /**
     * Returns false when no application takes the url.
     */
    public static boolean openSpecialUrl(Context context, String url) {
        try {
            openUrl(context, url);
            return true;
        } catch (ActivityNotFoundException e) {
            // Only ActivityNotFoundException is caught; any other exception from startActivity
            // still propagates to the caller.
            return false;
        }
    }

    /**
     * Throws ActivityNotFoundException when no application takes the url.
     */
    public static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
