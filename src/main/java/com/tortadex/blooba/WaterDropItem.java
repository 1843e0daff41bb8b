package com.tortadex.blooba;

import com.tortadex.LiveEffectItem;

/**
 * A soft ball that rolls with the device's tilt and bounces off the screen edges; the picture is
 * the bundled drawable resId or the file in resourcePaths.
 */
public class WaterDropItem extends LiveEffectItem {
    public int resId;
    /** "low", "mid" or "high": the number of points on the ball's outline. */
    public String quality;
    public String[] borderPaths;
    public int dividePoint;
    public String divideType;
    public int bgWidth;
    public int bgHeight;
    public String[] orientations;
    public String[] compareTypes;
    public int[] bubbleColors;
    public double bubbleSize;
    public double bubbleSpeed;

    public WaterDropItem(int imageRes, int title, int resId, String name, String quality) {
        super(imageRes, title, name);
        // The built-in form keeps resId and quality.
        this.resId = resId;
        this.quality = quality;
    }

    public WaterDropItem(String name) {
        // The file form leaves resId 0 and quality null. Its picture comes from resourcePaths.
        super(name);
    }
}
