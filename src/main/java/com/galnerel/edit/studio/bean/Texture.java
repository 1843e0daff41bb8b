package com.galnerel.edit.studio.bean;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A picture tiled over the icon. type names the picture: a built-in texture ("texture01" ...) or
 * a file under icon_studio/texture. rotation turns it (degrees), scale grows or shrinks it (-0.5 to
 * 0.5 around its own size), randomRotation gives every icon its own turn. With fillColor the
 * picture only keeps its shape and is painted in fill's colour; fill's opacity is the texture's
 * opacity either way. target is a bit mask of the layers it covers: 0x1 the background, 0x100
 * the logo.
 */
@Keep
public final class Texture {
    private boolean enabled;
    private String type;
    private float rotation;
    /**
     * Scale 0 keeps the picture at its own size. The range runs from -0.5 to 0.5 around it.
     */
    private float scale;
    private boolean randomRotation;
    /**
     * Target is a bit mask, so test it with AND rather than equality. 0x101 covers both the
     * background and the logo, and 0x1 covers the background only.
     */
    private int target;
    /**
     * Even when this is false, the fill still matters, because its opacity is the texture's
     * opacity.
     */
    private boolean fillColor;
    private ColorInfo fill;

    public Texture(boolean enabled, String type, float rotation, float scale, boolean randomRotation, int target, boolean fillColor, ColorInfo fill) {
        this.enabled = enabled;
        this.type = type;
        this.rotation = rotation;
        this.scale = scale;
        this.randomRotation = randomRotation;
        this.target = target;
        this.fillColor = fillColor;
        this.fill = fill;
    }

    /** Off; the first built-in texture over the background, in its own colours, at opacity 120. */
    public Texture() {
        // The fill is built fresh on every call, so default textures never share a ColorInfo. Its
        // opacity of 120 out of 255 is about 47%.
        this(false, "texture01", 0.0f, 0.0f, false, 0x1, false,
                new ColorInfo(0, null, new ArrayList<>(Arrays.asList("#FFFFFFFF")), null, 0.0f, 0.0f, 0.0f, 0.0f, 120.0f, 251, null));
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final String getType() {
        return this.type;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final float getRotation() {
        return this.rotation;
    }

    public final void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public final float getScale() {
        return this.scale;
    }

    public final void setScale(float scale) {
        this.scale = scale;
    }

    public final boolean getRandomRotation() {
        return this.randomRotation;
    }

    public final void setRandomRotation(boolean randomRotation) {
        this.randomRotation = randomRotation;
    }

    public final int getTarget() {
        return this.target;
    }

    public final void setTarget(int target) {
        this.target = target;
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
        return "Texture(enabled=" + this.enabled + ", type=" + this.type + ", rotation=" + this.rotation + ", scale=" + this.scale
                + ", randomRotation=" + this.randomRotation + ", target=" + this.target + ", fillColor=" + this.fillColor + ", fill=" + this.fill + ")";
    }
}
