package unnamed;

import java.io.Serializable;

/**
 * One stored setting a preference row can bind to: its key, the value the launcher assumes when
 * nothing is stored, and the last value a row wrote.
 */
public final class PrefEntry {
    public final String key;
    public final Serializable defaultValue;
    public Object value;

    public PrefEntry(String key, Serializable defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
        // Starts at the default, so value holds the default until a row writes to it.
        this.value = defaultValue;
    }
}
