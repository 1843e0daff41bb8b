package unnamed;

/**
 * Icon size, scale and shape are fixed at construction; only overlay can change later.
 */
public final class IconStyle {
    public final float scale;
    public final int width;
    public final int height;
    public final IconShape shape;
    /**
     * Stays null when built with the four-argument constructor.
     */
    public CornerColors overlay;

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
