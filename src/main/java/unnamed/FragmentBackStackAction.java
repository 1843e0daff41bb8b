/*
 * Back-stack action holding a fragment and an int key. popTransaction returns false when the
 * fragment's z is set, the key is negative and z.r().U(-1, 0) returns true. Otherwise it returns
 * the fragment's V result for the same two lists, the key and 1.
 */
package unnamed;

import java.util.ArrayList;

public final class FragmentBackStackAction implements BackStackAction {

    public final androidx.fragment.app.d fragment;

    public final int listenerKey;

    public FragmentBackStackAction(androidx.fragment.app.d fragment, int listenerKey) {
        this.fragment = fragment;
        this.listenerKey = listenerKey;
    }

    @Override
    public final boolean popTransaction(ArrayList records, ArrayList isRecordPop) {
        androidx.fragment.app.d fragment = this.fragment;
        int listenerKey = this.listenerKey;
        if (fragment.z != null && listenerKey < 0 && fragment.z.r().U(-1, 0)) {
            return false;
        } else {
            return fragment.V(records, isRecordPop, listenerKey, 1);
        }
    }
}
