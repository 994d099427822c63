/*
 * TextView whose isFocused check always succeeds, while losses of view focus and window focus are
 * dropped before reaching TextView, so its focus-loss handling never runs.
 */
package com.mivorio.dev24266.app262694;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that always reports itself as focused and only passes focus gains on to the base class.
 */
public class ScrollingTextView extends TextView {

	@Override
	public boolean isFocused() {
	    return true;
	}

	@Override
	protected void onFocusChanged(boolean focused, int direction,
			Rect previouslyFocusedRect) {
		// A false value returns without calling super, which leaves TextView in its focused state.
		if (focused) {
			super.onFocusChanged(focused, direction, previouslyFocusedRect);
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		if (hasWindowFocus) {
			super.onWindowFocusChanged(hasWindowFocus);
		}
	}

	/**
	 * Only the attribute-taking constructors exist, so the view is built from layout XML.
	 */
	public ScrollingTextView (Context context, AttributeSet attrs, int defStyle) 
		{
		super(context, attrs, defStyle);
	}
	public ScrollingTextView (Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
