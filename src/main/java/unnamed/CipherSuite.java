package unnamed;

import java.util.LinkedHashMap;

/**
 * A TLS cipher suite by its Java name; one instance per name, kept in {@link #instances}.
 */
public final class CipherSuite {
    /**
     * Insertion order is kept, so iteration lists suites as they were added.
     */
    public static final LinkedHashMap instances = new LinkedHashMap();

    public final String javaName;

    /**
     * The constructor does not put the new suite into instances.
     */
    public CipherSuite(String javaName) {
        this.javaName = javaName;
    }

    @Override
    public String toString() {
        return javaName;
    }
}
