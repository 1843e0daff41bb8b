/*
 * Protobuf-lite style message with an enabled flag, three delay values, a verbose flag and a
 * bitField0_ word, and no accessors in this class. The delay initializers run in every
 * constructor, so new instances and the shared DEFAULT_INSTANCE start at 100, 300 and 1000 rather
 * than 0.
 */
package unnamed;

public final class RetryPolicy extends GeneratedMessageBase {
    public static final int UNKNOWN_VALUE = 0;
    private boolean enabled_;
    private long minDelayMs_ = 100;
    private long midDelayMs_ = 300;
    private long maxDelayMs_ = 1000;
    private boolean verbose_;
    private int bitField0_;
    private static final RetryPolicy DEFAULT_INSTANCE;
    private static volatile MessageParser parser;

    static {
        RetryPolicy policy = new RetryPolicy();
        DEFAULT_INSTANCE = policy;
        GeneratedMessageBase.registerDefaultInstance(RetryPolicy.class, policy);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase meta) {
        // Code 0 returns 1, 3 a fresh instance, 4 a ProtoBuilder over the default instance, 5 the
        // default itself and 6 a parser made once under double-checked locking. Unknown codes
        // throw a NullPointerException.
        switch (StringUtils.getMethodCode(method)) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objectFieldsArray = {"", "", "", "", "", ""};
                RetryPolicy defaultModeValueRetryPolicy = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultModeValueRetryPolicy,
                        "",
                        objectFieldsArray);

            case 3:
                return new RetryPolicy();

            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;

            case 6:
                MessageParser parser = RetryPolicy.parser;
                if (parser == null) {
                    synchronized (RetryPolicy.class) {
                        parser = RetryPolicy.parser;
                        if (parser == null) {
                            parser = new ReflectiveParser();
                            RetryPolicy.parser = parser;
                        }
                    }
                }
                return parser;

            default:
                throw null;
        }
    }
}
