/*
 * Applies a switch change to the fragment's shadow, one listener per switch picked by kind: 0
 * turns the shadow on or off, any other kind sets its in-stroke flag. Either way it then sends the
 * update-icons broadcast through BootStateHelper with the fragment's activity.
 */
package unnamed;

import android.widget.CompoundButton;

import com.galnerel.edit.studio.MainActivity;
import com.galnerel.edit.studio.fragment.ShadowBottomSheetFragment;

public final class ShadowSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final ShadowBottomSheetFragment fragment;

    public ShadowSwitchListener(ShadowBottomSheetFragment shadowBottomSheetFragment, int i) {
        this.kind = i;
        this.fragment = shadowBottomSheetFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int kind = this.kind;
        ShadowBottomSheetFragment shadowBottomSheetFragment = this.fragment;
        switch (kind) {
            case 0:
                shadowBottomSheetFragment.getShadow().setEnabled(z);
                int enabledFlags = MainActivity.NO_FLAG;
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity, so the switch must only fire while it is.
                BootStateHelper.sendUpdateIconsBroadcast(shadowBottomSheetFragment.requireActivity());
                return;
            default:
                shadowBottomSheetFragment.getShadow().setInStroke(z);
                int strokeFlags = MainActivity.NO_FLAG;
                BootStateHelper.sendUpdateIconsBroadcast(shadowBottomSheetFragment.requireActivity());
                return;
        }
    }
}
