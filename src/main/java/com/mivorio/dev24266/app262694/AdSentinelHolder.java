/*
 * Holds the single shared AdSentinel, created when this class is first initialised.
 */
package com.mivorio.dev24266.app262694;

final class AdSentinelHolder {
    public static final AdSentinel sentinel = new AdSentinel();
}
