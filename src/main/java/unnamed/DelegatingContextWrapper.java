/*
 * A builder subclass that only hands the message to BaseBuilder.
 */
package unnamed;

public final class DelegatingContextWrapper extends BaseBuilder {

    public DelegatingContextWrapper(GeneratedMessageLite message) {
        super(message);
    }
}
