package unnamed;

/**
 * Per-thread scratch objects for text measuring: a pair of rects for glyph bounds.
 */
public final class MeasureCache {
    /**
     * One value per thread, so two threads measuring at once never share rects.
     */
    public static final ThreadLocal rectCache = new ThreadLocal();

    private MeasureCache() {
    }
}
