package unnamed;

/**
 * A colour sample, described by its hue angle in degrees.
 */
public final class Sample {
    public final float angle;

    public Sample(float angle) {
        // Any angle is stored as given, with no range check.
        this.angle = angle;
    }
}
