/*
 * A protobuf-lite style message with an int field and a string field. Its dynamicMethod answers
 * the generated-message runtime's requests by ordinal. A static default instance is built and
 * registered when the class loads, and the parser is created lazily, at most once.
 */
package unnamed;

public final class LauncherConfigMessage extends GeneratedMessageLite {
    private static final LauncherConfigMessage defaultInstance;
    private static volatile MessageParser parser;
    private int zzc;
    private String zzd = "";

    static {
        LauncherConfigMessage launcherConfigMessage = new LauncherConfigMessage();
        defaultInstance = launcherConfigMessage;
        GeneratedMessageLite.registerDefaultInstance(LauncherConfigMessage.class, launcherConfigMessage);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite arg) {
        int z = ProtoUtil.ordinal(method);
        // Ordinal 0 returns 1 as a byte. Ordinals 2 to 6 are handled by the switch below.
        if (z == 0) {
            return (byte) 1;
        }

        switch (z) {
            case 2:
                return new RawMessageInfo(defaultInstance, "", new Object[]{"", ""});
            case 3:
                return new LauncherConfigMessage();
            case 4:
                return new GeneratedBuilder(defaultInstance);

            case 5:
                return defaultInstance;

            case 6:
                // Double-checked locking on the volatile field, so concurrent first callers share
                // a single ReflectiveParser.
                MessageParser messageParser = parser;
                if (messageParser == null) {
                    synchronized (LauncherConfigMessage.class) {
                        messageParser = parser;
                        if (messageParser == null) {
                            messageParser = new ReflectiveParser();
                            parser = messageParser;
                        }
                    }
                }
                return messageParser;

        }
        // Ordinal 1, and any value above 6, ends here with a NullPointerException.
        throw null;
    }
}
