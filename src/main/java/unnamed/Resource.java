package unnamed;

import androidx.savedstate.SavedStateRegistry;

/**
 * A view model: kept by its owner's store under a key, and released when replaced or when the
 * store is cleared. One made with a saved state handle also carries the provider of that state.
 */
public abstract class Resource {
    /** The saved state of this view model's handle, or null when it has none. */
    public SavedStateRegistry.SavedStateProvider savedState;
    /** The key the saved state is registered under. */
    public String savedStateKey;
    /** Whether the saved state is registered with the current owner. */
    public boolean savedStateAttached;

    /** Releases this view model for good. */
    public void release() {
        // Only onCleared runs; the saved state fields are left as they are.
        onCleared();
    }

    /** Called once when the view model is released. */
    protected void onCleared() {
    }
}
