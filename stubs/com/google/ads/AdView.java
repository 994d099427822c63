package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the AdMob SDK's banner view (the SDK is not served here and no ad service is
 * reached): a load never serves an ad and reports the failure to its listener.
 */
public class AdView extends View {
    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Takes no AdRequest, unlike the SDK's loadAd; it always fails with NO_FILL, synchronously.
     */
    public void loadAd() {
        if (adListener != null) {
            adListener.onFailedToReceiveAd(AdRequest.ErrorCode.NO_FILL);
        }
    }
}
