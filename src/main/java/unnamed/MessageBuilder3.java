/*
 * Final builder subtype that passes the given message straight to BaseBuilder.
 */
package unnamed;

public final class MessageBuilder3 extends BaseBuilder {
    public MessageBuilder3(GeneratedMessageLite obj) {
        super(obj);
    }
}
