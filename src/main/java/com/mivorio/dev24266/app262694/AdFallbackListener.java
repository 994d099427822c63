/*
 * Listens for a banner ad's outcome and for clicks on a fallback view. When an ad is received it
 * resets the fallback chain. When an ad fails it hides the view with the stored id under the
 * watched root, then asks the chain to load the next network into that root. A click opens a fixed
 * web address and shows a short toast if no activity can handle it. The view and the callback are
 * held weakly, so the listener does not keep either alive.
 */
package com.mivorio.dev24266.app262694;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.google.ads.AdListener;
import com.google.ads.AdRequest;

import java.lang.ref.WeakReference;

public final class AdFallbackListener implements View.OnClickListener, AdListener {
    
    final WeakReference<View> viewRef;
    final WeakReference<FallbackCallback> fallbackRef;
    final int unusedFlag;
    final int fallbackViewId;
    public AdFallbackListener(View view, int fallbackViewId, FallbackCallback fallbackCallback) {
        viewRef = new WeakReference<View>(view);
        unusedFlag = 0;
        this.fallbackViewId = fallbackViewId;
        fallbackRef = new WeakReference<FallbackCallback>(fallbackCallback);
    }
    
    public final void onClick(View view) {
        final Context context = view.getContext();
        if (context != null) {
            try {
                UrlHelper.openUrl(context, "http://www.mivorio.com");
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, "Error loading URL", Toast.LENGTH_SHORT).show();
            }
        }
    }
    
    public final void onReceiveAd() {
        final FallbackCallback fallbackHandler = fallbackRef.get();
        if (fallbackHandler != null) {
            fallbackHandler.reset();
        }
    }
    
    public final void onFailedToReceiveAd(AdRequest.ErrorCode resultCode) {
        if (viewRef != null) {
            final View rootView = viewRef.get();
            if (rootView != null) {
                
                // The child with fallbackViewId is hidden before the chain replaces rootView, even
                // when no callback remains.
                final View visibleView = rootView.findViewById(fallbackViewId);
                if (visibleView != null) {
                    visibleView.setVisibility(View.GONE);
                }
                final FallbackCallback fallbackHandler = fallbackRef.get();
                if (fallbackHandler != null) {
                    fallbackHandler.loadNextNetwork(rootView);
                }
            }
        }
    }
}
