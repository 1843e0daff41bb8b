package com.tortadex.finger;

import com.tortadex.LiveEffectItem;

/** Pictures that spring from the finger while it moves; fingerStyle picks the pattern (1-8). */
public class FingerItem extends LiveEffectItem {
    public int fingerStyle;
    public int[] resIds;

    public FingerItem(int imageRes, int title, String name, int[] resIds) {
        super(imageRes, title, name);
        this.resIds = resIds;
    }

    /**
     * With this constructor resIds stays null and fingerStyle stays 0 until set.
     */
    public FingerItem(String name) {
        super(name);
    }
}
