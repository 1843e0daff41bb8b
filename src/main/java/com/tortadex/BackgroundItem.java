package com.tortadex;

import android.net.Uri;

/**
 * The picture behind the effects of a live wallpaper, with the effect applied to it (bgEffect:
 * 0 still, others tilt with the device).
 */
public class BackgroundItem extends LiveEffectItem {
    public String backPath;
    public Uri backUri;
    public int bgEffect;
    public boolean hasParticleEffect;
    /** Drawn through GL (tilt on the GPU) rather than on a canvas. */
    public boolean hardware;
    /** Colour laid over the picture, 0 for none. */
    public int tint;

    public BackgroundItem() {
        // Uses the name-only constructor, so it is not built in and has no icon or title (both
        // -1).
        super("background");
    }
}
