/*
 * A message type with two int fields and one shared default instance. dynamicMethod maps the
 * operation code through ProtoUtil.ordinal and then returns an initialized flag, a field
 * description, a new instance, a builder, the default instance or a lazily created parser. The
 * static block creates and registers DEFAULT_INSTANCE when the class initializes, before any
 * dispatch can read it.
 */
package unnamed;

public final class ConfigSubMessage extends GeneratedMessageLite {
    public static final int VERSION_NUMBER = 1;
    private static final ConfigSubMessage DEFAULT_INSTANCE;
    /**
     * Volatile, so the double-checked creation in case 6 shows other threads a parser that is
     * fully built.
     */
    private static volatile MessageParser PARSER;
    
    private int level;
    private int timeout;
    
    @Override
    public final Object dynamicMethod(final int n, final GeneratedMessageLite generatedMessageLite) {
        // The switch is on the value that ProtoUtil.ordinal returns, not on the raw n.
        switch (ProtoUtil.ordinal(n)) {
            case 0: {
                // Case 0 returns 1 every time, with no per-instance check.
                return (byte)1;
            }
            case 2: {
                final Object[] array = { "", "", FieldType.STRING_TYPE };
                final ConfigSubMessage default_INSTANCE = ConfigSubMessage.DEFAULT_INSTANCE;
                // The description wraps the shared default instance, so it depends on the static
                // block having run first.
                return new RawMessageInfo(default_INSTANCE, "", array);
            }
            case 3: {
                return new ConfigSubMessage();
            }
            case 4: {
                return new GeneratedBuilder(ConfigSubMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return ConfigSubMessage.DEFAULT_INSTANCE;
            }
            case 6: {
                MessageParser parser;
                if ((parser = ConfigSubMessage.PARSER) == null) {
                    synchronized (ConfigSubMessage.class) {
                        // The second null check inside the lock makes sure that threads which
                        // passed the first check together create only one parser.
                        if ((parser = ConfigSubMessage.PARSER) == null) {
                            parser = new ReflectiveParser();
                            ConfigSubMessage.PARSER = parser;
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
    
    static {
        // The default instance is assigned and registered in one step at class initialization.
        GeneratedMessageLite.registerDefaultInstance(ConfigSubMessage.class, DEFAULT_INSTANCE = new ConfigSubMessage());
    }
}
