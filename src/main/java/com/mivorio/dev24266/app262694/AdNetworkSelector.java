/*
 * Picks an ad network for a view by a weighted random draw. When a network reports failure through
 * the fallback callback, it walks an index order to load the next network into a replacement view.
 * All state is static, so every selector instance shares the percentages, cut-offs, cached network
 * objects and the current fallback index. selectAdNetwork sets that index to 0 when it picks a
 * network, loadNextNetwork advances it, and reset returns it to 0. While the LeadBolt flag is
 * false the provider count is 1, so AdMob is the only network either path can return.
 */
package com.mivorio.dev24266.app262694;

import android.view.View;

import java.util.Random;

public final class AdNetworkSelector implements FallbackCallback
{
    private static AdMobNetwork adMobNetwork = null;

    private static StaticAdNetwork staticAdNetwork = null;

    /**
     * This is a compile-time false, so every LeadBolt branch below is skipped and getProviderCount
     * returns 1.
     */
    private static final boolean leadBoltEnabled = false;

    /**
     * This is always true, so selectAdNetwork always runs its weighted draw.
     */
    private static final boolean percentagesEnabled = true;

    /**
     * The -1 start makes the first selectAdNetwork call see a total other than 100, so that call
     * overwrites it with a computed share.
     */
    private static int adMobPercentage = -1;

    private static int mobPartnerPercentage = -1;

    private static int adZerkPercentage = -1;

    private static int leadBoltPercentage = -1;

    private static int adIQuityPercentage = -1;

    private static int amazonPercentage = -1;

    private static int staticAdPercentage = -1;

    /**
     * Each cut-off is a running sum of the percentages before it. selectAdNetwork recomputes them
     * whenever percentagesInitialized is false.
     */
    private static int adMobCutOff = -1;

    private static int mobPartnerCutOff = -1;

    private static int adZerkCutOff = -1;

    private static int leadBoltCutOff = -1;

    private static int adIQuityCutOff = -1;

    private static int amazonCutOff = -1;

    private static int staticAdCutOff = -1;

    private static boolean percentagesInitialized = false;

    /**
     * Position reached in the fallback order; it is static, so all instances advance the same
     * counter.
     */
    private static int currentNetworkIndex = 0;

    private static LeadBoltNetwork leadBoltNetwork;

    private static MobPartnerNetwork mobPartnerNetwork;

    private static AdZerkNetwork adZerkNetwork;

    private static EmptyAdNetwork adIQuityNetwork;

    private static AmazonNetwork amazonNetwork;

    private static final int maxNetworkIndex;

    static
    {
        // Sets the upper bound of the fallback loop; with one provider, max(1, 7) gives 7.
        maxNetworkIndex = Math.max(getProviderCount(), 7);
    }

    static void releaseProviders()
    {
        if (adMobNetwork != null)
        {
        }

        if (mobPartnerNetwork != null)
        {
        }

        if (adZerkNetwork != null)
        {
        }

        if (leadBoltNetwork != null)
        {
        }

        if (adIQuityNetwork != null)
        {
        }

        if (amazonNetwork != null)
        {
        }

        if (staticAdNetwork != null)
        {
        }
    }

    static void checkProviders()
    {
        if (adMobNetwork != null)
        {
        }

        if (mobPartnerNetwork != null)
        {
        }

        if (adZerkNetwork != null)
        {
        }

        if (leadBoltNetwork != null)
        {
        }

        if (adIQuityNetwork != null)
        {
        }

        if (amazonNetwork != null)
        {
        }

        if (staticAdNetwork != null)
        {
        }
    }

    static void verifyProviders()
    {
        if (adMobNetwork != null)
        {
        }

        if (mobPartnerNetwork != null)
        {
        }

        if (adZerkNetwork != null)
        {
        }

        if (leadBoltNetwork != null)
        {
        }

        if (adIQuityNetwork != null)
        {
        }

        if (amazonNetwork != null)
        {
        }

        if (staticAdNetwork != null)
        {
        }
    }

    /**
     * AdMob always counts as one provider, and LeadBolt adds one only when enabled, so the current
     * result is 1.
     */
    private static int getProviderCount()
    {
        int count = 1;

        if (leadBoltEnabled)
        {
            count++;
        }

        return count;
    }

    /**
     * Creates the shared AdMob instance on first use and returns that same cached object on later
     * calls.
     */
    private static AdNetwork getAdMobNetwork()
    {
        if (adMobNetwork == null)
        {
            adMobNetwork = new AdMobNetwork();
        }

        return adMobNetwork;
    }

