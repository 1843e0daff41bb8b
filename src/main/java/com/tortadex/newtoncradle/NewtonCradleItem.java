package com.tortadex.newtoncradle;

import android.os.Parcel;

import com.tortadex.LiveEffectItem;

/** A Newton's cradle of the user's pictures (or bundled ones), with their size and shape. */
public class NewtonCradleItem extends LiveEffectItem {

    public static final Creator<NewtonCradleItem> CREATOR = new Creator<NewtonCradleItem>() {
        @Override
        public NewtonCradleItem createFromParcel(Parcel parcel) {
            NewtonCradleItem item = new NewtonCradleItem(parcel);
            // Reads picSize and then picShape after the base part, in the order writeToParcel
            // writes them. A change on one side needs the same change on the other.
            item.picSize = parcel.readFloat();
            item.picShape = parcel.readInt();
            return item;
        }

        @Override
        public NewtonCradleItem[] newArray(int size) {
            return new NewtonCradleItem[size];
        }
    };

    public float picSize = 1.0f;
    public int picShape;

    public NewtonCradleItem(int imageRes, int title, String name) {
        super(imageRes, title, name);
    }

    public NewtonCradleItem(String name) {
        super(name);
    }

    /**
     * Reads only the base part. CREATOR reads picSize and picShape after it.
     */
    public NewtonCradleItem(Parcel parcel) {
        super(parcel);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeFloat(picSize);
        parcel.writeInt(picShape);
    }
}
