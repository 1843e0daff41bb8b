package unnamed;

/**
 * A provider of one object of the ads SDK's object graph (its copy of the dependency-injection
 * Provider).
 */
public interface ProviderAccess {
    Object get();
}
