/*
 * Three static methods that do nothing, so callers can call them at any time to no effect.
 */
package com.mivorio.dev24266.app262694;

/**
 * Hooks for ad events; the app tracks none of them yet.
 */
public final class AdEventTracker
{
    static void trackStop()
    {
    }

    static void trackBackPressed()
    {
    }

    static void trackResume()
    {
    }
}
