/*
 * Adapter observer that, on any data change, asks the FragmentVisibilityEnforcer to update
 * fragment visibility with true.
 */
package unnamed;

public final class ReadyNotifier extends SimpleAdapterObserver {
    public final FragmentVisibilityEnforcer listener;

    public ReadyNotifier(FragmentVisibilityEnforcer enforcer) {
        this.listener = enforcer;
    }

    @Override
    public final void onChanged() {
        this.listener.updateFragmentVisibility(true);
    }
}
