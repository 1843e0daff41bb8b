package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * The protobuf runtime's registry of message layouts: each message class's info is looked up
 * once, from the generated messages, and kept.
 */
public final class SchemaRegistry {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();

    private final ConcurrentMap<Class<?>, Object> infos = new ConcurrentHashMap<>();

    private SchemaRegistry() {
    }

    /** The layout of the message class. */
    public Object infoFor(Class<?> messageType) {
        Object info = infos.get(messageType);
        if (info == null) {
            // This runs outside any lock, so under concurrency it may run more than once for the
            // same class.
            info = InfoSources.GENERATED.messageInfoFor(messageType);
            // When threads race, all of them use the first info stored, so each class maps to one
            // instance.
            Object previous = infos.putIfAbsent(messageType, info);
            if (previous != null) {
                info = previous;
            }
        }
        return info;
    }
}
