/*
 * Rebuilds LockPatternView.SavedState objects from a parcel, and arrays of them, when the
 * framework restores saved view state.
 */
package com.welrovan.extra.lock;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new LockPatternView.SavedState(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LockPatternView.SavedState[size];
    }
}
