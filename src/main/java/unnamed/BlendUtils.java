package unnamed;

/**
 * Colour blending by component.
 */
public final class BlendUtils {
    private BlendUtils() {
    }

    /**
     * One colour component of a translucent overlay drawn over a colour (source over).
     *
     * @param alpha the colour's alpha, 0 to 1
     * @param component the colour's component, 0 to 255
     * @param through the share of the colour the overlay lets through (1 minus the overlay's alpha)
     * @param overlay the overlay's component, already multiplied by the overlay's alpha
     * @return the blended component, 0 to 255 (0 where the result is fully transparent)
     */
    public static float blend(float alpha, float component, float through, float overlay) {
        // The result's alpha: the overlay's own alpha plus what shows of the colour under it.
        float resultAlpha = alpha * through + (1.0f - through);
        // A fully transparent result would divide by zero.
        if (resultAlpha == 0.0f) {
            return 0.0f;
        }
        // With alpha 1, component 200, through 0.5 and overlay 50 (100 at half alpha), the result
        // is 150.
        return (alpha * component * through + overlay) / resultAlpha;
    }
}
