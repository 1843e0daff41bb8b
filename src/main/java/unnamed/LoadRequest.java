package unnamed;

/**
 * A reference to the class of view model a factory is asked to make.
 */
public final class LoadRequest {
    public final Class<?> jClass;

    public LoadRequest(Class<?> jClass) {
        this.jClass = jClass;
    }

    /** Whether a stored instance is of this class, so it can be handed out again. */
    public boolean canReuse(Object instance) {
        // This is false for null, so a missing instance is never handed out again.
        return this.jClass.isInstance(instance);
    }
}
