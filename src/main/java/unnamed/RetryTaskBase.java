package unnamed;

/**
 * Final BaseBuilder subclass that hands its GeneratedMessageLite message to the superclass
 * unchanged.
 */
public final class RetryTaskBase extends BaseBuilder {
    public RetryTaskBase(GeneratedMessageLite message) {
        super(message);
    }
}
