package com.tortadex.rgbLight;

import android.content.Context;
import android.os.Parcel;
import android.text.TextUtils;

import com.tortadex.LiveEffectItem;

import unnamed.ParcelCreator;
import unnamed.PrefsHelper;

/**
 * A running coloured light along the screen border: its colours, the time of one round, the
 * border shape and width, the corner radii and the cut-out (notch) around the camera.
 */
public class RGBLightItem extends LiveEffectItem {

    /**
     * Items of this class are rebuilt from a parcel by this creator.
     */
    public static final Creator<RGBLightItem> CREATOR = new ParcelCreator(20);

    public int[] colors;
    public int cycleTime = 2500;
    public int borderType;
    public int borderWidth = 10;
    public int topRadius = 30;
    public int bottomRadius = 30;
    public boolean enableNotch;
    public int notchTopWidth = 300;
    public int notchBottomWidth = 300;
    public int notchHeight = 100;
    public int notchTopRadius = 50;
    public int notchBottomRadius = 50;

    public RGBLightItem(int imageRes, int title, String name, int[] colors, int cycleTime, int borderType, int borderWidth) {
        super(imageRes, title, name);
        this.colors = colors;
        this.cycleTime = cycleTime;
        this.borderType = borderType;
        this.borderWidth = borderWidth;
    }

    public RGBLightItem(String name) {
        super(name);
    }

    /** Reads the common part; the creator reads the light settings that follow. */
    public RGBLightItem(Parcel parcel) {
        super(parcel);
    }

    /**
     * The colours to draw: the item's own, or the ones the user saved in the light settings.
     */
    public int[] getColors(Context context) {
        // Saved colours override the item's own only when usePrefs is set. A missing, empty or
        // unreadable saved list falls back to the item's colours.
        if (usePrefs) {
            // Saved as the colours joined with commas, e.g. "-65536,-16711936".
            String saved = PrefsHelper.getPrefs(context).getString("pref_marquee_colors", "");
            if (!TextUtils.isEmpty(saved)) {
                String[] parts = saved.split(",");
                int[] savedColors = new int[parts.length];
                // One part that is not a number drops the whole saved list, not just that part.
                // For example, "-65536,x" returns the item's own colours.
                try {
                    for (int i = 0; i < parts.length; i++) {
                        savedColors[i] = Integer.parseInt(parts[i].trim());
                    }
                    return savedColors;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        return colors;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The creator reads these fields back in exactly this order, after the common part.
        // Adding, removing or moving a field needs the same change there.
        super.writeToParcel(parcel, flags);
        parcel.writeInt(borderType);
        parcel.writeIntArray(colors);
        parcel.writeInt(cycleTime);
        parcel.writeInt(borderWidth);
        parcel.writeInt(topRadius);
        parcel.writeInt(bottomRadius);
        // Booleans go as one byte, 1 for true and 0 for false.
        parcel.writeByte((byte) (enableNotch ? 1 : 0));
        parcel.writeInt(notchTopWidth);
        parcel.writeInt(notchBottomWidth);
        parcel.writeInt(notchHeight);
        parcel.writeInt(notchTopRadius);
        parcel.writeInt(notchBottomRadius);
        parcel.writeByte((byte) (usePrefs ? 1 : 0));
    }
}
