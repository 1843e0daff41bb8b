package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * A request that holds a token taken from a shared registry while it waits; once it is done the
 * token goes back to the registry (TaskRunnable kind 16).
 */
public final class DeferredRequest {
    public final TokenRegistry registry;
    public Object token;

    public DeferredRequest(TokenRegistry registry, Object token) {
        this.registry = registry;
        this.token = token;
    }

    /** The tokens free for use; guarded by the set itself. */
    public static final class TokenRegistry {
        /**
         * Lock on this set when reading or changing it; HashSet itself is not synchronized.
         */
        public final Set entries = new HashSet();
    }
}
