package com.tortadex.footprint;

import com.tortadex.LiveEffectItem;

/** Foot prints walking over the screen: one picture for both feet, or left and right. */
public class FootPrintItem extends LiveEffectItem {
    public int[] resIds;

    public FootPrintItem(int imageRes, int title, String name, int[] resIds) {
        super(imageRes, title, name);
        this.resIds = resIds;
    }

    /**
     * With this constructor resIds stays null until set.
     */
    public FootPrintItem(String name) {
        super(name);
    }
}
