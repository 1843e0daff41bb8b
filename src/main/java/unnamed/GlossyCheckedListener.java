package unnamed;

import android.widget.CompoundButton;

import com.galnerel.edit.studio.fragment.GlossyBottomSheetFragment;

/**
 * The glossy sheet's switches: kind 0 turns the shine on or off, kind 1 lays it over the logo
 * (bit 0x100 of its target) or not.
 */
public final class GlossyCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final GlossyBottomSheetFragment fragment;
    public final int kind;

    public GlossyCheckedListener(GlossyBottomSheetFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        // Any kind other than 0 is handled as the logo switch.
        if (this.kind == 0) {
            this.fragment.getGlossy().setEnabled(checked);
        } else {
            int target = this.fragment.getGlossy().getTarget();
            // Only bit 0x100 changes. A target of 0x5 becomes 0x105 when checked and 0x5 when
            // unchecked.
            this.fragment.getGlossy().setTarget(checked ? target | 0x100 : target & ~0x100);
        }
        // Sent after every change so the icons are redrawn with the new shine.
        BootStateHelper.sendUpdateIconsBroadcast(this.fragment.requireContext());
    }
}
