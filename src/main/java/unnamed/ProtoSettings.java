/*
 * Lite protocol message with mode, name, sub-message and value fields, whose presence is tracked
 * by bits in bitField0. Static setters mutate a given instance directly, and dynamicMethod answers
 * the runtime's numbered requests for schema, instances, builders and the parser.
 */
package unnamed;

public final class ProtoSettings
    extends LiteMessage
{

    private static volatile MessageParser PARSER;
    private static final ProtoSettings DEFAULT_INSTANCE = new ProtoSettings();
    /**
     * Presence bits: 1 for mode, 2 for name, 8 for subMessage.
     */
    private int bitField0;
    private int mode;
    private String name;
    private ProtoSubMessage subMessage;
    private String value;

    public ProtoSettings()
    {
        name = "";
        value = "";
    }

    static 
    {
        LiteMessage.registerDefaultInstance(ProtoSettings.class, DEFAULT_INSTANCE);
    }

    public static void setModeToOne(ProtoSettings protoSettings)
    {
        protoSettings.mode = 1;
        protoSettings.bitField0 = 1 | protoSettings.bitField0;
    }

    public static ProtoBuilder2 newBuilder()
    {
        return (ProtoBuilder2)DEFAULT_INSTANCE.createBuilder();
    }

    public static void setName(ProtoSettings protoSettings, String s)
    {
        // Throws NullPointerException on a null name before any state changes.
        s.getClass();
        protoSettings.bitField0 = 2 | protoSettings.bitField0;
        protoSettings.name = s;
    }

    public static void setSubMessage(ProtoSettings protoSettings, ProtoSubMessage protoSubMessage)
    {
        protoSettings.subMessage = protoSubMessage;
        protoSettings.bitField0 = 8 | protoSettings.bitField0;
    }

    @Override
    public final Object dynamicMethod(int i, LiteMessage message)
    {
        // Ordinal 0 returns 1, 2 the schema info, 3 a new instance, 4 a builder, 5 the default
        // instance, 6 the shared parser; any other ordinal throws NullPointerException.
        switch(ProtoUtil.methodOrdinal(i)) {
        case 0:
            return (byte)1;

        case 2:
            Object[] objects = {
                "", "", FieldVerifiers.verifier, "", "", ""
            };
            ProtoSettings defaultInstance = DEFAULT_INSTANCE;
            return new MessageInfo(defaultInstance, "", objects);

        case 3:
            return new ProtoSettings();

        case 4:
            return new ProtoBuilder2(DEFAULT_INSTANCE);

        case 5:
            return DEFAULT_INSTANCE;

        case 6:
            // The parser is created once under the class lock and cached in the volatile PARSER.
            MessageParser parser = PARSER;
            if(parser == null) {
                synchronized(ProtoSettings.class) {
                    parser = PARSER;
                    if(parser == null) {
                        parser = new DefaultMessageParser();
                        PARSER = parser;
                    }
                }
            }
            return parser;

        default:
            throw null;
        }
    }
}
