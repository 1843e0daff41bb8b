package unnamed;

import androidx.fragment.app.Fragment;

/**
 * A pending change of a fragment's view: the fragment whose view it concerns, and the state the
 * view is to end in (0 removed, 2 visible, 3 gone, 4 invisible).
 */
public final class Operation {
    public final Fragment owner;
    /**
     * One of 0, 2, 3 or 4; no other value has a meaning given here.
     */
    public final int targetState;

    public Operation(Fragment owner, int targetState) {
        this.owner = owner;
        this.targetState = targetState;
    }
}
