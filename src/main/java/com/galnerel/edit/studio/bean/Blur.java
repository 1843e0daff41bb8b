package com.galnerel.edit.studio.bean;

import androidx.annotation.Keep;

/**
 * A soft glow copy of the logo drawn behind it: moved by offsetX/offsetY (percent of the icon
 * size), turned by angle (degrees) and scaled by size (a fraction, at least 0.1).
 */
@Keep
public final class Blur {
    private boolean enabled;
    private float angle;
    private float offsetX;
    private float offsetY;
    private float size;

    /**
     * Every value is stored as given, with no range check.
     */
    public Blur(boolean enabled, float angle, float offsetX, float offsetY, float size) {
        this.enabled = enabled;
        this.angle = angle;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.size = size;
    }

    /** Off, unturned, slightly below the logo and a little larger. */
    public Blur() {
        // offsetY 4 is 4 percent of the icon size, about 7.7 px on a 192 px icon, and size 1.1
        // makes the glow 10 percent larger than the logo.
        this(false, 0.0f, 0.0f, 4.0f, 1.1f);
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final float getAngle() {
        return this.angle;
    }

    public final void setAngle(float angle) {
        this.angle = angle;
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

    public final float getSize() {
        return this.size;
    }

    public final void setSize(float size) {
        this.size = size;
    }

    @Override
    public String toString() {
        return "Blur(enabled=" + this.enabled + ", angle=" + this.angle + ", offsetX=" + this.offsetX + ", offsetY=" + this.offsetY + ", size=" + this.size + ")";
    }
}
