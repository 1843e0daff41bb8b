package com.android.wallpaper.model;

import android.os.Parcel;

import java.util.List;

import unnamed.MultiTypeParcelCreator;

/**
 * The wallpaper set now: its attribution lines, which screens it is on (wallpaperFlag), the
 * link and collection it came from, and the label and icon of its action. The creator reads
 * those after the base part.
 */
public final class CurrentWallpaperInfoVN extends WallpaperInfo {
    public static final Creator<CurrentWallpaperInfoVN> CREATOR = new MultiTypeParcelCreator(18);

    public List<String> attributions;
    public int wallpaperFlag;
    public String actionUrl;
    public String collectionId;
    public int actionLabelRes;
    public int actionIconRes;

    public CurrentWallpaperInfoVN(Parcel parcel) {
        super(parcel);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The base part comes first, then these fields in exactly this order. The creator reads
        // them back the same way, so a change here needs the same change there.
        super.writeToParcel(parcel, flags);
        parcel.writeStringList(attributions);
        parcel.writeInt(wallpaperFlag);
        parcel.writeString(actionUrl);
        parcel.writeString(collectionId);
        parcel.writeInt(actionLabelRes);
        parcel.writeInt(actionIconRes);
    }
}
