package unnamed;

public final class MessageBuilder3 extends BaseBuilder {
    public MessageBuilder3(GeneratedMessageBase obj) {
        super(obj);
    }
}
