package unnamed;

/**
 * The condition a preference row with {@code requiresCondition} must meet before it takes a click
 * (MDPrefView.dependencyCondition). By default the prime upgrade (DependencyCondition); a page may
 * set its own.
 */
public interface PreferenceAvailability {
    /**
     * Asked for each click of such a row; the row takes the click only when this returns true.
     */
    boolean isAvailable();
}
