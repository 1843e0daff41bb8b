package com.android.wallpaper.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base of the wallpapers the picker can show: the colour shown while the wallpaper loads.
 */
public abstract class WallpaperInfo implements Parcelable {
    public int placeholderColor;

    public WallpaperInfo(Parcel parcel) {
        // Every subclass reads this first through super(parcel), so writeToParcel must also write
        // it first.
        this.placeholderColor = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(placeholderColor);
    }
}
