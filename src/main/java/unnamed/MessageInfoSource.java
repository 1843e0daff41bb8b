package unnamed;

/**
 * Where the protobuf runtime finds the layout (message info) of a message class.
 */
public interface MessageInfoSource {
    /** Whether this source knows the layout of the message class. */
    boolean isSupported(Class<?> messageType);

    /** The layout of the message class; only for a class this source supports. */
    Object messageInfoFor(Class<?> messageType);
}
