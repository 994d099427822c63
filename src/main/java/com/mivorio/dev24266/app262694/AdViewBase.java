package com.mivorio.dev24266.app262694;

/**
 * Base of the ad view holders; AdViewStub adds nothing to it.
 */
public class AdViewBase {
}
