// Stand-in for com.daasuu.mp4compose (Mp4Composer-android), which no registry here serves: only
// the parcelable crop settings of a video that the app's shared parcel creator builds.
package com.daasuu.mp4compose;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * How a video is placed in its frame: scale, rotation, offset and the size of the video.
 */
public class FillModeCustomItem implements Parcelable {
    public static final Creator<FillModeCustomItem> CREATOR = new Creator<FillModeCustomItem>() {
        @Override
        public FillModeCustomItem createFromParcel(Parcel parcel) {
            return new FillModeCustomItem(parcel);
        }

        @Override
        public FillModeCustomItem[] newArray(int size) {
            return new FillModeCustomItem[size];
        }
    };

    private final float scale;
    private final float rotate;
    private final float translateX;
    private final float translateY;
    private final float videoWidth;
    private final float videoHeight;

    public FillModeCustomItem(Parcel parcel) {
        this.scale = parcel.readFloat();
        this.rotate = parcel.readFloat();
        this.translateX = parcel.readFloat();
        this.translateY = parcel.readFloat();
        this.videoWidth = parcel.readFloat();
        this.videoHeight = parcel.readFloat();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeFloat(scale);
        parcel.writeFloat(rotate);
        parcel.writeFloat(translateX);
        parcel.writeFloat(translateY);
        parcel.writeFloat(videoWidth);
        parcel.writeFloat(videoHeight);
    }
}
