/*
 * Immutable holder for one androidx Fragment reference.
 */
package unnamed;

public final class FragmentHolder {
    public final androidx.fragment.app.Fragment fragment;

    public FragmentHolder(androidx.fragment.app.Fragment fragment) {
        this.fragment = fragment;
    }
}
