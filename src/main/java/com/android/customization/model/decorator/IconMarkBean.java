package com.android.customization.model.decorator;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import unnamed.OptionCreator;

/**
 * The mark an icon back or decoration option carries. It holds no values of its own, so every
 * mark equals every other and a parcel carries nothing for it.
 */
@Keep
public class IconMarkBean implements Parcelable {
    public static final Creator<IconMarkBean> CREATOR = new OptionCreator(2);

    public IconMarkBean() {
    }

    /**
     * Reads nothing, because writeToParcel writes nothing. A field added later has to be written
     * and read in both places, in the same order.
     */
    public IconMarkBean(Parcel parcel) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof IconMarkBean;
    }

    @Override
    public int hashCode() {
        // A constant, so all marks hash alike, in line with equals treating every mark as equal.
        return IconMarkBean.class.hashCode();
    }
}
