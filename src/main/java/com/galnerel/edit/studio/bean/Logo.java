package com.galnerel.edit.studio.bean;

import androidx.annotation.Keep;

import java.util.ArrayList;

/**
 * The icon's foreground layer: the app's own logo, taken from its icon (or from the chosen icon
 * pack) in the way mode says, then sized (a fraction of the icon), turned (degrees) and moved.
 * colors paints it (the first fill; empty keeps the logo's own colours). mode, as listed by the
 * logo mode dialog: 0 outline only, 1 the logo's silhouette, 2 the icon in grey tinted with the
 * colour, 3 Sobel lines on white, 4 Sobel lines only, 5 the whole third-party icon stretched and
 * cut to the shape, 6 the same without a separate foreground.
 */
@Keep
public final class Logo {
    /**
     * 0.6 makes the logo 60 percent of the icon, about 115 px on a 192 px icon.
     */
    private float size = 0.6f;
    private float rotation;
    /**
     * A zero offset keeps the logo centred.
     */
    private Offset offset = new Offset(0.0f, 0.0f);
    /**
     * 1, the logo's silhouette, is the default mode.
     */
    private int mode = 1;
    private ArrayList<ColorInfo> colors = new ArrayList<>();
    /**
     * Built with the Kotlin default-argument constructor: mask 14 sets bits 1 to 3, so only the
     * first argument, false, is taken as given.
     */
    private Stroke stroke = new Stroke(false, 0, 0.0f, null, 14, null);
    /**
     * Mask 126 sets bits 1 to 6: the first argument, false, is kept and the other six take
     * Shadow's defaults.
     */
    private Shadow shadow = new Shadow(false, 0.0f, 0.0f, 0.0f, 0.0f, null, false, 126, null);
    /**
     * innerShadow is a separate object from shadow, so each can be set on its own.
     */
    private Shadow innerShadow = new Shadow(false, 0.0f, 0.0f, 0.0f, 0.0f, null, false, 126, null);
    private LongShadow longShadow = new LongShadow();
    private Blur blur = new Blur();

    public final float getSize() {
        return this.size;
    }

    public final void setSize(float size) {
        this.size = size;
    }

    public final float getRotation() {
        return this.rotation;
    }

    public final void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public final Offset getOffset() {
        return this.offset;
    }

    public final void setOffset(Offset offset) {
        this.offset = offset;
    }

    public final int getMode() {
        return this.mode;
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }

    public final ArrayList<ColorInfo> getColors() {
        return this.colors;
    }

    public final void setColors(ArrayList<ColorInfo> colors) {
        this.colors = colors;
    }

    public final Stroke getStroke() {
        return this.stroke;
    }

    public final void setStroke(Stroke stroke) {
        this.stroke = stroke;
    }

    public final Shadow getShadow() {
        return this.shadow;
    }

    public final void setShadow(Shadow shadow) {
        this.shadow = shadow;
    }

    public final Shadow getInnerShadow() {
        return this.innerShadow;
    }

    public final void setInnerShadow(Shadow innerShadow) {
        this.innerShadow = innerShadow;
    }

    public final LongShadow getLongShadow() {
        return this.longShadow;
    }

    public final void setLongShadow(LongShadow longShadow) {
        this.longShadow = longShadow;
    }

    public final Blur getBlur() {
        return this.blur;
    }

    public final void setBlur(Blur blur) {
        this.blur = blur;
    }

    @Override
    public String toString() {
        return "Logo(size=" + this.size + ", rotation=" + this.rotation + ", offset=" + this.offset + ", mode=" + this.mode
                + ", colors=" + this.colors + ", stroke=" + this.stroke + ", shadow=" + this.shadow + ", innerShadow=" + this.innerShadow
                + ", longShadow=" + this.longShadow + ", blur=" + this.blur + ")";
    }
}
