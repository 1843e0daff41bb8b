package unnamed;

/**
 * The look of a progress indicator that its animation states read: the colors the indicator
 * cycles through.
 */
public final class IndicatorSpec {
    /**
     * Kept as given, not copied, so later changes to the array show through.
     */
    public final int[] indicatorColors;

    public IndicatorSpec(int[] indicatorColors) {
        this.indicatorColors = indicatorColors;
    }
}
