package com.android.wallpaper.model;

import android.os.Parcel;

import unnamed.MultiTypeParcelCreator;

/**
 * The system's default wallpaper; it carries only the base part.
 */
public final class DefaultWallpaperInfo extends WallpaperInfo {
    public static final Creator<DefaultWallpaperInfo> CREATOR = new MultiTypeParcelCreator(22);

    public DefaultWallpaperInfo(Parcel parcel) {
        // Only placeholderColor is read, which matches the inherited writeToParcel.
        super(parcel);
    }
}
