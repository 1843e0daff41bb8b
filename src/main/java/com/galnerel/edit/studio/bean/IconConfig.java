package com.galnerel.edit.studio.bean;

import androidx.annotation.Keep;

/**
 * One icon style of the icon studio, saved as configs.json in its folder: the style's title, the
 * icon pack whose icons give the logos ("" for the apps' own icons), and the three layers.
 */
@Keep
public final class IconConfig {
    private String title;
    private String iconPack;
    /**
     * The layers have no setters: they are set only through the constructor or copy, and change
     * through their own setters.
     */
    private Logo logo;
    private Background background;
    private Global global;

    public IconConfig(String title, String iconPack, Logo logo, Background background, Global global) {
        this.title = title;
        this.iconPack = iconPack;
        this.logo = logo;
        this.background = background;
        this.global = global;
    }

    /** A new style with every layer at its defaults. */
    public IconConfig(String title) {
        // Each layer is made anew, so two styles made this way never share a layer.
        this(title, "", new Logo(), new Background(), new Global());
    }

    /**
     * Gives Kotlin destructuring its first value, the title.
     */
    public final String component1() {
        return this.title;
    }

    /** A copy with another title and icon pack that shares the layers with this one. */
    public final IconConfig copy(String title, String iconPack) {
        // Because the layers are shared, an edit to a layer of either config also shows in the
        // other.
        return new IconConfig(title, iconPack, this.logo, this.background, this.global);
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getIconPack() {
        return this.iconPack;
    }

    public final void setIconPack(String iconPack) {
        this.iconPack = iconPack;
    }

    public final Logo getLogo() {
        return this.logo;
    }

    public final Background getBackground() {
        return this.background;
    }

    public final Global getGlobal() {
        return this.global;
    }

    @Override
    public String toString() {
        return "IconConfig(title=" + this.title + ", iconPack=" + this.iconPack + ", logo=" + this.logo + ", background=" + this.background
                + ", global=" + this.global + ")";
    }
}
