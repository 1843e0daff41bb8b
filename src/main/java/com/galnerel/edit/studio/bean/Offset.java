package com.galnerel.edit.studio.bean;

import androidx.annotation.Keep;

/**
 * A layer's shift from the icon centre, as fractions of the icon size (0.1 moves a tenth of the
 * width to the right or of the height down).
 */
@Keep
public final class Offset {
    /**
     * Fractions of the icon size, not pixels. On a 192-pixel icon, a dx of 0.1 moves the layer
     * 19.2 pixels to the right.
     */
    private float dx;
    private float dy;

    public Offset(float dx, float dy) {
        this.dx = dx;
        this.dy = dy;
    }

    public final float getDx() {
        return this.dx;
    }

    public final float getDy() {
        return this.dy;
    }

    public final void setDx(float dx) {
        this.dx = dx;
    }

    public final void setDy(float dy) {
        this.dy = dy;
    }

    @Override
    public String toString() {
        return "Offset(dx=" + this.dx + ", dy=" + this.dy + ")";
    }
}
