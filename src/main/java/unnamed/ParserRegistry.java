package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The key parsers known to the serialization registry, by ParserIndex. Read-only once published.
 */
public final class ParserRegistry {
    public final Map<ParserIndex, KeyParser> keyParsers;

    /**
     * Keeps the map given, without copying it.
     */
    public ParserRegistry(Map<ParserIndex, KeyParser> keyParsers) {
        this.keyParsers = keyParsers;
    }

    public ParserRegistry() {
        // Starts from an empty HashMap.
        this(new HashMap<>());
    }
}
