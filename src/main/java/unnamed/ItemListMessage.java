/*
 * Message holding a repeated list of ItemEntry values. Items are appended through the static
 * addItem. dynamicMethod supplies the default instance, new instances, an ItemListBuilder and a
 * parser that is created lazily under a lock.
 */
package unnamed;

public final class ItemListMessage extends GeneratedMessageLite {
    private static final ItemListMessage DEFAULT_INSTANCE = new ItemListMessage();
    public static final int MODE_FLAG = 1;
    private static volatile MessageParser PARSER;
    private ProtoList items;

    static {
        GeneratedMessageLite.registerDefaultInstance(ItemListMessage.class, DEFAULT_INSTANCE);
    }

    public ItemListMessage() {
        this.items = ProtoLists.EMPTY;
    }

    public static ItemListBuilder newBuilder() {
        // The builder comes from the registered default instance. The cast relies on
        // dynamicMethod's index 4 returning an ItemListBuilder.
        return (ItemListBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void addItem(ItemListMessage message, ItemEntry item) {
        // getClass works as a null check: a null message throws here before the list is touched.
        message.getClass();
        ProtoList items = message.items;
        // Frozen lists are replaced by a mutable copy before adding
        if (!((BaseProtoList) items).mutable) {
            int size = items.size();
            // The new capacity is double the current size, so a frozen list of 3 becomes a mutable
            // list with room for 6, and an empty list asks for 0.
            message.items = items.withCapacity(size + size);
        }
        // Adds through message.items rather than the local variable, because the local may still
        // point at the frozen list.
        message.items.add(item);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite generatedMessageLite) {
        int methodIndex = ProtoUtil.ordinalOf(method);
        if (methodIndex == 0) {
            return (byte) 1;
        }
        if (methodIndex == 2) {
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ItemEntry.class});
        }
        if (methodIndex == 3) {
            return new ItemListMessage();
        }
        if (methodIndex == 4) {
            return new ItemListBuilder(DEFAULT_INSTANCE);
        }
        if (methodIndex == 5) {
            return DEFAULT_INSTANCE;
        }
        if (methodIndex != 6) {
            throw null;
        }
        // Same double-checked locking as the other messages: PARSER is volatile and is read again
        // under the class lock before a parser is created.
        MessageParser messageParser = PARSER;
        if (messageParser == null) {
            synchronized (ItemListMessage.class) {
                messageParser = PARSER;
                if (messageParser == null) {
                    messageParser = new ReflectiveParser();
                    PARSER = messageParser;
                }
            }
        }
        return messageParser;
    }
}
