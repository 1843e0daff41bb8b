/*
 * A message class on GeneratedMessageLite with a count, a ProtoList of entries, an options message
 * and a type message, plus field-number constants for four fields. Its default instance is created
 * and handed to GeneratedMessageLite.l when the class loads. t answers runtime requests by ordinal
 * with instances, a wrapper, schema info or a lazily built parser.
 */
package unnamed;

public final class RequestSpecProto extends GeneratedMessageLite {
    public static final int TYPE_FIELD_NUMBER = 1;
    public static final int ID_FIELD_NUMBER = 2;
    public static final int ITEMS_FIELD_NUMBER = 3;
    public static final int OPTIONS_FIELD_NUMBER = 4;
    private static final RequestSpecProto DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0;
    private int count;
    private ProtoList entries;
    private RequestOptionsProto options;
    private RequestTypeProto type;

    static {
        RequestSpecProto requestSpecProto;
        requestSpecProto = new RequestSpecProto();
        DEFAULT_INSTANCE = requestSpecProto;
        GeneratedMessageLite.l(RequestSpecProto.class, requestSpecProto);
    }

    public RequestSpecProto() {
        // entries starts as the shared ProtoLists.emptyList, so a new message holds a list, not
        // null, before anything is added.
        this.entries = ProtoLists.emptyList;
    }

    @Override
    public final Object t(int i, GeneratedMessageLite generatedMessageLite) {
        // Ordinal 0 yields byte 1, 2 schema info, 3 a new instance, 4 an InstanceWrapper around
        // the default instance, 5 the default itself and 6 the parser. Ordinal 1 and values above
        // 6 hit throw null and raise a NullPointerException.
        int ordinal = ProtoUtil.ordinalOf(i);
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            if (ordinal != 6) {
                                throw null;
                            }

                            MessageParser parser = PARSER;

                            // Double-checked locking: the volatile PARSER is read once without the
                            // lock and again under the class lock, so only one parser is ever
                            // stored.
                            if (parser == null) {
                                synchronized (RequestSpecProto.class) {
                                    parser = PARSER;

                                    if (parser == null) {
                                        parser = new ReflectiveParser();
                                        PARSER = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new InstanceWrapper(DEFAULT_INSTANCE);
                }
                return new RequestSpecProto();
            }
            // The info array is rebuilt on each call and includes RequestEntryProto.class and
            // FieldType.verifier among its string entries.
            return new RawMessageInfo(DEFAULT_INSTANCE,
                    "",
                    new Object[]{
                            "",
                            "",
                            "",
                            RequestEntryProto.class,
                            "",
                            FieldType.verifier,
                            ""
                    });
        }
        return (byte) 1;
    }
}
