package unnamed;

public final class ItemListMessage extends GeneratedMessageLite {
    private static volatile MessageParser PARSER;
    private static final ItemListMessage DEFAULT_INSTANCE = new ItemListMessage();
    private int count;
    private ProtoList items = ProtoLists.EMPTY;

    static {
        GeneratedMessageLite.registerDefaultInstance(ItemListMessage.class, DEFAULT_INSTANCE);
    }

    public static ItemListMessageBuilder newBuilder() {
        return (ItemListMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void addItem(ItemListMessage itemListMessage, ItemMessage item) {
        ProtoList protoList = itemListMessage.items;
        if (!((AbstractProtoList) protoList).isMutable) {
            int size = protoList.size();
            itemListMessage.items = protoList.mutableCopyWithCapacity(size + size);
        }
        itemListMessage.items.add(item);
    }

    public static void setCount(ItemListMessage itemListMessage, int count) {
        itemListMessage.count = count;
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessageLite) {
        int z = StringUtils.toOrdinal(i);
        if (z != 0) {
            if (z != 2) {
                if (z != 3) {
                    if (z != 4) {
                        if (z != 5) {
                            if (z != 6) {
                                throw null;
                            }
                            MessageParser parser = PARSER;
                            if (parser == null) {
                                MessageParser messageParser;
                                synchronized (ItemListMessage.class) {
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
                return new ItemListMessage();
            }
            Object[] objArr = {"", "", ItemMessage.class};
            ItemListMessage itemListMessage = DEFAULT_INSTANCE;
            return new RawMessageInfo(itemListMessage, "", objArr);
        }
        return (byte) 1;
    }
}
