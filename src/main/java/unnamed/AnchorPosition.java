/*
 * Maps each of nine named placements to a prebuilt Anchor held in a public final field, so callers
 * read position.anchor rather than building one. Corners and CENTER use CornerAnchor and the four
 * sides use EdgeAnchor.
 */
package unnamed;

public enum AnchorPosition {
    TOP_LEFT(
            new CornerAnchor(
                    Edge.TOP,
                    Edge.LEFT,
                    1)),
    TOP_RIGHT(
            new CornerAnchor(
                    Edge.TOP,
                    Edge.RIGHT,
                    1)),
    BOTTOM_LEFT(
            new CornerAnchor(
                    Edge.BOTTOM,
                    Edge.LEFT,
                    1)),
    BOTTOM_RIGHT(
            new CornerAnchor(
                    Edge.BOTTOM,
                    Edge.RIGHT,
                    1)),
    /**
     * The side entries pass 1 for LEFT and RIGHT but 0 for TOP and BOTTOM, while all four corners
     * pass 1.
     */
    LEFT(
            new EdgeAnchor(
                    Edge.LEFT,
                    1)),
    TOP(
            new EdgeAnchor(
                    Edge.TOP,
                    0)),
    RIGHT(
            new EdgeAnchor(
                    Edge.RIGHT,
                    1)),
    BOTTOM(
            new EdgeAnchor(
                    Edge.BOTTOM,
                    0)),
    /**
     * CENTER passes null for both edges, so code reading its edges must allow null.
     */
    CENTER(
            new CornerAnchor(
                    null,
                    null,
                    0));
    
    public final Anchor anchor;

    private AnchorPosition(
            Anchor anchor) {
        this.anchor = anchor;
    }
}