    private static AdNetwork getLeadBoltNetwork()
    {
        if (leadBoltNetwork == null)
        {
            leadBoltNetwork = new LeadBoltNetwork();
        }

        return leadBoltNetwork;
    }

    public final AdNetwork selectAdNetwork()
    {
        AdNetwork adNetwork = null;

        if (percentagesEnabled)
        {
            Random random = new Random();
            // Draws a value in 0..99, which is compared against the cumulative cut-offs below.
            int scaledRandom = random.nextInt(100);

            int networkCount = getProviderCount();
            // Sums the enabled percentages. With the -1 defaults the sum is -1 on the first call,
            // which forces the even split below.
            int totalProb = adMobPercentage + 0;

            if (leadBoltEnabled)
            {
                totalProb += leadBoltPercentage;
            }

            if (totalProb != 100)
            {
                if (networkCount > 0)
                {
                    // Splits 100 evenly and gives the remainder to AdMob. With 1 provider the
                    // split is 100 and the remainder 0, so AdMob gets 100. With 2 providers each
                    // would get 50.
                    int leftOver = 100 % networkCount;

                    int split;

                    if (networkCount != 1)
                    {
                        split = 100 / networkCount;
                    }
                    else
                    {
                        split = 100;
                    }

                    adMobPercentage = leftOver + split;

                    if (leadBoltEnabled)
                    {
                        leadBoltPercentage = 0 + split;
                    }
                }
            }


            if (!percentagesInitialized)
            {
                int start = 0;

                // AdMob covers draws in [0, adMobPercentage), and LeadBolt covers the next
                // leadBoltPercentage values. With AdMob at 100, every draw from 0 to 99 picks
                // AdMob.
                adMobCutOff = start + adMobPercentage;
                start += adMobPercentage;

                if (leadBoltEnabled)
                {
                    leadBoltCutOff = start + leadBoltPercentage;
                    start += leadBoltPercentage;
                }
            }

            // If no cut-off covers the draw, adNetwork stays null and null is returned to the
            // caller.
            if (scaledRandom < adMobCutOff)
            {
                adNetwork = getAdMobNetwork();
            }
            else if (leadBoltEnabled && scaledRandom < leadBoltCutOff)
            {
                adNetwork = getLeadBoltNetwork();
            }

            // A chosen network starts a fresh fallback order: the index goes back to 0, and this
            // selector is registered to hear when that network fails.
            if (adNetwork != null)
            {
                currentNetworkIndex = 0;
                adNetwork.fallbackCallback = this;
                adNetwork.isFallback = false;
            }
        }

        return adNetwork;
    }

    /**
     * Runs through FallbackCallback when the current network gives up on thisAdView. It advances
     * the shared index and takes the first network whose slot lies between the new index and
     * maxNetworkIndex.
     */
    @Override
    public final void loadNextNetwork(final View thisAdView)
    {
        // A null view leaves nothing to replace, so the index is not advanced.
        if (thisAdView != null)
        {
            AdNetwork nextAdNetwork = null;

            // The index is stored before the scan, so each call moves on by one even when no
            // network is found.
            int i = currentNetworkIndex + 1;
            currentNetworkIndex = i;

            for (; i <= maxNetworkIndex; i++)
            {
                // Slot 1 maps to AdMob and slot 3 to LeadBolt; other slots give nothing. For
                // example, after selection sets the index to 0, the first fallback scans from 1
                // and gets AdMob. The next call scans 2 through 7, finds no slot and loads
                // nothing.
                if (i == 1)
                {
                    nextAdNetwork = getAdMobNetwork();
                    break;
                }

                if (leadBoltEnabled && i == 3)
                {
                    nextAdNetwork = getLeadBoltNetwork();
                    break;
                }
            }

            if (nextAdNetwork != null)
            {
                nextAdNetwork.fallbackCallback = this;
                nextAdNetwork.isFallback = false;
            }

            // thisAdView is swapped for a view inflated from the next network's layout, and the ad
            // loads only when that swap returns a view.
            if (nextAdNetwork != null)
            {
                final int layoutResId = nextAdNetwork.getLayoutResId();

                final View replacementView = ViewReplacer.replaceView(thisAdView, layoutResId);

                if (replacementView != null)
                {
                    nextAdNetwork.loadAd(replacementView);
                }
            }
        }
    }

    /**
     * Puts the fallback position back at the start, so the next loadNextNetwork call begins its
     * scan at slot 1.
     */
    @Override
    public final void reset()
    {
        currentNetworkIndex = 0;
    }
}
