package com.mivorio.dev24266.app262694;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

	class SlidingPanel$SavedState extends View.BaseSavedState {
	    public static final Parcelable.Creator CREATOR = new SavedStateCreator();

	    int value;

	    private SlidingPanel$SavedState(Parcel in) {
	      super(in);
	      // Reads value after the base state, mirroring writeToParcel. Changing the order on only
	      // one side misreads the parcel.
	      value = in.readInt();
	    }

	    /**
	     * The byte argument is ignored; it only gives package-level access to the private
	     * constructor.
	     */
	    SlidingPanel$SavedState(Parcel in, byte unused) {
	      this(in);
	    }

	    @Override
	    public void writeToParcel(Parcel out, int flags) {
	      super.writeToParcel(out, flags);
	      out.writeInt(value);
	    }

	}
