package com.midelor.clean.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

import unnamed.ParcelCreator;

/**
 * A file under /proc with the text it held when it was read.
 */
public class ProcFile extends File implements Parcelable {
    public static final Creator<ProcFile> CREATOR = new ParcelCreator(19);

    public final String content;

    public ProcFile(Parcel parcel) {
        // The path comes first because the File constructor needs it. A null path throws
        // NullPointerException.
        super(parcel.readString());
        this.content = parcel.readString();
    }

    @Override
    public long length() {
        // This is the number of characters held in content, not the size on disk. A null content
        // throws here.
        return content.length();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(getAbsolutePath());
        parcel.writeString(content);
    }
}
