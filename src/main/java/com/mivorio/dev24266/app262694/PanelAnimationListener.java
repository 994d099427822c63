/*
 * Holds its SlidingPanel for as long as anything holds this listener, which keeps the panel
 * reachable while an animation refers to it.
 */
package com.mivorio.dev24266.app262694;

import android.view.animation.Animation;

/**
 * Animation listener of a SlidingPanel. The panel takes no action on its animation's events yet.
 */
final class PanelAnimationListener implements Animation.AnimationListener {
	final SlidingPanel panel;

	PanelAnimationListener(SlidingPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
