package com.google.ads;

/**
 * Stand-in for the AdMob SDK's ad request (the SDK is not served here): only its error code.
 */
public final class AdRequest {
    public enum ErrorCode {
        /**
         * Only NO_FILL here; the SDK's enum has further codes.
         */
        NO_FILL
    }
}
