package unnamed;

/**
 * How an icon's corners are treated when IconBitmapProcessor cuts it to a shape: by default the
 * shape's own outline is used as it is, with anti-aliased edges.
 */
public final class CornerTreatment {
    /** Whether the cut edge is anti-aliased. */
    public boolean antiAlias = true;
}
