/*
 * Binder variant whose kind selects its behavior: kind 1 reports no ignored and no skipped values,
 * while any other kind keeps the ModuleBinder results. The superclass always receives 1 as its
 * second argument.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class EmptySetMapping extends ModuleBinder {
    public final int kind;

    public EmptySetMapping(ViewHolderFactory adLoader, AdResponse repositoryCallback, int i) {
        super(adLoader, 1, repositoryCallback);
        this.kind = i;
    }

    @Override
    public Set getIgnoredValues(UiState state) {
        switch (this.kind) {
            case 1:
                return Collections.EMPTY_SET;
            default:
                return super.getIgnoredValues(state);
        }
    }

    @Override
    public Set getSkippedValues(UiState state) {
        switch (this.kind) {
            case 1:
                return Collections.EMPTY_SET;
            default:
                return super.getSkippedValues(state);
        }
    }
}
