package unnamed;

/**
 * Something animated that reports to one animation listener.
 */
public interface AnimationTarget {
    /**
     * A callback may be set on several targets at once.
     */
    void setAnimationListener(AnimationCallback callback);
}
