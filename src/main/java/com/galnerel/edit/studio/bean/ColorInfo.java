package com.galnerel.edit.studio.bean;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A fill: one colour (type 0, Normal) or a two-colour gradient (type 1, Linear; type 2, Radius).
 * Each colour is an "#AARRGGBB" string in hexCode; colorSource says for the colour at the same
 * index whether it is the fixed hex value ({@link #FIXED}) or taken from the icon being drawn
 * ({@link #SOURCE}).
 */
@Keep
public final class ColorInfo {
    /** The colour is the hex value stored beside it. */
    public static final String FIXED = "fixed";
    /** The colour is picked from the app icon the style is applied to. */
    public static final String SOURCE = "source";

    /**
     * Only 0, 1 and 2 have a meaning; other values are stored without complaint.
     */
    private int type;
    private List<String> colorSource;
    /**
     * Read together with colorSource at the same index: entry i of each describes colour i.
     */
    private List<String> hexCode;
    /** The start of a linear gradient (or the centre of a radial one) as {x, y} fractions. */
    private float[] startPoints;
    /** Direction of a linear gradient in degrees, 0 pointing down. */
    private float angle;
    /** Radius of a radial gradient in percent of the icon size. */
    private float radius;
    private float offsetX;
    private float offsetY;
    /** 0 (clear) to 255 (opaque). */
    private float opacity;

    public ColorInfo() {
        // Mask 511 sets bits 0 to 8, so all nine arguments take their defaults and the nulls and
        // zeros passed here are never used.
        this(0, null, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 511, null);
    }

    public ColorInfo(int type, List<String> colorSource, List<String> hexCode, float[] startPoints, float angle, float radius, float offsetX, float offsetY, float opacity) {
        this.type = type;
        this.colorSource = colorSource;
        this.hexCode = hexCode;
        this.startPoints = startPoints;
        this.angle = angle;
        this.radius = radius;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.opacity = opacity;
    }

    /**
     * The Kotlin default-argument constructor: bit i of mask set means argument i takes its
     * default (type Normal, one fixed opaque white colour, no start point, angle 0, radius 100,
     * no offset, opaque).
     */
    public ColorInfo(int type, List<String> colorSource, List<String> hexCode, float[] startPoints, float angle, float radius, float offsetX, float offsetY, float opacity, int mask, Object marker) {
        // Each default list and array is made anew, so one ColorInfo's colours are never shared
        // with another's. An empty startPoints array stands for no start point, not null.
        this((mask & 1) != 0 ? 0 : type,
                (mask & 2) != 0 ? new ArrayList<>(Arrays.asList(FIXED)) : colorSource,
                (mask & 4) != 0 ? new ArrayList<>(Arrays.asList("#FFFFFFFF")) : hexCode,
                (mask & 8) != 0 ? new float[0] : startPoints,
                (mask & 16) != 0 ? 0.0f : angle,
                (mask & 32) != 0 ? 100.0f : radius,
                (mask & 64) != 0 ? 0.0f : offsetX,
                (mask & 128) != 0 ? 0.0f : offsetY,
                (mask & 256) != 0 ? 255.0f : opacity);
    }

    public final int getType() {
        return this.type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final List<String> getColorSource() {
        return this.colorSource;
    }

    public final void setColorSource(List<String> colorSource) {
        this.colorSource = colorSource;
    }

    /**
     * The stored list itself is returned, not a copy, so edits through it change this fill.
     */
    public final List<String> getHexCode() {
        return this.hexCode;
    }

    public final void setHexCode(List<String> hexCode) {
        this.hexCode = hexCode;
    }

    /**
     * The stored array itself is returned; writing into it changes this fill.
     */
    public final float[] getStartPoints() {
        return this.startPoints;
    }

    public final void setStartPoints(float[] startPoints) {
        this.startPoints = startPoints;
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

    public final float getOpacity() {
        return this.opacity;
    }

    public final void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    @Override
    public String toString() {
        return "ColorInfo(type=" + this.type + ", colorSource=" + this.colorSource + ", hexCode=" + this.hexCode
                + ", startPoints=" + Arrays.toString(this.startPoints) + ", angle=" + this.angle + ", radius=" + this.radius
                + ", offsetX=" + this.offsetX + ", offsetY=" + this.offsetY + ", opacity=" + this.opacity + ")";
    }
}
