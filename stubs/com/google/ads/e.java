package com.google.ads;

/**
 * Stand-in for the AdMob SDK's error code (the SDK is not served here).
 */
public enum e {
    NO_FILL
}
