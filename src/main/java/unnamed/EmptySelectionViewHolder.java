/*
 * A PaletteBuilder that passes all four constructor arguments up unchanged and whose buildStore
 * ignores the given set, returning a Store over an empty set.
 */
package unnamed;

import android.view.View;

import java.util.Collections;
import java.util.Set;

public final class EmptySelectionViewHolder extends PaletteBuilder {
    @Override
    public final Store buildStore(final Set set) {
        return new Store(Collections.EMPTY_SET);
    }

    public EmptySelectionViewHolder(final View view, final HolderConfig config, final HolderCallbacks callbacks, final HolderOptions options) {
        super(view, config, callbacks, options);
    }
}
