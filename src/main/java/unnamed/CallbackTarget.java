package unnamed;

/**
 * The receiver of a CallbackTask: the object whose method the task refers to.
 */
public interface CallbackTarget {
    /**
     * Called on the target the task refers to.
     */
    void onCallback();
}
