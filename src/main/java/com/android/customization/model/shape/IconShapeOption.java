/*
 * A parcelable icon-shape choice that holds a title, a drawable id and a shape string. Parceling
 * writes these three fields and reads them back in the same order. The stroke and color fields are
 * not carried, so after a round trip they return to their field defaults. The option methods
 * return fixed values, except isPrimeOption, which depends on the shape string.
 */
package com.android.customization.model.shape;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Keep;

import unnamed.OptionContext;
import unnamed.OptionCreator;

@Keep
public class IconShapeOption implements Parcelable {
    public static final Parcelable.Creator<IconShapeOption> CREATOR = new OptionCreator(5);
    public int drawableId = 0;
    public boolean strokeShape = false;
    public boolean autoFitColor = false;
    public int strokeColor = -1;
    public String title;
    public String shapeString;

    /**
     * Reads must follow writeToParcel's order exactly: title, then drawableId, then shapeString.
     */
    public IconShapeOption(Parcel parcel) {
        this.title = parcel.readString();
        this.drawableId = parcel.readInt();
        this.shapeString = parcel.readString();
    }

    public IconShapeOption(String str, int i, String shapeString) {
        this.title = str;
        this.drawableId = i;
        this.shapeString = shapeString;
    }

    public String getTitle() {
        return this.title;
    }

    public void bindThumbnailTile(View view) {
    }

    public boolean isActive(OptionContext optionContext) {
        return true;
    }

    public int getLayoutResId() {
        return 0;
    }

    public boolean isPrimeOption() {
        // This is true for every shape string except "squircle", and that includes null:
        // TextUtils.equals(null, "squircle") is false, so a null shapeString counts as prime.
        return !TextUtils.equals(this.shapeString, "squircle");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.title);
        parcel.writeInt(this.drawableId);
        parcel.writeString(this.shapeString);
    }
}
