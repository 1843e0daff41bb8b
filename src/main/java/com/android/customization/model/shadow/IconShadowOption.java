/*
 * Bundles five shadow settings for an icon, one ShadowConfig per kind, each tagged with the
 * matching type constant. The default constructor builds all five with ShadowConfig defaults, then
 * gives the long shadow its own radius and offsets. The Parcel path writes and reads the five
 * configs in a fixed order (logo in, logo out, bg in, bg out, long). Each ShadowConfig in turn
 * writes type, offsets, radius, color and the enable flag. CREATOR delegates to OptionCreator with
 * argument 4.
 */
package com.android.customization.model.shadow;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.Keep;

import unnamed.OptionContext;
import unnamed.OptionCreator;

@Keep
public class IconShadowOption implements Parcelable {

    /**
     * These values match the type argument each ShadowConfig gets in both constructors, e.g.
     * bgInShadow is built with 3.
     */
    public static final int BG_IN_SHADOW = 3;
    public static final int BG_OUT_SHADOW = 4;

    public static final int LOGO_IN_SHADOW = 1;
    public static final int LOGO_LONG_SHADOW = 5;
    public static final int LOGO_OUT_SHADOW = 2;
    public static final Creator<IconShadowOption> CREATOR = new OptionCreator(4);
    public ShadowConfig logoInShadow;

    public ShadowConfig logoOutShadow;

    public ShadowConfig bgInShadow;

    public ShadowConfig bgOutShadow;

    public ShadowConfig logoLongShadow;

    public IconShadowOption() {
        this.logoInShadow = new ShadowConfig(1);
        this.logoOutShadow = new ShadowConfig(2);
        this.bgInShadow = new ShadowConfig(3);
        this.bgOutShadow = new ShadowConfig(4);
        this.logoLongShadow = new ShadowConfig(5);

        // The long shadow moves from the defaults of radius 20 and offsets 0,0 to radius 100 and
        // offsets 45,255; the other four keep radius 20, offsets 0 and enable false.
        ShadowConfig longShadowConfig = this.logoLongShadow;
        longShadowConfig.radius = 100;
        longShadowConfig.offsetX = 45;
        longShadowConfig.offsetY = 255;
    }

    /**
     * The five defaults built first are at once replaced by the configs read from the Parcel, so
     * what survives is exactly what writeToParcel stored.
     */
    public IconShadowOption(Parcel parcel) {
        this.logoInShadow = new ShadowConfig(1);
        this.logoOutShadow = new ShadowConfig(2);
        this.bgInShadow = new ShadowConfig(3);
        this.bgOutShadow = new ShadowConfig(4);
        this.logoLongShadow = new ShadowConfig(5);
        this.logoInShadow = parcel.readParcelable(ShadowConfig.class.getClassLoader());
        this.logoOutShadow = parcel.readParcelable(ShadowConfig.class.getClassLoader());
        this.bgInShadow = parcel.readParcelable(ShadowConfig.class.getClassLoader());
        this.bgOutShadow = parcel.readParcelable(ShadowConfig.class.getClassLoader());
        this.logoLongShadow = parcel.readParcelable(ShadowConfig.class.getClassLoader());
    }

    public String getTitle() {
        return "";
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
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Unlike the other options, the caller's flags are passed on to each nested config rather
        // than 0.
        dest.writeParcelable(this.logoInShadow, flags);
        dest.writeParcelable(this.logoOutShadow, flags);
        dest.writeParcelable(this.bgInShadow, flags);
        dest.writeParcelable(this.bgOutShadow, flags);
        dest.writeParcelable(this.logoLongShadow, flags);
    }

    @Keep
    public static class ShadowConfig implements Parcelable {

        public static final Creator<ShadowConfig> CREATOR = new ShadowConfigCreator();
        /**
         * Defaults to 1 (LOGO_IN_SHADOW) only when no type is given; both constructors overwrite
         * it.
         */
        public int type = 1;

        public int offsetX = 0;

        public int offsetY = 0;

        public int radius = 20;

        /**
         * -16777216 is 0xFF000000 written as a signed int.
         */
        public int color = -16777216;

        public boolean enable = false;

        /**
         * Reads in the same order writeToParcel writes; the enable byte turns back into true for
         * any nonzero value.
         */
        public ShadowConfig(Parcel parcel) {
            this.type = parcel.readInt();
            this.offsetX = parcel.readInt();
            this.offsetY = parcel.readInt();
            this.radius = parcel.readInt();
            this.color = parcel.readInt();
            this.enable = parcel.readByte() != 0;
        }

        public ShadowConfig(int type) {
            this.type = type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.type);
            dest.writeInt(this.offsetX);
            dest.writeInt(this.offsetY);
            dest.writeInt(this.radius);
            dest.writeInt(this.color);
            // The boolean goes out as a single byte, 1 for true and 0 for false.
            dest.writeByte(this.enable ? (byte) 1 : 0);
        }
    }
}
