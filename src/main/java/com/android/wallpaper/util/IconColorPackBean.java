package com.android.wallpaper.util;

import androidx.annotation.Keep;

import com.android.customization.model.shadow.IconShadowOption;

import java.util.ArrayList;

/**
 * A theme's icon colour config (icon_color_adapter.json) in the scheme layout: the colour schemes
 * icons are painted with, the icon shapes to use (names separated by ";") and the shadow.
 */
@Keep
public final class IconColorPackBean {
    private final ArrayList<ColorSubScheme> icon_colors = new ArrayList<>();
    /**
     * A single string to split on ";". For example, "a;b" gives two shape names.
     */
    private String icon_shape;
    /**
     * Null when the config has no icon_shadow.
     */
    private IconShadowOption icon_shadow;

    public ArrayList<ColorSubScheme> getIcon_colors() {
        return icon_colors;
    }

    public String getIcon_shape() {
        return icon_shape;
    }

    public IconShadowOption getIcon_shadow() {
        return icon_shadow;
    }
}
