package com.galnerel.edit.studio.bean;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * An outline around a layer: width as a fraction of the icon size, drawn with fill (whose opacity
 * is the stroke's opacity). position says where the line sits on the edge: 0 centred on it,
 * 1 inside, 2 outside.
 */
@Keep
public final class Stroke {
    private boolean enabled;
    /**
     * There is no setter, so a stroke keeps the position it was built with. Only width, fill and
     * enabled change afterwards.
     */
    private int position;
    /**
     * Width is a fraction of the icon size. The default of 0.05 draws a 9.6-pixel line on a
     * 192-pixel icon.
     */
    private float width;
    private ColorInfo fill;

    public Stroke(boolean enabled, int position, float width, ColorInfo fill) {
        this.enabled = enabled;
        this.position = position;
        this.width = width;
        this.fill = fill;
    }

    /**
     * The Kotlin default-argument constructor: bit i of mask set means argument i takes its
     * default (off, centred, 0.05 wide, opaque white).
     */
    public Stroke(boolean enabled, int position, float width, ColorInfo fill, int mask, Object marker) {
        // Mask 8 alone keeps the passed state, position and width, and gives a fresh opaque white
        // fill that no other stroke shares.
        this((mask & 1) != 0 ? false : enabled,
                (mask & 2) != 0 ? 0 : position,
                (mask & 4) != 0 ? 0.05f : width,
                (mask & 8) != 0 ? new ColorInfo(0, null, new ArrayList<>(Arrays.asList("#FFFFFFFF")), null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 507, null) : fill);
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final int getPosition() {
        return this.position;
    }

    public final float getWidth() {
        return this.width;
    }

    public final void setWidth(float width) {
        this.width = width;
    }

    public final ColorInfo getFill() {
        return this.fill;
    }

    public final void setFill(ColorInfo fill) {
        this.fill = fill;
    }

    @Override
    public String toString() {
        return "Stroke(enabled=" + this.enabled + ", position=" + this.position + ", width=" + this.width + ", fill=" + this.fill + ")";
    }
}
