/*
 * Protobuf-lite message holding an int count and a list of ItemMessage values. The static setters
 * write the fields directly, and addItem copies the list on write. dynamicMethod answers the
 * runtime by ordinal with the default instance, a fresh instance, a builder, the layout or a
 * lazily made shared parser.
 */
package unnamed;

/**
 * A protobuf-lite message of two fields: a count and a repeated list of item messages.
 */
public final class CountedItemListMessage extends GeneratedMessageLite {
    private static volatile MessageParser PARSER;
    /**
     * Registered in the static block so the runtime can find it by class; builders and the parser
     * start from it.
     */
    private static final CountedItemListMessage DEFAULT_INSTANCE = new CountedItemListMessage();
    private int count;
    /**
     * Starts as the shared immutable EMPTY list, so addItem must swap in a mutable copy before its
     * first add.
     */
    private ProtoList items = ProtoList.EMPTY;

    static {
        GeneratedMessageLite.registerDefaultInstance(CountedItemListMessage.class, DEFAULT_INSTANCE);
    }

    public static ItemListMessageBuilder newBuilder() {
        return (ItemListMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void addItem(CountedItemListMessage itemListMessage, ItemMessage item) {
        ProtoList protoList = itemListMessage.items;
        // An immutable list is replaced by a mutable copy with twice its size as capacity: 3 items
        // give room for 6, and an empty list gets capacity 0.
        if (!protoList.isMutable) {
            int size = protoList.size();
            itemListMessage.items = protoList.mutableCopyWithCapacity(size + size);
        }
        itemListMessage.items.add(item);
    }

    public static void setCount(CountedItemListMessage itemListMessage, int count) {
        itemListMessage.count = count;
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessageLite) {
        // Ordinal 0 returns byte 1, 2 the message layout, 3 a new instance, 4 a builder on the
        // default, 5 the default itself and 6 the parser; ordinal 1 and any other value throw.
        int z = ProtoUtil.ordinal(i);
        if (z != 0) {
            if (z != 2) {
                if (z != 3) {
                    if (z != 4) {
                        if (z != 5) {
                            if (z != 6) {
                                throw null;
                            }
                            // Double-checked lazy setup: PARSER is volatile and read again under
                            // the class lock, so concurrent first calls create one
                            // ReflectiveParser and all of them get it.
                            MessageParser parser = PARSER;
                            if (parser == null) {
                                MessageParser messageParser;
                                synchronized (CountedItemListMessage.class) {
                                    messageParser = PARSER;
                                    if (messageParser == null) {
                                        messageParser = new ReflectiveParser();
                                        PARSER = messageParser;
                                    }
                                }
                                return messageParser;
                            }
                            return parser;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ItemListMessageBuilder(DEFAULT_INSTANCE);
                }
                return new CountedItemListMessage();
            }
            // ItemMessage is named in the layout's object array as the element class of the
            // repeated field.
            Object[] objArr = {"", "", ItemMessage.class};
            CountedItemListMessage itemListMessage = DEFAULT_INSTANCE;
            return new RawMessageInfo(itemListMessage, "", objArr);
        }
        return (byte) 1;
    }
}
