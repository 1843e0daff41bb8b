package com.galnerel.edit.studio.bean;

import androidx.annotation.Keep;

/**
 * A shine across the icon: a white band whose direction is angle (degrees), whose edge lies at
 * radius (-1 to 1, where 0 cuts the icon through its centre) and whose strength is opacity
 * (0-255). target is a bit mask of the layers it covers: 0x1 the background, 0x100 the logo.
 */
@Keep
public final class Glossy {
    private boolean enabled;
    private float angle;
    /**
     * Stored as given; the range -1 to 1 is not clamped here.
     */
    private float radius;
    private float opacity;
    private int target;

    public Glossy(boolean enabled, float angle, float radius, float opacity, int target) {
        this.enabled = enabled;
        this.angle = angle;
        this.radius = radius;
        this.opacity = opacity;
        this.target = target;
    }

    /** Off; a top-down shine over the upper half of the background at opacity 60. */
    public Glossy() {
        // target 0x1 covers only the background; 0x101 would cover the logo too. Opacity 60 of 255
        // is about 24 percent strength.
        this(false, 0.0f, 0.0f, 60.0f, 0x1);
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

    public final int getTarget() {
        return this.target;
    }

    public final void setTarget(int target) {
        this.target = target;
    }

    @Override
    public String toString() {
        return "Glossy(enabled=" + this.enabled + ", angle=" + this.angle + ", radius=" + this.radius + ", opacity=" + this.opacity + ", target=" + this.target + ")";
    }
}
