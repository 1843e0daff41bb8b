package com.galnerel.edit.studio.bean;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A drop shadow (outside the layer) or an inner shadow (inside it): a blurred copy of the layer's
 * shape, moved by offsetX/offsetY (fractions of the icon size), blurred by radius and drawn in
 * color at opacity (0-255). inStroke draws an inner shadow inside the stroke as well.
 */
@Keep
public final class Shadow {
    private boolean enabled;
    /**
     * Offsets are fractions of the icon size. The default offsetY of 0.04 moves the shadow 7.68
     * pixels down on a 192-pixel icon.
     */
    private float offsetX;
    private float offsetY;
    private float radius;
    /**
     * Opacity runs 0-255 like an alpha channel, so the default of 160 is about 63% opaque.
     */
    private float opacity;
    private ColorInfo color;
    private boolean inStroke;

    public Shadow(boolean enabled, float offsetX, float offsetY, float radius, float opacity, ColorInfo color, boolean inStroke) {
        this.enabled = enabled;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.radius = radius;
        this.opacity = opacity;
        this.color = color;
        this.inStroke = inStroke;
    }

    /**
     * The Kotlin default-argument constructor: bit i of mask set means argument i takes its
     * default (off, moved down by 0.04, radius 20, opacity 160, black, not in the stroke).
     */
    public Shadow(boolean enabled, float offsetX, float offsetY, float radius, float opacity, ColorInfo color, boolean inStroke, int mask, Object marker) {
        // Only arguments whose bit is set take their default. For example, mask 24 (8 + 16) gives
        // radius 20 and opacity 160 and keeps every other passed value.
        this((mask & 1) != 0 ? false : enabled,
                (mask & 2) != 0 ? 0.0f : offsetX,
                (mask & 4) != 0 ? 0.04f : offsetY,
                (mask & 8) != 0 ? 20.0f : radius,
                (mask & 16) != 0 ? 160.0f : opacity,
                (mask & 32) != 0 ? new ColorInfo(0, null, new ArrayList<>(Arrays.asList("#FF000000")), null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 507, null) : color,
                (mask & 64) != 0 ? false : inStroke);
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final float getOffsetX() {
        return this.offsetX;
    }

    public final void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    public final float getOffsetY() {
        return this.offsetY;
    }

    public final void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }

    public final float getRadius() {
        return this.radius;
    }

    public final void setRadius(float radius) {
        this.radius = radius;
    }

    public final float getOpacity() {
        return this.opacity;
    }

    public final void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    public final ColorInfo getColor() {
        return this.color;
    }

    public final void setColor(ColorInfo color) {
        this.color = color;
    }

    public final boolean getInStroke() {
        return this.inStroke;
    }

    public final void setInStroke(boolean inStroke) {
        this.inStroke = inStroke;
    }

    @Override
    public String toString() {
        return "Shadow(enabled=" + this.enabled + ", offsetX=" + this.offsetX + ", offsetY=" + this.offsetY + ", radius=" + this.radius
                + ", opacity=" + this.opacity + ", color=" + this.color + ", inStroke=" + this.inStroke + ")";
    }
}
