package unnamed;

/**
 * Base of the registries such as LinkedRegistry, which keep their own entries.
 */
public abstract class RegistryBase {
}
