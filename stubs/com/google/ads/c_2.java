package com.google.ads;

/**
 * Stand-in for the AdMob SDK's ad listener (the SDK is not served here): a() when an ad arrived,
 * a(e) when none came.
 */
public interface c_2 {
    void a();

    void a(e error);
}
