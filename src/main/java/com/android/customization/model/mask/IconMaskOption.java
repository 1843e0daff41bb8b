/*
 * Holds one icon mask choice: a title, drawable id, mask name, scale and x/y offset. It is written
 * to a Parcel in the order title, drawableId, iconMaskName, scale, offsetX, offsetY, and the
 * Parcel constructor reads back in that same order. The three-argument constructor leaves scale at
 * 1 and both offsets at 0. CREATOR delegates to OptionCreator with argument 3.
 */
package com.android.customization.model.mask;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.Keep;

import unnamed.OptionContext;
import unnamed.OptionCreator;

@Keep
public class IconMaskOption implements Parcelable {

    public static final Creator<IconMaskOption> CREATOR = new OptionCreator(3);
    public int drawableId = 0;
    public String iconMaskName;
    public String title;
    public float scale = 1.0f;
    public float offsetX = 0.0f;

    public float offsetY = 0.0f;

    public IconMaskOption(Parcel parcel) {
        this.title = parcel.readString();
        this.drawableId = parcel.readInt();
        this.iconMaskName = parcel.readString();
        this.scale = parcel.readFloat();
        this.offsetX = parcel.readFloat();
        this.offsetY = parcel.readFloat();
    }

    /**
     * Strings are stored as given; null title or mask name is kept and later written to the Parcel
     * as a null string.
     */
    public IconMaskOption(String title, int drawableId, String iconMaskName) {
        this.title = title;
        this.drawableId = drawableId;
        this.iconMaskName = iconMaskName;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean isActive(OptionContext context) {
        return true;
    }

    public boolean isPrimeOption() {
        return false;
    }

    public int getLayoutResId() {
        return 0;
    }

    public void bindThumbnailTile(View view) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeInt(this.drawableId);
        dest.writeString(this.iconMaskName);
        dest.writeFloat(this.scale);
        dest.writeFloat(this.offsetX);
        dest.writeFloat(this.offsetY);
    }
}
