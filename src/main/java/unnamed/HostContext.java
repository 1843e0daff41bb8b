package unnamed;

/**
 * One class for several small roles. In the ads SDK, holder is the lazy holder of the service that
 * takes its requests.
 */
public final class HostContext {
    /**
     * Not set here; the role the object plays decides what it holds.
     */
    public Object holder;
}
