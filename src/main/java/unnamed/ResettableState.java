package unnamed;

/**
 * A state that a posted step puts back to a position (TaskRunnable kind 13 resets it to 0).
 */
public interface ResettableState {
    void reset(int position);
}
