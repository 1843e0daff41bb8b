package unnamed;

/**
 * Holds the customization picker's injector once the application has supplied it.
 */
public final class Injection {
    public static Object injector;

    private Injection() {
    }

    public static void initialize(InjectorProvider provider) {
        // A later call replaces the stored injector.
        injector = provider.getInjector();
    }
}
