package unnamed;

public final class ProxyWrapper extends BaseBuilder {
    /**
     * Passes the message straight to the base builder.
     */
    public ProxyWrapper(vi5 message) {
        super(message);
    }

}
