package unnamed;

import java.util.ArrayList;

/**
 * Told by a {@link com.welrovan.extra.lock.LockPatternView} how the drawing of a pattern goes.
 */
public interface PatternListener {
    /**
     * The user put the finger on a first dot: a new pattern is being drawn. A listener with no
     * work of its own here only cancels a pending clear, as for a cleared pattern.
     */
    default void onPatternReset() {
        // Implementations that only define cancelClearRunnable still react to a new pattern this
        // way.
        cancelClearRunnable();
    }

    /** The pattern in progress was cleared before it was finished. */
    void cancelClearRunnable();

    /** A dot was added to the pattern in progress. */
    void onReset();

    /** The user lifted the finger; the cells are the finished pattern, in order. */
    void onPatternDetected(ArrayList cells);
}
