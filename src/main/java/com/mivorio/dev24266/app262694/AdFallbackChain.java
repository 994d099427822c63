/*
 * Keeps a shared position in a chain of fallback ad networks. When asked, it picks the next
 * network after that position, marks it as a fallback that reports back to this object, swaps the
 * failed ad view for that network's layout and loads an ad into it. reset puts the position back
 * to the start, so an ad that arrives makes the next failure search from the first fallback again.
 * The network references and the position are static, so every instance shares them. AdManager
 * calls pauseAll, resumeAll and releaseAll as screens stop, pause and resume.
 */
package com.mivorio.dev24266.app262694;

import android.view.View;

public final class AdFallbackChain implements FallbackCallback {

    static void releaseAll() {
        if (adMobNetwork != null) {
        }
        if (mobPartnerNetwork != null) {
        }        
        if (adZerkNetwork != null) {
        }
        if (leadBoltNetwork != null) {
        }
        if (adIQuityNetwork != null) {
        }
        if (amazonNetwork != null) {
        }
        if (staticAdNetwork != null) {
        }
    }
    
    static void pauseAll() {
        if (adMobNetwork != null) {
        }
        if (mobPartnerNetwork != null) {
        }           
        if (adZerkNetwork != null) {
        }
        if (leadBoltNetwork != null) {
        }
        if (adIQuityNetwork != null) {
        }
        if (amazonNetwork != null) {
        }
        if (staticAdNetwork != null) {
        }
    }
    
    static void resumeAll() {
        if (adMobNetwork != null) {        
        }
        if (mobPartnerNetwork != null) {
        }
        if (adZerkNetwork != null) {
        }
        if (leadBoltNetwork != null) {
        }
        if (adIQuityNetwork != null) {
        }
        if (amazonNetwork != null) {
        }
        if (staticAdNetwork != null) {
        }
    }

        
    /**
     * Held networks are static and shared by every instance; loadNextNetwork creates the one it
     * picks on first use and reuses it afterwards.
     */
    private static AdMobNetwork adMobNetwork;
    private static MobPartnerNetwork mobPartnerNetwork;
    private static AdZerkNetwork adZerkNetwork;
    private static LeadBoltNetwork leadBoltNetwork;
    private static EmptyAdNetwork adIQuityNetwork;
    private static AmazonNetwork amazonNetwork;
    private static StaticAdNetwork staticAdNetwork;
    /**
     * Chain position that selects the lazily created network; -1 lies outside the searched range,
     * which starts at 1 or later.
     */
    private static int leadBoltIndex = -1;
    private static int slotD = -1;
    private static int slotE = -1;
    private static int slotF = 0;
    private static int slotG = -1;
    private static int slotH = -1;
    private static int slotI = -1;
    private static int slotJ = -1;
    private static int slotK = -1;
    private static int slotL = -1;
    private static int slotM = -1;
    private static int slotN = -1;
    private static int slotO = -1;
    private static int slotP = -1;
    private static boolean forcedFallback = false;

    private static final boolean adsEnabled = false;
    private static final boolean debugMode = false;
    /**
     * Highest position searched: Math.max(0, 7) and Math.max(1, 7) both give 7, so the flag does
     * not change the range.
     */
    private static final int maxFallbackIndex = Math.max(adsEnabled ? 1 : 0, 7);    
    private static int fallbackIndex;
    
    /**
     * Called when an ad arrives, so the next failure searches again from position 1.
     */
    @Override
    public void reset() {
        fallbackIndex = 0;
    }

	@Override
    public void loadNextNetwork(View view) {
        if (view != null) {
            AdNetwork nextNetwork = null;
            
            // continue with the network after the current fallback position
            // The shared position advances before searching, even if no network is found. Example:
            // from 0 the search covers 1 to 7, and from 3 it covers 4 to 7.
            for (int index = ++fallbackIndex; index <= maxFallbackIndex; index++) {
                // A network is picked only when ads are enabled and the position equals
                // leadBoltIndex. The first match stops the search, but fallbackIndex was advanced
                // only once before the loop. For example, from 0 it becomes 1 even if the match is
                // at 4.
                if (adsEnabled) {
                    if (index == leadBoltIndex) {
                        if (leadBoltNetwork == null) {
                            leadBoltNetwork = new LeadBoltNetwork();
                        }
                        nextNetwork = leadBoltNetwork;
                        break;
                    }
                }
            }
            
            if (nextNetwork != null) {            
                // Links the network back to this chain and flags it as a fallback before loadAd
                // runs.
                nextNetwork.fallbackCallback = this;
                nextNetwork.isFallback = true;
            }

            if (nextNetwork != null) {     
                // The failed view is removed and the network's layout is inflated in its place;
                // loadAd runs only if that swap returned a view.
                final View replacementView = ViewReplacer.replaceView(view, nextNetwork.getLayoutResId());
                if(replacementView != null) {
                    nextNetwork.loadAd(replacementView);
                }              
            }
        }
    }

}
