package unnamed;

/**
 * Passes the given message straight to BaseBuilder and adds nothing.
 */
public final class ProxyWrapper extends BaseBuilder {
    public ProxyWrapper(GeneratedMessageLite message) {
        super(message);
    }

}
