/*
 * Looks up adapters by class and reports which classes are supported.
 */
package unnamed;

public interface AdapterProvider {
    ProvidedAdapter getAdapter(Class type);

    boolean supportsType(Class type);
}
