package unnamed;

/**
 * Decides whether a colour may become a swatch of a palette.
 */
public interface SwatchFilter {
    boolean isAllowed(int rgb, float[] hsl);
}
