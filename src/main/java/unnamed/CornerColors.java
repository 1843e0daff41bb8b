package unnamed;

/**
 * The colours of the four corners of an icon's plate: IconMaskHelper tints each quadrant of the
 * shape mask with its corner's colour before the icon is drawn over it. A colour of 0 leaves that
 * quadrant unpainted.
 */
public final class CornerColors {
    public final int topLeft;
    public final int topRight;
    public final int bottomLeft;
    public final int bottomRight;

    /** One colour for the whole plate. */
    public CornerColors(int color) {
        // The same colour for all four corners; 0 here leaves the whole plate unpainted.
        this(color, color, color, color);
    }

    public CornerColors(int topLeft, int topRight, int bottomLeft, int bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }
}
