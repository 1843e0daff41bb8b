package unnamed;

/**
 * Holds the timing helper of the indeterminate progress animations.
 */
public class RefreshTask {

    /**
     * How far the play time has got through the range that starts at start and lasts duration
     * ms; below 0 before the range and above 1 after it, e.g. 500 in a range from 0 lasting 1000
     * gives 0.5.
     */
    public static float getFractionInRange(int playtime, int start, int duration) {
        // The cast comes before the division so the fraction is not cut to a whole number. A zero
        // duration gives Infinity or NaN, not an exception.
        return (float) (playtime - start) / duration;
    }
}
