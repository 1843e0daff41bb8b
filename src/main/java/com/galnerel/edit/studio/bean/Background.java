/*
 * Mutable settings bean for an icon background: shape name, size, rotation, offset, stroke, fill
 * colour, and an outer and an inner shadow. Every field starts with a default value. The editor
 * fragments change the nested objects in place through these getters.
 */
package com.galnerel.edit.studio.bean;

import androidx.annotation.Keep;

import unnamed.ArrayUtils;

@Keep
public final class Background {
    private float rotation;
    /**
     * The shape is stored by name. "circle" is also the first name in the shape sheet's list.
     */
    private String shape = "circle";
    /**
     * The shape sheet shows this on its slider multiplied by 100, so 1.0 appears as progress 100.
     */
    private float size = 1.0f;
    private Offset offset = new Offset(0.0f, 0.0f);
    private Stroke stroke = new Stroke(false, 0, 0.0f, null, 14, null);
    /**
     * The default fill holds one hex colour string, so the colour sheet shows a single swatch and
     * hides the second.
     */
    private ColorInfo fill = new ColorInfo(0, null, ArrayUtils.arrayListOf(new String[]{"#FFFFFFFF"}), null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 507, null);
    /**
     * Both shadows start from the same arguments but are separate objects, so enabling one leaves
     * the other as it was.
     */
    private Shadow shadow = new Shadow(false, 0.0f, 0.0f, 0.0f, 230.0f, null, false, 110, null);
    private Shadow innerShadow = new Shadow(false, 0.0f, 0.0f, 0.0f, 230.0f, null, false, 110, null);

    public final ColorInfo getFill() {
        return this.fill;
    }

    public final Shadow getInnerShadow() {
        return this.innerShadow;
    }

    public final Offset getOffset() {
        return this.offset;
    }

    public final float getRotation() {
        return this.rotation;
    }

    public final Shadow getShadow() {
        return this.shadow;
    }

    public final String getShape() {
        return this.shape;
    }

    public final float getSize() {
        return this.size;
    }

    public final Stroke getStroke() {
        return this.stroke;
    }

    public final void setFill(ColorInfo colorInfo) {
        this.fill = colorInfo;
    }

    public final void setInnerShadow(Shadow shadow) {
        this.innerShadow = shadow;
    }

    public final void setOffset(Offset offset) {
        this.offset = offset;
    }

    public final void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public final void setShadow(Shadow shadow) {
        this.shadow = shadow;
    }

    public final void setShape(String shape) {
        this.shape = shape;
    }

    public final void setSize(float size) {
        this.size = size;
    }

    public final void setStroke(Stroke stroke) {
        this.stroke = stroke;
    }

    /**
     * Prints only the shape, fill and both shadows. Size, rotation, offset and stroke are left
     * out.
     */
    @Override
    public String toString() {
        String shape = this.shape;
        ColorInfo colorInfo = this.fill;
        Shadow shadow = this.shadow;
        Shadow innerShadow = this.innerShadow;
        return "Background(shape=" + shape + ", fill=" + colorInfo + ", shadow=" + shadow + ", innerShadow=" + innerShadow + ")";
    }
}
