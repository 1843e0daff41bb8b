package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.savedstate.SavedStateRegistry;

/**
 * A view model factory for an owner with saved state: a view model handed out again is attached
 * to the owner's saved state registry (sink) and lifecycle (options). Without a lifecycle it
 * attaches nothing.
 */
public abstract class StreamLoader implements ResourceLoader {
    /**
     * Both fields start null and are set by whoever uses the factory.
     */
    public Lifecycle options;
    public SavedStateRegistry sink;
}
