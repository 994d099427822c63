package com.mivorio.dev24266.app262694;

/**
 * Attribute arrays of the app's own views, as aapt declares them.
 */
final class Styleable {
	/**
	 * SlidingPanel's attributes; index 0 is its slide duration.
	 */
	static final int[] SlidingPanel = R.styleable.SlidingPanel;
}
