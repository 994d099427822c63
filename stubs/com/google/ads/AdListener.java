package com.google.ads;

/**
 * Stand-in for the AdMob SDK's ad listener (the SDK is not served here): onReceiveAd when an ad
 * arrived, onFailedToReceiveAd when none came.
 */
public interface AdListener {
    void onReceiveAd();

    void onFailedToReceiveAd(AdRequest.ErrorCode error);
}
