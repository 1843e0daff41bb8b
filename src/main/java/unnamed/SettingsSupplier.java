package unnamed;

/**
 * Gives the request settings to use.
 */
public interface SettingsSupplier {
    RequestSettings build();
}
