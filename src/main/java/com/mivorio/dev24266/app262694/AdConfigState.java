/*
 * Keeps package-wide static ad state that every caller shares: integer slot indices, an
 * initialization flag, and references to network configuration, analytics tracking and a store
 * object.
 */
package com.mivorio.dev24266.app262694;

public final class AdConfigState
{
    /**
     * Each index starts at -1, except zeroIndex, which starts at 0.
     */
    private static int primaryIndex = -1;
    private static int secondaryIndex = -1;
    private static int zeroIndex = 0;
    private static int tertiaryIndex = -1;
    private static int quaternaryIndex = -1;
    private static int fallbackIndex = -1;

    private static boolean stateInitialized = false;
    private static AdNetworkConfig networkConfig = null;
    private static AdAnalyticsTracker analyticsTracker = null;
    private static AdViewStub prefsStore = null;

    static void clearState()
    {
    }

    static void loadState()
    {
    }

    static void saveState()
    {
    }
}
