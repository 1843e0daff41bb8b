package unnamed;

/**
 * How an SVG viewBox is aligned in its viewport (AspectRatio): not at all, or centred on both
 * axes.
 */
public enum Alignment {
    /**
     * The constants are spelled as the SVG aspect-ratio values they stand for.
     */
    none,
    xMidYMid
}
