/*
 * Describes one icon back choice: title, scale, x/y offset, mask scale, an IconMarkBean and an
 * index. It moves through a Parcel in a fixed order: title, scale, offsetX, offsetY, maskScale,
 * mark, index. The read constructor and writeToParcel must keep that order in step. The deprecated
 * backIds and iconMaskId, and the primeTag flag, are never written, so a rebuilt option has them
 * at their Java defaults. CREATOR delegates to OptionCreator with argument 0.
 */
package com.android.customization.model.iconback;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Keep;

import com.android.customization.model.decorator.IconMarkBean;

import java.util.Objects;

import unnamed.OptionContext;
import unnamed.OptionCreator;

@Keep
public class IconBackOption implements Parcelable {

    public static final Creator<IconBackOption> CREATOR = new OptionCreator(0);
    @Deprecated
    public int[] backIds;
    @Deprecated
    public int iconMaskId;
    public float scale = 1.0f;
    public float offsetX = 0.0f;
    public float offsetY = 0.0f;
    public float maskScale = 1.0f;
    public String backTitle;
    public IconMarkBean iconMarkBean;
    /**
     * 0xFFFFFFFF is the int -1, the index value until set.
     */
    public int index = 0xFFFFFFFF;
    private boolean primeTag;

    public IconBackOption(Parcel reply) {
        this.backTitle = reply.readString();
        this.scale = reply.readFloat();
        this.offsetX = reply.readFloat();
        this.offsetY = reply.readFloat();
        this.maskScale = reply.readFloat();
        this.iconMarkBean = reply.readParcelable(IconMarkBean.class.getClassLoader());
        this.index = reply.readInt();
    }

    /**
     * Supplies a new IconMarkBean so the mark is non-null, unlike the two-argument constructor,
     * which stores whatever it is given.
     */
    public IconBackOption(String backTitle) {
        this.backTitle = backTitle;
        this.iconMarkBean = new IconMarkBean();
    }

    public IconBackOption(String backTitle, IconMarkBean iconMarkBean) {
        this.backTitle = backTitle;
        this.iconMarkBean = iconMarkBean;
    }

    /**
     * Copies every parceled field; iconMarkBean is shared by reference, while the deprecated ids
     * and primeTag are left at defaults.
     */
    public IconBackOption(IconBackOption option) {
        this.backTitle = option.backTitle;
        this.iconMarkBean = option.iconMarkBean;
        this.scale = option.scale;
        this.offsetX = option.offsetX;
        this.offsetY = option.offsetY;
        this.maskScale = option.maskScale;
        this.index = option.index;
    }

    public String getTitle() {
        return this.backTitle;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.backTitle);
        dest.writeFloat(this.scale);
        dest.writeFloat(this.offsetX);
        dest.writeFloat(this.offsetY);
        dest.writeFloat(this.maskScale);
        dest.writeParcelable(this.iconMarkBean, 0);
        dest.writeInt(this.index);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof IconBackOption) {
            IconBackOption iconBackOption = (IconBackOption) obj;
            // Scale, offsets and maskScale take no part in equality; only title, mark and index
            // decide it.
            return TextUtils.equals(this.backTitle, iconBackOption.backTitle) && Objects.equals(this.iconMarkBean, iconBackOption.iconMarkBean) && this.index == iconBackOption.index;
        }
        return false;
    }
}
