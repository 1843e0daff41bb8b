/*
 * A message with scalar fields, two strings, nested messages and a repeated string list. Each
 * static setter writes a field and sets that field's presence bit in bitField0. addItem copies an
 * immutable list before changing it. dynamicMethod works like the other message types but also
 * keeps a memoized initialization byte.
 */
package unnamed;

public final class MessageLite2 extends GeneratedMessageLite {
    private static volatile MessageParser PARSER;
    private static final MessageLite2 DEFAULT_INSTANCE;
    
    private Settings2 settings;
    private int mode;
    private int flags;
    private Extras extras;
    private int id;
    /**
     * Presence bits set by the code shown: 0x1 for id, 0x2 for label, 0x4 for settings and 0x40
     * for mode.
     */
    private int bitField0;
    /**
     * It starts at 2 in the constructor, and case 1 of dynamicMethod later overwrites it with 0 or
     * 1.
     */
    private byte memoizedIsInitialized;
    private String label;
    private UnknownFieldSet unknownFields;
    private String pageName;
    private ProtoList items;
    
    public static void addItem(final MessageLite2 messageLite, final String item) {
        // Throws NullPointerException on a null item before the list is touched.
        item.getClass();
        final ProtoList items = messageLite.items;
        // An immutable list, such as the shared ProtoLists.EMPTY, is replaced by a copy with
        // capacity size + size. For example, 3 items give 6, and an empty list asks for 0.
        if (!((ProtobufListBase)items).mutable) {
            final int size = items.size();
            messageLite.items = items.copyWithCapacity(size + size);
        }
        messageLite.items.add(item);
    }
    
    public final int getItemCount() {
        return this.items.size();
    }
    
    public static void setId(final MessageLite2 messageLite, final int id) {
        messageLite.bitField0 |= 0x1;
        messageLite.id = id;
    }
    
    public static void setSettings(final MessageLite2 messageLite, final Settings2 settings) {
        // Unlike setLabel, this does no null check. The value is stored as given and bit 0x4 is
        // set.
        messageLite.settings = settings;
        messageLite.bitField0 |= 0x4;
    }
    
    public static void setLabel(final MessageLite2 messageLite, final String label) {
        // Rejects null before the presence bit is set.
        label.getClass();
        messageLite.bitField0 |= 0x2;
        messageLite.label = label;
    }
    
    public static void setMode(final MessageLite2 messageLite, final int n) {
        // Stores one less than the argument, so n = 1 stores 0 and n = 3 stores 2.
        messageLite.mode = n - 1;
        messageLite.bitField0 |= 0x40;
    }
    
    public static ProxyWrapper2 newBuilder() {
        // The builder comes from the default instance, and the cast matches the ProxyWrapper2 that
        // case 4 creates.
        return (ProxyWrapper2) DEFAULT_INSTANCE.createBuilder();
    }
    
    public final String getLabel() {
        return this.label;
    }
    
    @Override
    public final Object dynamicMethod(final int n, final GeneratedMessageLite generatedMessageLite) {
        switch (ProtoUtil.toIndex(n)) {
            case 3: {
                return new MessageLite2();
            }
            case 4: {
                return new ProxyWrapper2(MessageLite2.DEFAULT_INSTANCE);
            }
            case 5: {
                return MessageLite2.DEFAULT_INSTANCE;
            }
            case 0: {
                // Returns the cached byte: 2 until case 1 has run, then 0 or 1.
                return this.memoizedIsInitialized;
            }
            case 1: {
                byte memoizedIsInitialized;
                // A non-null argument stores 1 and a null argument stores 0. The method then
                // returns null.
                if (generatedMessageLite == null) {
                    memoizedIsInitialized = 0;
                }
                else {
                    memoizedIsInitialized = 1;
                }
                this.memoizedIsInitialized = memoizedIsInitialized;
                return null;
            }
            case 2: {
                final Object[] array = { "", "", "", "", "", "", "", "", "", StringConstants.VERIFIER, "" };
                final MessageLite2 default_INSTANCE = MessageLite2.DEFAULT_INSTANCE;
                // The object array and the shared default instance together describe the fields to
                // RawMessageInfo.
                return new RawMessageInfo(default_INSTANCE, "", array);
            }
            case 6: {
                MessageParser parser;
                if ((parser = MessageLite2.PARSER) == null) {
                    synchronized (MessageLite2.class) {
                        if ((parser = MessageLite2.PARSER) == null) {
                            parser = new ReflectiveParser();
                            MessageLite2.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                throw null;
            }
        }
    }
    
    public MessageLite2() {
        this.memoizedIsInitialized = 2;
        // The strings start empty and items starts as the immutable EMPTY list, so the first
        // addItem copies it.
        this.label = "";
        this.unknownFields = UnknownFieldSetDefault.EMPTY;
        this.pageName = "";
        this.items = ProtoLists.EMPTY;
    }
    
    static {
        GeneratedMessageLite.registerDefaultInstance(MessageLite2.class, DEFAULT_INSTANCE = new MessageLite2());
    }
}
