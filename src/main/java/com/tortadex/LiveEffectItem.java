package com.tortadex;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One live effect: its list icon and title, its name (the key the configs and the pickers use),
 * the pictures it draws and its frame rate. Items built from the app's own resources are built in;
 * items read back from a saved config point at files.
 */
public class LiveEffectItem implements Parcelable {

    public static final Creator<LiveEffectItem> CREATOR = new Creator<LiveEffectItem>() {
        @Override
        public LiveEffectItem createFromParcel(Parcel parcel) {
            return new LiveEffectItem(parcel);
        }

        @Override
        public LiveEffectItem[] newArray(int size) {
            return new LiveEffectItem[size];
        }
    };

    /** Drawable shown in the effect lists, -1 for none. */
    public int imageRes;
    /** String id of the title, -1 for none. */
    public int title;
    public String name;
    public boolean builtIn;
    public String[] resourcePaths;
    /** Frames per second the engine draws this effect at. */
    public int frameRate = 40;
    /** When set, the engines read the user's values from the preferences instead of the item. */
    public boolean usePrefs;

    public LiveEffectItem(int imageRes, int title, String name) {
        this.imageRes = imageRes;
        this.title = title;
        this.name = name;
        // Items built from resource ids are always marked built in.
        this.builtIn = true;
    }

    public LiveEffectItem(String name) {
        this.imageRes = -1;
        this.title = -1;
        this.name = name;
        this.builtIn = false;
    }

    /**
     * Reads must follow writeToParcel field for field in the same order. A new field goes at the
     * same spot in both, or every later field reads wrong.
     */
    public LiveEffectItem(Parcel parcel) {
        imageRes = parcel.readInt();
        title = parcel.readInt();
        name = parcel.readString();
        // Booleans travel as one byte: nonzero is true.
        builtIn = parcel.readByte() != 0;
        // When a null array was written, this returns null, so resourcePaths can stay null.
        resourcePaths = parcel.createStringArray();
        frameRate = parcel.readInt();
        usePrefs = parcel.readByte() != 0;
    }

    public String getName() {
        return name;
    }

    /**
     * The frame rate the engine paces this effect's layer with.
     */
    public int getType() {
        return frameRate;
    }

    public void setResourcePaths(String[] paths) {
        resourcePaths = paths;
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(imageRes);
        parcel.writeInt(title);
        parcel.writeString(name);
        parcel.writeByte((byte) (builtIn ? 1 : 0));
        parcel.writeStringArray(resourcePaths);
        parcel.writeInt(frameRate);
        parcel.writeByte((byte) (usePrefs ? 1 : 0));
    }
}
