package com.galnerel.edit.studio.bean;

import androidx.annotation.Keep;

/**
 * A flat shadow that trails from the logo in one direction: angle in degrees (0 points down,
 * 45 down-right), radius its length in percent of the icon size, opacity 0-255.
 */
@Keep
public final class LongShadow {
    private boolean enabled;
    private float angle;
    /**
     * Stored as given, with no range check.
     */
    private float radius;
    /**
     * On the 0 to 255 scale, the default 80 is about 31 percent strength.
     */
    private float opacity;

    public LongShadow(boolean enabled, float angle, float radius, float opacity) {
        this.enabled = enabled;
        this.angle = angle;
        this.radius = radius;
        this.opacity = opacity;
    }

    /** Off, trailing down-right (45 degrees) across the whole icon at opacity 80. */
    public LongShadow() {
        // Radius 100 is the full icon size. At 45 degrees the trail reaches about 71 percent of
        // the icon across and 71 percent down (100 × cos 45°).
        this(false, 45.0f, 100.0f, 80.0f);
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

    @Override
    public String toString() {
        return "LongShadow(enabled=" + this.enabled + ", angle=" + this.angle + ", radius=" + this.radius + ", opacity=" + this.opacity + ")";
    }
}
