package unnamed;

/**
 * The message-info source of the generated messages: each message class gives its own layout
 * through its default instance (GeneratedMessageLite.BUILD_MESSAGE_INFO).
 */
public final class InfoSources {
    public static final MessageInfoSource GENERATED = new MessageInfoSource() {
        @Override
        public boolean isSupported(Class<?> messageType) {
            // Any subclass of GeneratedMessageLite counts. Other classes are left to another
            // source.
            return GeneratedMessageLite.class.isAssignableFrom(messageType);
        }

        @Override
        public Object messageInfoFor(Class<?> messageType) {
            // Checked again, so a direct call with another class fails with that class's name.
            if (!isSupported(messageType)) {
                throw new IllegalArgumentException("Unsupported message type: " + messageType.getName());
            }
            // The layout comes from the default instance, so no new message is built for it.
            return GeneratedMessageLite.getDefaultInstance(messageType)
                    .dynamicMethod(GeneratedMessageLite.BUILD_MESSAGE_INFO, null);
        }
    };

    private InfoSources() {
    }
}
