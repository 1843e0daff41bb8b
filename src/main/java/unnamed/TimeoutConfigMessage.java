/*
 * A generated-style vi5 message with a timeout and four boolean flags, each exposed through a
 * read-only getter. A static block registers the shared default instance with vi5. The dispatch
 * method t then serves new instances, a builder, that default, a lazily created shared parser and
 * message info, depending on the method id.
 */
package unnamed;

public final class TimeoutConfigMessage extends vi5 {
    private static volatile wj5 PARSER;
    private static final TimeoutConfigMessage DEFAULT_INSTANCE = new TimeoutConfigMessage();
    private int bitField0;
    /**
     * A new instance starts with timeoutMillis 5000 and all four booleans false.
     */
    private int timeoutMillis = 5000;
    private boolean enabled;
    private boolean locked;
    private boolean visible;
    private boolean dismissed;

    static {
        // Registration runs once, when the class is initialised, after DEFAULT_INSTANCE has been
        // constructed.
        vi5.l(TimeoutConfigMessage.class, TimeoutConfigMessage.DEFAULT_INSTANCE);
    }

    public final boolean isLocked() {
        return this.locked;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    public final boolean isDismissed() {
        return this.dismissed;
    }

    public static TimeoutConfigMessage getDefaultInstance() {
        return TimeoutConfigMessage.DEFAULT_INSTANCE;
    }

    @Override
    public final Object t(int method, vi5 arg1) {
        switch (ProtoUtils.getMethodId(method)) {
            case 3:
                return new TimeoutConfigMessage();
            case 4:
                return new gg3(TimeoutConfigMessage.DEFAULT_INSTANCE);
            case 5:
                return TimeoutConfigMessage.DEFAULT_INSTANCE;
            case 6:
                // Double-checked creation: PARSER is volatile and is re-read under the class lock,
                // so threads that race here all receive the same single ui5.
                wj5 parser = TimeoutConfigMessage.PARSER;
                if (parser == null) {
                    Class messageClass = TimeoutConfigMessage.class;
                    synchronized (messageClass) {
                        parser = TimeoutConfigMessage.PARSER;
                        if (parser == null) {
                            parser = new ui5();
                            TimeoutConfigMessage.PARSER = parser;
                        }
                    }
                }
                return parser;
            case 2:
                Object[] objects = {"", "", "", "", "", ""};
                ak5 messageInfo = new ak5(TimeoutConfigMessage.DEFAULT_INSTANCE,
                        "", objects);
                return messageInfo;

            case 0:
                return Byte.valueOf((byte) 1);
            default:
                // Any method id not listed throws a NullPointerException, since throwing null does
                // so.
                throw null;
        }
    }

    public final int getTimeoutMillis() {
        return this.timeoutMillis;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

}
