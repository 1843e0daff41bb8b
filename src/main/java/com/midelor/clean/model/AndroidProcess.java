package com.midelor.clean.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.MultiTypeParcelCreator;

/**
 * A running process: its name and process id.
 */
public class AndroidProcess implements Parcelable {
    public static final Creator<AndroidProcess> CREATOR = new MultiTypeParcelCreator(4);

    public final String name;
    public final int pid;

    public AndroidProcess(Parcel parcel) {
        // The read order must match writeToParcel, name first and then pid, or every field after
        // that is misread.
        this.name = parcel.readString();
        this.pid = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
        parcel.writeInt(pid);
    }
}
