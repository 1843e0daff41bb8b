/*
 * A protobuf-lite message with one string field that starts empty. The static block builds the
 * shared default instance and registers it with GeneratedMessageLite, and the runtime then calls
 * dynamicMethod with an operation code to get message info, new instances, builders, the default
 * instance or the parser.
 */
package unnamed;

public final class ProtoSettings2 extends GeneratedMessageLite {
    private static final ProtoSettings2 defaultInstance;
    private static volatile MessageParser parser;
    private String value_ = "";

    static {
        ProtoSettings2 defaultInstance2 = new ProtoSettings2();
        defaultInstance = defaultInstance2;
        GeneratedMessageLite.registerDefaultInstance(ProtoSettings2.class, defaultInstance2);
    }

    // 0: initialized flag, 2: message info, 3: new instance, 4: builder, 5: default instance, 6: parser
    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite arg) {
        switch (ProtoUtil.ordinal(method)) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(defaultInstance, "", new Object[]{""});
            case 3:
                return new ProtoSettings2();
            case 4:
                return new GeneratedBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked locking on the volatile field creates at most one parser; later
                // calls return it without taking the lock.
                MessageParser p = parser;
                if (p == null) {
                    synchronized (ProtoSettings2.class) {
                        p = parser;
                        if (p == null) {
                            ReflectiveParser reflectiveParser = new ReflectiveParser();
                            parser = reflectiveParser;
                            p = reflectiveParser;
                        }
                    }
                }
                return p;
            default:
                // Throwing null raises a NullPointerException for any operation code not handled
                // above.
                throw null;
        }
    }
}
