/*
 * A protobuf-lite style message with a header, a byte payload and a count. Header and payload are
 * written by static setters, and t serves the generic runtime with message info, new instances,
 * builders, the default instance and a lazily created parser.
 */
package unnamed;

public final class SettingsMessage5 extends GeneratedMessageLite {
  private static final SettingsMessage5 DEFAULT_INSTANCE;
  private static volatile Parser PARSER;
  private int bitField0_;
  private int count_;
  private HeaderMessage header_;
  /**
   * Starts as ByteString.EMPTY rather than null.
   */
  private ByteString payload_ = ByteString.EMPTY;

  static {
    SettingsMessage5 messageLite = new SettingsMessage5();
    DEFAULT_INSTANCE = messageLite;
    GeneratedMessageLite.l(SettingsMessage5.class, messageLite);
  }

  public static SettingsMessage5 parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
    return (SettingsMessage5)GeneratedMessageLite.p(DEFAULT_INSTANCE, data, registry);
  }

  public static Parser parser() {
    Parser p = DEFAULT_INSTANCE.h();
    return p;
  }

  /**
   * Unlike setHeader, this sets no presence bit.
   */
  public static void setPayload(SettingsMessage5 message, ByteSlice value) {
    message.payload_ = value;
  }

  /**
   * Bit 1 of bitField0_ marks the header as set.
   */
  public static void setHeader(SettingsMessage5 message, HeaderMessage value) {
    message.header_ = value;
    message.bitField0_ |= 1;
  }

  public static MessageBuilder4 newBuilder() {
    return (MessageBuilder4)DEFAULT_INSTANCE.g();
  }

  public static SettingsMessage5 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * An unset header reads as HeaderMessage's default instance rather than null.
   */
  public final HeaderMessage getHeader() {
    HeaderMessage header = header_;
    if (header == null) {
      header = HeaderMessage.getDefaultInstance();
      return header;
    }
    return header;
  }

  public final ByteString getPayload() {
    return payload_;
  }

  @Override
  public final Object t(int methodToInvoke, GeneratedMessageLite other) {
    // Index 0 gives the byte 1, 2 message info built from four empty strings, 3 a new message, 4 a
    // builder, 5 the default instance and 6 the parser; any other index raises
    // NullPointerException through throw null.
    int repeated = ProtoUtil.ordinalOf(methodToInvoke);
    switch (repeated) {
      case 0: {
        return (byte)1;
      }
      case 2: {
        Object[] objects = {"", "", "", ""};
        return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
      }
      case 3: {
        return new SettingsMessage5();
      }
      case 4: {
        return new MessageBuilder4(DEFAULT_INSTANCE);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        break;
      }
      default: {
        throw null;
      }
    }
    // Double-checked creation under the class lock; because PARSER is volatile, other threads see
    // the new parser fully built.
    Parser parser = PARSER;
    if (parser == null) {
      synchronized(SettingsMessage5.class) {
        parser = PARSER;
        if (parser == null) {
          parser = new ReflectiveParser();
          PARSER = parser;
        }
      }
    }
    return parser;
  }

  public final int getCount() {
    return this.count_;
  }
}
