package unnamed;

/**
 * A message-info source picked by kind. Kind 10 asks a list of sources in turn: the first one
 * that supports a message class gives its layout.
 */
public final class SingleFieldJavaSerializer implements MessageInfoSource {
    /**
     * kind is stored, but the methods here do not read it.
     */
    public final int kind;
    private final MessageInfoSource[] sources;

    public SingleFieldJavaSerializer(int kind, MessageInfoSource[] sources) {
        this.kind = kind;
        this.sources = sources;
    }

    @Override
    public boolean isSupported(Class<?> messageType) {
        // Sources are asked in array order. The first that supports the class wins, even if a
        // later one does too.
        for (MessageInfoSource source : sources) {
            if (source.isSupported(messageType)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Object messageInfoFor(Class<?> messageType) {
        for (MessageInfoSource source : sources) {
            if (source.isSupported(messageType)) {
                return source.messageInfoFor(messageType);
            }
        }
        // With no supporting source this throws rather than returning null, so check isSupported
        // first.
        throw new UnsupportedOperationException("No factory is available for message type: " + messageType.getName());
    }
}
