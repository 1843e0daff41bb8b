package com.android.wallpaper.util;

import androidx.annotation.Keep;

import com.android.customization.model.color.ColorCustomOption;

import java.util.ArrayList;

/**
 * A theme's icon colour config (icon_color_adapter.json) in the option layout: the colour options
 * and the method icons are prepared with before they are painted ("pre_method").
 */
@Keep
public final class IconColorOptionBean {
    /**
     * The names match the JSON keys, hence the underscores. The list starts empty, so a config
     * without icon_colors gives an empty list rather than null.
     */
    private final ArrayList<ColorCustomOption> icon_colors = new ArrayList<>();
    /**
     * Null when the config names no pre_method.
     */
    private String pre_method;

    public ArrayList<ColorCustomOption> getIcon_colors() {
        return icon_colors;
    }

    public String getPre_method() {
        return pre_method;
    }
}
