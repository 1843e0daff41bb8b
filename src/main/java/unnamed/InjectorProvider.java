package unnamed;

/**
 * An application that supplies the customization picker's injector.
 */
public interface InjectorProvider {
    /**
     * Called by Injection.initialize. Its result becomes the shared injector.
     */
    Object getInjector();
}
