/*
 * Adds itself to the r collection of the SlidingPaneLayout returned by the header fragment's Z(),
 * then calls that layout's a() on each onUpdate; a different view type there throws
 * ClassCastException.
 */
package unnamed;

import androidx.preference.PreferenceHeaderFragmentCompat;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

public final class HeaderBackCallback extends ToggleSource {

    public final PreferenceHeaderFragmentCompat headerFragment;

    public HeaderBackCallback(PreferenceHeaderFragmentCompat headerFragment) {
        super(true);
        this.headerFragment = headerFragment;
        ((SlidingPaneLayout) headerFragment.Z()).r.add(this);
    }

    @Override
    public void onUpdate() {
        ((SlidingPaneLayout) this.headerFragment.Z()).a();
    }
}
