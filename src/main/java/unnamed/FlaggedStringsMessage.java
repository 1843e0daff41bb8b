/*
 * Declares a lite message with an int, three strings and a boolean, all starting empty or zero.
 * The static block creates one default instance and registers it with GeneratedMessageLite.
 * dynamicMethod hands out that instance, a new instance, a builder, schema info or the shared
 * parser, chosen by the ordinal ProtoUtil.ordinal maps its int to.
 */
package unnamed;

public final class FlaggedStringsMessage extends GeneratedMessageLite {
    private static final FlaggedStringsMessage DEFAULT_INSTANCE;
    /**
     * Static and volatile, so one parser is shared by every instance and a fully built one is
     * visible across threads.
     */
    private static volatile MessageParser parser;
    private int count_;
    private String first_ = "";
    private String second_ = "";
    private String third_ = "";
    private boolean flag_;

    static {
        FlaggedStringsMessage flaggedStringsMessage = new FlaggedStringsMessage();
        DEFAULT_INSTANCE = flaggedStringsMessage;
        GeneratedMessageLite.registerDefaultInstance(FlaggedStringsMessage.class, flaggedStringsMessage);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessageLite) {
        switch (ProtoUtil.ordinal(i)) {
            case 0:
                return Byte.valueOf((byte) 1);
                
            case 2:
                Object[] objArr = {"", "", "", "", ""};
                FlaggedStringsMessage flaggedStringsMessage = DEFAULT_INSTANCE;
                return new RawMessageInfo(flaggedStringsMessage, "", objArr);
                
            case 3:
                return new FlaggedStringsMessage();
                
            case 4:
                return new GeneratedBuilder(DEFAULT_INSTANCE);
                
            case 5:
                return DEFAULT_INSTANCE;
                
            // Double-checked locking: the second read inside the class lock stops two threads from
            // each creating a parser.
            case 6:
                MessageParser messageParser = this.parser;
                if (messageParser == null) {
                    synchronized (FlaggedStringsMessage.class) {
                        messageParser = this.parser;
                        if (messageParser == null) {
                            messageParser = new ReflectiveParser();
                            this.parser = messageParser;
                        }
                    }
                    return messageParser;
                }
                return messageParser;
            // Ordinal 1 and any unlisted ordinal throw a NullPointerException.
            default:
                throw null;
        }
    }
}
