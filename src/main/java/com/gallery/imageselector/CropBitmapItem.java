package com.gallery.imageselector;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.MultiTypeParcelCreator;

/**
 * A picture picked in the image selector: where it is (uri and path), and once cropped, the
 * path of the cropped copy.
 */
public final class CropBitmapItem implements Parcelable {
    public static final Creator<CropBitmapItem> CREATOR = new MultiTypeParcelCreator(17);

    public Uri uri;
    public String path;
    public String croppedPath;
    public boolean cropped;

    public CropBitmapItem() {
    }

    public CropBitmapItem(Uri uri, String path) {
        this.uri = uri;
        this.path = path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The creator reads the fields back in this order: path, croppedPath, the cropped flag,
        // then uri. A change to one side needs the same change to the other.
        parcel.writeString(path);
        parcel.writeString(croppedPath);
        // The flag is written as a byte, 1 or 0.
        parcel.writeByte((byte) (cropped ? 1 : 0));
        parcel.writeParcelable(uri, flags);
    }
}
