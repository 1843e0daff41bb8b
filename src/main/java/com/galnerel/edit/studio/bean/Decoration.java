package com.galnerel.edit.studio.bean;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A small picture placed on the icon: a built-in decoration ("decoration01" ...) or a file under
 * icon_studio/decoration, named by name. rotation (degrees), scale (a fraction of the icon size),
 * offset (fractions from the centre) and opacity (0-255) place it. target is a bit mask: 0x1 clips
 * it to the background, 0x100 to the logo; neither lets it overflow. displaymode 1 draws it behind
 * the logo instead of on top. With fillColor it is painted in fill's colour.
 */
@Keep
public final class Decoration {
    private boolean enabled;
    private float rotation;
    private String name;
    private float scale;
    private Offset offset;
    private float opacity;
    /**
     * A bit mask rather than a choice of one: 0x101 has both the background bit and the logo bit
     * set.
     */
    private int target;
    /**
     * 0, the default, draws the decoration on top of the logo.
     */
    private int displaymode;
    /**
     * fill is kept while fillColor is false, so switching fillColor back on brings the earlier
     * colour back.
     */
    private boolean fillColor;
    private ColorInfo fill;

    public Decoration(boolean enabled, float rotation, String name, float scale, Offset offset, float opacity, int target, int displaymode, boolean fillColor, ColorInfo fill) {
        this.enabled = enabled;
        this.rotation = rotation;
        this.name = name;
        this.scale = scale;
        this.offset = offset;
        this.opacity = opacity;
        this.target = target;
        this.displaymode = displaymode;
        this.fillColor = fillColor;
        this.fill = fill;
    }

    /**
     * The Kotlin default-argument constructor: bit i of mask set means argument i takes its
     * default (shown, unturned "decoration01" at half the icon size in the top right corner,
     * opaque, free, in front, own colours, white fill).
     */
    public Decoration(boolean enabled, float rotation, String name, float scale, Offset offset, float opacity, int target, int displaymode, boolean fillColor, ColorInfo fill, int mask, Object marker) {
        // The default fill uses ColorInfo mask 507, which is 511 without bit 2. The white hexCode
        // given here is kept and every other argument takes ColorInfo's own default, such as
        // colorSource [fixed] and opacity 255. At scale 0.5 and offset 0.25, -0.25, a half-size
        // picture centred a quarter of the icon from the middle on each axis covers exactly one
        // quarter of the icon.
        this((mask & 1) != 0 ? true : enabled,
                (mask & 2) != 0 ? 0.0f : rotation,
                (mask & 4) != 0 ? "decoration01" : name,
                (mask & 8) != 0 ? 0.5f : scale,
                (mask & 16) != 0 ? new Offset(0.25f, -0.25f) : offset,
                (mask & 32) != 0 ? 255.0f : opacity,
                (mask & 64) != 0 ? 0 : target,
                (mask & 128) != 0 ? 0 : displaymode,
                (mask & 256) != 0 ? false : fillColor,
                (mask & 512) != 0 ? new ColorInfo(0, null, new ArrayList<>(Arrays.asList("#FFFFFFFF")), null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 507, null) : fill);
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final float getRotation() {
        return this.rotation;
    }

    public final void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final float getScale() {
        return this.scale;
    }

    public final void setScale(float scale) {
        this.scale = scale;
    }

    public final Offset getOffset() {
        return this.offset;
    }

    public final void setOffset(Offset offset) {
        this.offset = offset;
    }

    public final float getOpacity() {
        return this.opacity;
    }

    public final void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    public final int getTarget() {
        return this.target;
    }

    public final void setTarget(int target) {
        this.target = target;
    }

    public final int getDisplaymode() {
        return this.displaymode;
    }

    public final void setDisplaymode(int displaymode) {
        this.displaymode = displaymode;
    }

    public final boolean getFillColor() {
        return this.fillColor;
    }

    public final void setFillColor(boolean fillColor) {
        this.fillColor = fillColor;
    }

    public final ColorInfo getFill() {
        return this.fill;
    }

    public final void setFill(ColorInfo fill) {
        this.fill = fill;
    }

    @Override
    public String toString() {
        return "Decoration(enabled=" + this.enabled + ", rotation=" + this.rotation + ", name=" + this.name + ", scale=" + this.scale
                + ", offset=" + this.offset + ", opacity=" + this.opacity + ", target=" + this.target + ", displaymode=" + this.displaymode
                + ", fillColor=" + this.fillColor + ", fill=" + this.fill + ")";
    }
}
