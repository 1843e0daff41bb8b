/*
 * Holds one icon decoration choice (title, scale, x/y offset, an IconMarkBean and an index) and
 * carries it across a Parcel or out to JSON through Gson. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them: title, decIds, scale, offsetX, offsetY, mark,
 * index. Any field added to one of them must be added at the same position in the other, or every
 * later read shifts. CREATOR hands reconstruction to OptionCreator with argument 1.
 */
package com.android.customization.model.decorator;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Keep;

import com.google.gson.Gson;

import java.util.Objects;

import unnamed.OptionContext;
import unnamed.OptionCreator;

@Keep
public class IconDecOption implements Parcelable {

    public static final Creator<IconDecOption> CREATOR = new OptionCreator(1);
    public float decScale = 1.0f;
    public float offsetX = 0.0f;
    public float offsetY = 0.0f;
    public String decTitle;
    @Deprecated
    public int[] decIds;
    public IconMarkBean iconMarkBean;
    /**
     * 0xFFFFFFFF is the int -1, so index starts at -1 until a caller sets it.
     */
    public int index = 0xFFFFFFFF;
    /**
     * primeTag is neither parceled nor copied, so it comes back false after a Parcel round trip or
     * the copy constructor; Gson still includes it in toJson because it serializes non-transient
     * private fields.
     */
    private boolean primeTag;

    public IconDecOption(Parcel parcel) {
        this.decTitle = parcel.readString();
        this.decIds = parcel.createIntArray();
        this.decScale = parcel.readFloat();
        this.offsetX = parcel.readFloat();
        this.offsetY = parcel.readFloat();
        this.iconMarkBean = parcel.readParcelable(IconMarkBean.class.getClassLoader());
        this.index = parcel.readInt();
    }

    public IconDecOption() {

    }

    /**
     * Gives the option a fresh IconMarkBean so iconMarkBean is never null on this path.
     */
    public IconDecOption(String decTitle, int[] decIds) {
        this.decTitle = decTitle;
        this.decIds = decIds;
        this.iconMarkBean = new IconMarkBean();
    }

    /**
     * Copies everything except decIds and primeTag; iconMarkBean is the same object, shared with
     * the source, so changing it through one option changes the other.
     */
    public IconDecOption(IconDecOption iconDecOption) {
        this.decTitle = iconDecOption.decTitle;
        this.decScale = iconDecOption.decScale;
        this.offsetX = iconDecOption.offsetX;
        this.offsetY = iconDecOption.offsetY;
        this.index = iconDecOption.index;
        this.iconMarkBean = iconDecOption.iconMarkBean;
    }

    /**
     * mark is stored as given and may be null.
     */
    public IconDecOption(String title, IconMarkBean mark) {
        this.decTitle = title;
        this.iconMarkBean = mark;
    }

    public String getTitle() {
        return this.decTitle;
    }

    public int getLayoutResId() {
        return 0;
    }

    public void bindThumbnailTile(View view) {

    }

    public boolean isActive(OptionContext optionContext) {
        return true;
    }

    public boolean isPrimeOption() {
        return this.primeTag;
    }

    public void setPrimeTag(boolean tag) {
        this.primeTag = tag;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.decTitle);
        parcel.writeIntArray(this.decIds);
        parcel.writeFloat(this.decScale);
        parcel.writeFloat(this.offsetX);
        parcel.writeFloat(this.offsetY);
        parcel.writeParcelable(this.iconMarkBean, 0);
        parcel.writeInt(this.index);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof IconDecOption) {
            IconDecOption iconDecOption = (IconDecOption) obj;
            // Equality looks only at title (null equals null via TextUtils), index and mark; two
            // options differing only in scale, offsets or decIds compare equal.
            return TextUtils.equals(this.decTitle, iconDecOption.decTitle) && this.index == iconDecOption.index && Objects.equals(this.iconMarkBean, iconDecOption.iconMarkBean);
        }
        return false;
    }
}
