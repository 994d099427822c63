/*
 * Empty marker type with a package-private constructor, so only this package creates instances.
 */
package com.mivorio.dev24266.app262694;

public final class AdSentinel {
	AdSentinel() {
	}
}
