/*
 * The three ad placement directions; AdManager.showAd always passes NONE.
 */
package com.mivorio.dev24266.app262694;

public enum Direction { NONE, DOWN, UP }
