package com.tortadex.bezierclock;

import com.tortadex.LiveEffectItem;

/** The clock effect. */
public class BezierClockItem extends LiveEffectItem {

    public BezierClockItem(int imageRes, int title, String name) {
        // Always built in, since it takes the resource constructor.
        super(imageRes, title, name);
    }
}
