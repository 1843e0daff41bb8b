package com.tortadex.wave;

import android.net.Uri;

import com.tortadex.LiveEffectItem;

/** Ripples on the background picture where the screen is touched. */
public class WaveItem extends LiveEffectItem {
    public String backPath;
    public Uri backUri;

    /**
     * Built from resources; backPath and backUri stay null.
     */
    public WaveItem(int imageRes, int title, String name) {
        super(imageRes, title, name);
    }

    /**
     * Built from a picture path; backUri stays null.
     */
    public WaveItem(String name, String backPath) {
        super(name);
        this.backPath = backPath;
    }
}
