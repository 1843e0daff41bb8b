package com.tortadex.rgbLight;

import android.os.Parcel;

import com.tortadex.LiveEffectItem;

import unnamed.MultiTypeParcelCreator;

/**
 * A glow that breathes along the screen border: its colours, the time of one breath, the width of
 * the glow and how far along the border it reaches (breathHeight, 0.1 to 1).
 */
public class BreathLightItem extends LiveEffectItem {

    public static final Creator<BreathLightItem> CREATOR = new MultiTypeParcelCreator(10);

    public int[] colors;
    public int cycleTime = 4000;
    public int breathWidth = 32;
    public float breathHeight = 0.8f;
    /** Where in its breath the light starts, 0 to 1. */
    public float progress;
    /** 0 uses all colours in turn, n > 0 uses colour scheme n. */
    public int colorMode;

    public BreathLightItem(int imageRes, int title, String name, int[] colors) {
        super(imageRes, title, name);
        this.colors = colors;
    }

    /**
     * Colours stay null with this constructor.
     */
    public BreathLightItem(String name) {
        super(name);
    }

    /** Reads the common part and the colour mode; the creator reads the light settings. */
    public BreathLightItem(Parcel parcel) {
        super(parcel);
        colorMode = parcel.readInt();
        progress = parcel.readFloat();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order must match reading: the common part, colorMode and progress here, then
        // colours, width, height, cycle time and usePrefs as one byte, which the creator reads.
        super.writeToParcel(parcel, flags);
        parcel.writeInt(colorMode);
        parcel.writeFloat(progress);
        parcel.writeIntArray(colors);
        parcel.writeInt(breathWidth);
        parcel.writeFloat(breathHeight);
        parcel.writeInt(cycleTime);
        parcel.writeByte((byte) (usePrefs ? 1 : 0));
    }
}
