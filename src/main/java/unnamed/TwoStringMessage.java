package unnamed;

public final class TwoStringMessage extends GeneratedMessageLite {
    private static final TwoStringMessage DEFAULT_INSTANCE;
    private static volatile Parser parser;
    private String first_ = "";
    private String second_ = "";
    private int number_;

    static {
        TwoStringMessage twoStringMessage = new TwoStringMessage();
        DEFAULT_INSTANCE = twoStringMessage;
        GeneratedMessageLite.l(TwoStringMessage.class, twoStringMessage);
    }

    @Override
    public final Object t(int i, GeneratedMessageLite unused) {
        switch (StringUtils.z(i)) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", ""};
                TwoStringMessage twoStringMessage = DEFAULT_INSTANCE;
                return new RawMessageInfo(twoStringMessage, "", objArr);
            case 3:
                return new TwoStringMessage();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser messageParser = TwoStringMessage.parser;
                if (messageParser == null) {
                    synchronized (TwoStringMessage.class) {
                        messageParser = TwoStringMessage.parser;
                        if (messageParser == null) {
                            messageParser = new ui5();
                            TwoStringMessage.parser = messageParser;
                        }
                    }
                    return messageParser;
                }
                return messageParser;
            default:
                throw null;
        }
    }
}
