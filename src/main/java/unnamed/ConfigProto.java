/*
 * A lite protobuf-style message holding an optional sub-config and a name. One default instance,
 * registered with vi5 in the static block, is the prototype for builders, parsing and the
 * dispatcher t, which returns the parser, a builder, a new instance or schema info depending on
 * the ordinal of its request code. The static setters write fields directly on a given message;
 * setSubConfig also sets bit 0 of bitField to mark the field present.
 */
package unnamed;

public final class ConfigProto extends vi5 {

    private static final ConfigProto DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER = null;
    private int bitField;
    private SubConfigProto subConfig;
    private String name_ = "";

    public static void setSubConfig(ConfigProto message, SubConfigProto subConfigProto) {
        // The getClass call throws NullPointerException on null, so neither setter accepts null.
        subConfigProto.getClass();
        message.subConfig = subConfigProto;
        message.bitField |= 1;
    }

    public static void setName(ConfigProto message, String str) {
        str.getClass();
        // Unlike setSubConfig, this sets no presence bit.
        message.name_ = str;
    }

    public static ConfigProtoBuilder newBuilder() {
        return (ConfigProtoBuilder) ConfigProto.DEFAULT_INSTANCE.g();
    }

    public static ConfigProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object t(int i, vi5 vi) {
        // Maps the request code to an ordinal: 0 returns the byte 1, 2 schema info, 3 a new empty
        // message, 4 a new builder, 5 the default instance, and 6 the parser. Any other ordinal,
        // including 1, throws NullPointerException through throw null.
        int z = ProtoUtil.ordinalOf(i);
        if (z != 0) {
            if (z != 2) {
                if (z != 3) {
                    if (z != 4) {
                        if (z != 5) {
                            if (z != 6) {
                                throw null;
                            }
                            MessageParser parser = PARSER;
                            // Double-checked locking: PARSER is volatile and re-read under the
                            // class lock, so concurrent first calls all receive the same
                            // DefaultParser.
                            if (parser == null) {
                                MessageParser created;
                                synchronized (ConfigProto.class) {
                                    created = PARSER;
                                    if (created == null) {
                                        created = new DefaultParser();
                                        ConfigProto.PARSER = created;
                                    }
                                }
                                return created;
                            }
                            return parser;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ConfigProtoBuilder(DEFAULT_INSTANCE);
                }
                return new ConfigProto();
            }
            Object[] objectInfoFields = new Object[]{"", "", ""};
            return new ak5(DEFAULT_INSTANCE, "", objectInfoFields);
        }
        return (byte) 1;
    }

    public final SubConfigProto getSubConfig() {
        SubConfigProto subConfig = this.subConfig;
        // A null field means the sub-config was never set, and callers get the sub-config default
        // instance instead of null.
        if (subConfig == null) {
            return SubConfigProto.defaultInstance();
        } else {
            return this.subConfig;
        }
    }

    public final String getName() {
        return this.name_;
    }

    static {
        ConfigProto instance = new ConfigProto();
        DEFAULT_INSTANCE = instance;
        vi5.l(ConfigProto.class, instance);
    }

    public static ConfigProto parseFrom(ProtoBytes bytes, SingletonHolder registry) throws ProtoParseException {
        // Parses with the default instance as prototype; malformed bytes surface as
        // ProtoParseException.
        return (ConfigProto) vi5.p(ConfigProto.DEFAULT_INSTANCE, bytes, registry);
    }
}
