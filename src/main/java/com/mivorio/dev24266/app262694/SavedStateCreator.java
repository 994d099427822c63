package com.mivorio.dev24266.app262694;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a SlidingPanel$SavedState from a Parcel, and makes arrays of it.
 */
final class SavedStateCreator implements Parcelable.Creator {

	@Override
	public Object createFromParcel(Parcel in) {
		return new SlidingPanel$SavedState(in, (byte) 0);
	}

	@Override
	public Object[] newArray(int size) {
		return new SlidingPanel$SavedState[size];
	}
}
