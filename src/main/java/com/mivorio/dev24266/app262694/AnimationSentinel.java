/*
 * Empty marker type whose package-private constructor limits creation to this package.
 */
package com.mivorio.dev24266.app262694;

public final class AnimationSentinel {
	AnimationSentinel() {
	}
}
