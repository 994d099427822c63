package com.mivorio.dev24266.app262694;

/**
 * Held by AdConfigState; the app keeps no settings in it yet.
 */
public final class AdAnalyticsTracker
{
}
