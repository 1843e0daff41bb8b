package unnamed;

/**
 * What the analysis of the current icon mask found: the scale that makes a shape of the mask as
 * large as a normal icon, or 0 while it is not measured.
 */
public final class IconMaskAnalyzer {
    /**
     * Static, so the whole process shares one value. It stays 0 until a measurement sets it.
     */
    public static float scale;

    private IconMaskAnalyzer() {
    }
}
