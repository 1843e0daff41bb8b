package unnamed;

/**
 * The view tag keys a tagging step writes: timeTagKey gets the current time stamp, resetTagKey
 * is cleared; -1 turns a step off.
 */
public final class TagConfig {
    public final int timeTagKey;
    public final int resetTagKey;

    public TagConfig(int timeTagKey, int resetTagKey) {
        this.timeTagKey = timeTagKey;
        this.resetTagKey = resetTagKey;
    }
}
