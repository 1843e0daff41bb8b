package com.tortadex.parallax;

import com.tortadex.LiveEffectItem;

/** Layers of a picture that move against each other with the device's tilt. */
public class ParallaxItem extends LiveEffectItem {
    /** Per layer: whether it is scaled while moving, and whether it grows (true) or shrinks. */
    public boolean[] enableScale;
    /**
     * enableScale[i] and scaleUp[i] describe the same layer. Both are null until set.
     */
    public boolean[] scaleUp;

    public ParallaxItem(String name) {
        super(name);
    }
}
