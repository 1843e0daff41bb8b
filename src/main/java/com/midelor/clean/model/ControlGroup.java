package com.midelor.clean.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.MultiTypeParcelCreator;

/**
 * One line of a cgroup file: the hierarchy id, its subsystems and the group path.
 */
public final class ControlGroup implements Parcelable {
    public static final Creator<ControlGroup> CREATOR = new MultiTypeParcelCreator(16);

    public final int id;
    public final String subsystems;
    public final String group;

    public ControlGroup(Parcel parcel) {
        // The read order must match writeToParcel: id, then subsystems, then group.
        this.id = parcel.readInt();
        this.subsystems = parcel.readString();
        this.group = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(id);
        parcel.writeString(subsystems);
        parcel.writeString(group);
    }

    @Override
    public String toString() {
        // The fields are joined back into the cgroup line form. Id 3, subsystems "cpu" and group
        // "/bg" give "3:cpu:/bg".
        return id + ":" + subsystems + ":" + group;
    }
}
