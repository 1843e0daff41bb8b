package com.midelor.clean.model;

import android.os.Parcel;

import unnamed.MultiTypeParcelCreator;

/**
 * A running app process: whether it is in the foreground and the uid it runs under.
 */
public class AndroidAppProcess extends AndroidProcess {
    public static final Creator<AndroidAppProcess> CREATOR = new MultiTypeParcelCreator(3);

    public final boolean foreground;
    public final int uid;

    public AndroidAppProcess(Parcel parcel) {
        super(parcel);
        // Fields are read in the order writeToParcel writes them: the parent's name and pid, then
        // foreground, then uid.
        this.foreground = parcel.readByte() != 0;
        this.uid = parcel.readInt();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // The boolean travels as one byte, 1 for true and 0 for false.
        parcel.writeByte((byte) (foreground ? 1 : 0));
        parcel.writeInt(uid);
    }
}
