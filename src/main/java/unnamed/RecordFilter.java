package unnamed;

public interface RecordFilter {
    /**
     * Evaluates the provided condition.
     *
     * @param condition condition to evaluate
     * @return true if matching for condition is true
     */
    boolean matches(Condition condition);
}
