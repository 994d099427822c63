/*
 * Parcelable.Creator used when Android restores state; it leaves all reading to the SavedState
 * constructor that takes a Parcel.
 */
package com.mivorio.dev24266.app262694;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a SlidingPanel.SavedState from a Parcel, and makes arrays of it.
 */
final class SavedStateCreator implements Parcelable.Creator<SlidingPanel.SavedState> {

	@Override
	public SlidingPanel.SavedState createFromParcel(Parcel in) {
		return new SlidingPanel.SavedState(in);
	}

	@Override
	public SlidingPanel.SavedState[] newArray(int size) {
		// The array slots start out null; size is the caller's count.
		return new SlidingPanel.SavedState[size];
	}
}
