package unnamed;

/**
 * Gives the hue, in degrees, to use for a colour sample.
 */
public interface HueSource {
    /**
     * The result is in degrees; its range depends on the implementation.
     */
    double getHue(Sample sample);
}
