/*
 * Holds a full set of SVG-like presentation properties. createDefault fills every field with a
 * starting value and sets all flag bits. Most enum-like int fields default to 1. clone gives a
 * shallow copy in which only dashArray is a new array.
 */
package unnamed;

import java.util.ArrayList;

@SuppressWarnings("unused")
public final class ViewStyle implements Cloneable {
    public String markerStart;
    public String markerMid;
    public String markerEnd;
    public Boolean display;
    public Boolean visibility;
    public StylePaint stopColor;
    public Float stopOpacity;
    public String clipPath;
    public String mask;
    public StylePaint solidColor;
    public Float solidOpacity;
    public StylePaint viewportFill;
    public Float viewportFillOpacity;
    public int fillRule;
    public int lineCap;
    public int lineJoin;
    public int fontStyle;
    public int textDecoration;
    public int direction;
    public int textAnchor;
    public int clipRule;
    public int vectorEffect;
    public int imageRendering;
    public StylePaint fill;
    public Float fillOpacity;
    public StylePaint stroke;
    public Float strokeOpacity;
    public StyleLength strokeWidth;
    public Float miterLimit;
    public StyleLength[] dashArray;
    public StyleLength dashOffset;
    public Float opacity;
    public StyleColor color;
    public ArrayList fontFamilies;
    public StyleLength fontSize;
    public Integer fontWeight;
    public Boolean overflow;
    public StyleClip clip;
    /**
     * A plain new instance starts at 0, and createDefault sets all bits.
     */
    public long flags = 0L;

    public static ViewStyle createDefault() {
        ViewStyle style = new ViewStyle();
        // -1L sets all 64 bits.
        style.flags = -1L;
        StyleColor defaultColor = StyleColor.DEFAULT;
        // One StyleColor.DEFAULT instance is shared by fill, color and stopColor, and one Float
        // 1.0 by every opacity field.
        style.fill = defaultColor;
        style.fillRule = 1;
        Float one = 1.0F;
        style.fillOpacity = one;
        style.stroke = null;
        style.strokeOpacity = one;
        // strokeWidth, dashOffset and fontSize each get a new StyleLength, so each default style
        // owns its own.
        style.strokeWidth = new StyleLength(1.0F);
        style.lineCap = 1;
        style.lineJoin = 1;
        style.miterLimit = 4.0F;
        style.dashArray = null;
        style.dashOffset = new StyleLength(0.0F);
        style.opacity = one;
        style.color = defaultColor;
        style.fontFamilies = null;
        style.fontSize = new StyleLength(12.0F, 7);
        style.fontWeight = 400;
        style.fontStyle = 1;
        style.textDecoration = 1;
        style.direction = 1;
        style.textAnchor = 1;
        Boolean yes = Boolean.TRUE;
        style.overflow = yes;
        style.clip = null;
        style.markerStart = null;
        style.markerMid = null;
        style.markerEnd = null;
        style.display = yes;
        style.visibility = yes;
        style.stopColor = defaultColor;
        style.stopOpacity = one;
        style.clipPath = null;
        style.clipRule = 1;
        style.mask = null;
        style.solidColor = null;
        style.solidOpacity = one;
        style.viewportFill = null;
        style.viewportFillOpacity = one;
        style.vectorEffect = 1;
        style.imageRendering = 1;
        return style;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // super.clone copies fields shallowly. Cloning dashArray keeps slot changes in the copy
        // from reaching the original, though its StyleLength elements stay shared.
        ViewStyle copy = (ViewStyle) super.clone();
        StyleLength[] dashArray = this.dashArray;
        if (dashArray != null) {
            copy.dashArray = (StyleLength[]) dashArray.clone();
        }
        return copy;
    }
}
