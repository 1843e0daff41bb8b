package com.android.wallpaper.model;

import android.os.Parcel;

import unnamed.MultiTypeParcelCreator;

/**
 * A wallpaper shipped as a resource of an app: the app's package and the resources of its
 * thumbnail and of the full image. The creator reads those three after the base part.
 */
public final class AppResourceWallpaperInfo extends WallpaperInfo {
    public static final Creator<AppResourceWallpaperInfo> CREATOR = new MultiTypeParcelCreator(7);

    public String packageName;
    public int thumbResId;
    public int fullResId;

    public AppResourceWallpaperInfo(Parcel parcel) {
        super(parcel);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The base part comes first. The creator reads placeholderColor before these three fields,
        // so this order must match the creator field for field.
        super.writeToParcel(parcel, flags);
        parcel.writeString(packageName);
        parcel.writeInt(thumbResId);
        parcel.writeInt(fullResId);
    }
}
