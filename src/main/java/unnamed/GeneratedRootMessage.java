/*
 * Lite protobuf-style message holding a repeated list of ProtoEntry values. The shared default
 * instance serves as a template for builders, new instances and the parser. dynamicMethod
 * dispatches on a tag to return each of these. addEntry makes the list mutable on first write.
 */
package unnamed;

public final class GeneratedRootMessage extends GeneratedMessageLite {
    private static final GeneratedRootMessage DEFAULT_INSTANCE = new GeneratedRootMessage();
    private static volatile MessageParser PARSER;
	private ProtoList entries
		= ProtoList.EMPTY;

    public static MessageBuilder newBuilder() {
        return (MessageBuilder)DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Takes the message explicitly and mutates it in place; it is meant for builders working on
     * their own copy.
     */
    public static void addEntry(GeneratedRootMessage _this, ProtoEntry value) {
        ProtoList entries = _this.entries;
        // An immutable list is first copied into a mutable one of twice its size
        if (!entries.isMutable) {
            int size = entries.size();
            // For example, 3 entries give a copy with capacity 6, and an empty list asks for
            // capacity 0.
            _this.entries = entries.mutableCopyWithCapacity(size + size);
        }
        // Once the list is mutable, later calls skip the copy and add directly.
        _this.entries.add(value);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite arg) {
        int typeTag = ProtoUtil.ordinal(i);
        // Tags 0 and 2 to 6 each return one object; any other tag, such as 1, reaches throw null
        // and raises a NullPointerException.
        if (typeTag != 0) {
            if (typeTag != 2) {
                if (typeTag != 3) {
                    if (typeTag != 4) {
                        if (typeTag != 5) {
                            if (typeTag != 6) {
                                throw null;
                            }

                            // PARSER is volatile and is checked again under the class lock, so
                            // racing threads all get one fully built parser.
                            MessageParser protobufLiteParser = PARSER;
                            if (protobufLiteParser == null) {
                                synchronized (GeneratedRootMessage.class) {
                                    protobufLiteParser = PARSER;
                                    if (protobufLiteParser == null) {
                                        PARSER = protobufLiteParser = new ReflectiveParser();
                                    }
                                }
                            }

                            return protobufLiteParser;
                        }

                        return DEFAULT_INSTANCE;
                    }

                    return new MessageBuilder(DEFAULT_INSTANCE);
                }

                return new GeneratedRootMessage();
            }

            // The objects array names ProtoEntry.class as the element class of the repeated field.
            Object[] objects = {"", ProtoEntry.class};
            GeneratedRootMessage instance = DEFAULT_INSTANCE;
            return new RawMessageInfo(instance, "", objects);
        }

        // Tag 0 always reports the message as initialized, as the byte 1.
        return (byte)1;
    }

    static {
        // Registers the default instance under this class as soon as the class loads.
        registerDefaultInstance(GeneratedRootMessage.class, DEFAULT_INSTANCE);
    }
}
