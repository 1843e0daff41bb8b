package com.midelor.clean.model;

import android.os.Parcel;

import java.util.ArrayList;

import unnamed.MultiTypeParcelCreator;

/**
 * The /proc/[pid]/cgroup file of a process: the control groups it belongs to.
 */
public final class Cgroup extends ProcFile {
    public static final Creator<Cgroup> CREATOR = new MultiTypeParcelCreator(11);

    public final ArrayList<ControlGroup> groups;

    public Cgroup(Parcel parcel) {
        super(parcel);
        // The list comes after the ProcFile's path and content. A list written as null is read
        // back as null.
        this.groups = parcel.createTypedArrayList(ControlGroup.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeTypedList(groups);
    }
}
