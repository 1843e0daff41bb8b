package unnamed;

/**
 * What the analysis of an icon found (IconBitmapProcessor.analyzeIcon), for IconMaskHelper to
 * draw it in a shape: the scale that makes the icon's content fill its own outline, how far the
 * content sits off centre, the shape of that outline and the colours of the plate's corners.
 * The offsets and shape are fixed at construction; a caller may adjust scale, overlay, iconScale
 * and flags later.
 */
public final class IconStyle {
    public float scale;
    /** The right margin of the content minus its left margin, in pixels of the icon. */
    public final int width;
    /** The bottom margin of the content minus its top margin, in pixels of the icon. */
    public final int height;
    public final IconShape shape;
    /**
     * Stays null when built with the four-argument constructor.
     */
    public CornerColors overlay;
    /** A further factor the caller applies to the icon; 1 leaves it as it is. */
    public float iconScale = 1.0F;
    /** The caller's drawing flags; 0 for none. */
    public int flags;

    // Touches IconShape so that it is initialized together with this class.
    static {
        IconShape defaultShape = IconShape.DEFAULT;
    }

    public IconStyle(float scale, int width, int height, IconShape shape) {
        this.scale = scale;
        this.width = width;
        this.height = height;
        this.shape = shape;
    }

    public IconStyle(float scale, int width, int height, IconShape shape, CornerColors overlay) {
        this.scale = scale;
        this.width = width;
        this.height = height;
        this.shape = shape;
        this.overlay = overlay;
    }
}
