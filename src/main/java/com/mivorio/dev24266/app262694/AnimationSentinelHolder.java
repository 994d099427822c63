/*
 * Holds one shared AnimationSentinel, built when this class is first initialised.
 */
package com.mivorio.dev24266.app262694;

final class AnimationSentinelHolder {
    public static final AnimationSentinel sentinel = new AnimationSentinel();
}
