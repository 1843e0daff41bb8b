package com.tortadex.picmotion;

import com.tortadex.LiveEffectItem;

/** A picture whose marked parts flow along the user's arrows (config in cfgPath). */
public class PicMotionItem extends LiveEffectItem {
    public String backPath;
    /**
     * Both paths start null. The name-only constructor sets neither.
     */
    public String cfgPath;

    public PicMotionItem(String name) {
        super(name);
    }
}
