package unnamed;

/**
 * A page runnable's link to the model: the model handle, and the last value it was told of, so
 * that a value is acted on once.
 */
public final class ModelCallbackHolder {
    /**
     * Typed Object, although the constructor only accepts a LauncherModelHandle.
     */
    public final Object model;
    public int lastValue;

    public ModelCallbackHolder(LauncherModelHandle model) {
        this.model = model;
    }
}
