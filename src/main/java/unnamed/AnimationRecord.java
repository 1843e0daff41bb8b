package unnamed;

/**
 * One animated target as a listener list keeps it.
 */
public class AnimationRecord {
    public final AnimationTarget target;

    /**
     * The target is kept as given and never replaced.
     */
    public AnimationRecord(AnimationTarget target) {
        this.target = target;
    }
}
