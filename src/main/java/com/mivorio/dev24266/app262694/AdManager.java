package com.mivorio.dev24266.app262694;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Static entry point for ads. Its trackers are shared by all activities for the life of the
 * process.
 */
public final class AdManager {
    
    private static AdNetworkSelector networkSelector = new AdNetworkSelector();
    private static AdFallbackChain fallbackChain = new AdFallbackChain();
    private static AdConfigState configState = new AdConfigState();
    private static AdEventTracker adEventTracker = new AdEventTracker();
    
   
    /**
     * onActivityStopped, onActivityPaused and onActivityResumed each forward to the trackers in a
     * fixed order. The screens call them from their own onStop, onPause and onResume.
     */
    static void onActivityStopped() {
        fallbackChain.releaseAll();
        networkSelector.releaseProviders();
    }
    
    static void onActivityPaused() {
        fallbackChain.pauseAll();
        networkSelector.checkProviders();
        configState.loadState();
        adEventTracker.trackStop();
    }
    
    static void onBackPressed(Activity activity) {
        configState.clearState();
        adEventTracker.trackBackPressed();
    }
    
    /**
     * This is a constant false, so isEnabled always returns false.
     */
    private static final boolean ADS_ENABLED = false;
    public static boolean isEnabled() {
        return ADS_ENABLED;
    }
    
    static void onActivityResumed(Activity activity) {
        
        fallbackChain.resumeAll();
    	networkSelector.verifyProviders();
    	configState.saveState();
    	adEventTracker.trackResume();
    }    
    
    public static void clearState() {
    }
    
    /**
     * Shows an ad through the selected network, if there is one.
     * 
     * @param activity           The activity that is displaying ads
     * @param list               The view group that holds the ad view
     *                           
     * @return false when no ad network is selected, else the network's result
     */
    public static boolean showAd(Activity activity, ViewGroup list) {
        // Direction is always NONE from this entry point.
        final Direction direction = Direction.NONE;
        final AdNetwork adNetwork = networkSelector.selectAdNetwork();
        if (adNetwork == null) {
            return false;
        }
        
        return adNetwork.showAd(activity, list, direction);
    }
}
