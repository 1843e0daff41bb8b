/*
 * Holds one ConfigSource2 reference, set at construction and never reassigned.
 */
package unnamed;

public final class ConfigHolder2 {
    public final ConfigSource2 config;

    public ConfigHolder2(ConfigSource2 config) {
        this.config = config;
    }
}
