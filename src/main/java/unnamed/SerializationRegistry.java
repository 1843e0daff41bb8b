package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The process-wide registry of key parsers. A parser is added by publishing a new ParserRegistry,
 * so readers always see a complete one.
 */
public final class SerializationRegistry {
    public static final SerializationRegistry globalInstance = new SerializationRegistry();

    public final AtomicReference<ParserRegistry> registryRef = new AtomicReference<>(new ParserRegistry());

    /** Adds the parser of one key type. */
    public synchronized void registerKeyParser(ParserIndex index, KeyParser parser) {
        // Copy-on-write: a published map is never changed, so lock-free readers always see a whole
        // one.
        HashMap<ParserIndex, KeyParser> parsers = new HashMap<>(registryRef.get().keyParsers);
        // A parser with an equal index replaces the earlier one.
        parsers.put(index, parser);
        registryRef.set(new ParserRegistry(parsers));
    }

    /** Parses a serialized key with the parser of its type. */
    public ParsedKey parseKey(SerializationRecord record) throws GeneralSecurityException {
        // Reads the current map without locking; a parser added meanwhile may not be seen yet.
        KeyParser parser = registryRef.get().keyParsers.get(new ParserIndex(SerializationRecord.class, record.typeUrl));
        if (parser == null) {
            // The message uses the proto's URL string, although the lookup used the byte form.
            throw new GeneralSecurityException("No key parser for " + record.proto.getTypeUrl());
        }
        return parser.parse(record);
    }
}
