package com.mivorio.dev24266.app262694;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

/**
 * LinearLayout panel that reads its slide duration from the layout attributes
 * and loads a fade animation.
 */
public class SlidingPanel extends LinearLayout {

	private int duration = 300; // default duration is 300ms
	private boolean open = false; // default is closed
	private Animation slideAnimation = null;

	/**
	 * Animation listener of this panel.
	 */
	Animation.AnimationListener animationListener = new PanelAnimationListener(this);

	/**
	 * Instantiates a new sliding panel.
	 * 
	 * @param ctx
	 *            the context
	 * 
	 * @param attr
	 *            the attrs
	 * 
	 * @see retrieve duration from attributes... if no attribute then set to 300ms
	 */
	public SlidingPanel(Context ctx, AttributeSet attr) {
		super(ctx, attr);
		// Both default-style arguments are 0, so only attributes set on the layout tag are read,
		// with no theme fallback.
		TypedArray array = ctx.obtainStyledAttributes(attr, R.styleable.SlidingPanel, 0, 0);
		// Falls back to 300 when the layout sets no value, the same as the field default.
		duration = array.getInt(R.styleable.SlidingPanel_duration, 300);
		// The array is recycled right after reading and must not be touched again.
		array.recycle();

		// load animation from XML
		slideAnimation = AnimationUtils.loadAnimation(ctx, R.anim.fade);
	}

	static class SavedState extends View.BaseSavedState {
		public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();

		int value;

		SavedState(Parcel in) {
			super(in);
			// Reads value after the base state, mirroring writeToParcel. Changing the order on only
			// one side misreads the parcel.
			value = in.readInt();
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeInt(value);
		}
	}
}
