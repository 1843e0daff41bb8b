package unnamed;

/**
 * Icon size, scale and shape are fixed at construction; only overlay can change later.
 */
public final class IconStyle {
    public final float scale;
    public final int width;
    public final int height;
    public final AdaptiveIconShape shape;
    /**
     * Stays null when built with the four-argument constructor.
     */
    public CornerColors overlay;

    // Touches AdaptiveIconShape so that it is initialized together with this class.
    static {
        AdaptiveIconShape defaultShape = AdaptiveIconShape.DEFAULT;
    }

    public IconStyle(float scale, int width, int height, AdaptiveIconShape shape) {
        this.scale = scale;
        this.width = width;
        this.height = height;
        this.shape = shape;
    }

    public IconStyle(float scale, int width, int height, AdaptiveIconShape shape, CornerColors overlay) {
        this.scale = scale;
        this.width = width;
        this.height = height;
        this.shape = shape;
        this.overlay = overlay;
    }
}
