/*
 * A parcelable icon-stroke setting made of four flags, a stroke color and a stroke type.
 * writeToParcel emits six ints in a fixed order, with each flag written as 1 or 0. The Parcel
 * constructor reads them back in that same order. The no-argument constructor leaves every field
 * at its default. The option methods return fixed values.
 */
package com.android.customization.model.stroke;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.Keep;

import unnamed.OptionContext;
import unnamed.OptionCreator;

@Keep
public class IconStrokeOption implements Parcelable {
    /**
     * These are named strokeType values. The field's default of -1 matches neither of them.
     */
    public static final int STROKE_TYPE_NO_MONO_AUTO_FIT_COLOR_OPTION = 2;
    public static final int STROKE_TYPE_NO_MONO_AUTO_FIT_SOURCE_COLOR = 1;
    public static final Parcelable.Creator<IconStrokeOption> CREATOR = new OptionCreator(6);
    public boolean strokeShape = false;
    public boolean autoFitColor = false;
    public boolean autoFitColorOption = false;
    public boolean autoFitSourceColor = false;
    public int strokeColor = -1;
    public int strokeType = -1;

    @Override
    public int describeContents() {
        return 0;
    }

    public void bindThumbnailTile(View view) {
    }

    public boolean isActive(OptionContext optionContext) {
        return true;
    }

    public boolean isPrimeOption() {
        return false;
    }

    public int getLayoutResId() {
        return 0;
    }

    public String getTitle() {
        return "";
    }

    public IconStrokeOption() {
    }

    public IconStrokeOption(Parcel parcel) {
        // Any nonzero int reads as true, so the 1/0 encoding on the write side round-trips
        // exactly. The order must match writeToParcel field for field, or the values land in the
        // wrong fields.
        this.strokeShape = parcel.readInt() != 0;
        this.autoFitColor = parcel.readInt() != 0;
        this.strokeColor = parcel.readInt();
        this.autoFitColorOption = parcel.readInt() != 0;
        this.autoFitSourceColor = parcel.readInt() != 0;
        this.strokeType = parcel.readInt();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.strokeShape ? 1 : 0);
        parcel.writeInt(this.autoFitColor ? 1 : 0);
        parcel.writeInt(this.strokeColor);
        parcel.writeInt(this.autoFitColorOption ? 1 : 0);
        parcel.writeInt(this.autoFitSourceColor ? 1 : 0);
        parcel.writeInt(this.strokeType);
    }
}
