package unnamed;

/**
 * Holds the context (an activity) that a callback posts its work to.
 */
public final class ContextHolder {
    public final Object context;

    public ContextHolder(Object context) {
        // Any object is accepted; its type is not checked here.
        this.context = context;
    }
}
