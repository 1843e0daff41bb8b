package unnamed;

import android.widget.CompoundButton;

import com.galnerel.edit.studio.bean.Decoration;
import com.galnerel.edit.studio.fragment.DecorationBottomSheetFragment;

/**
 * The decoration sheet's switches; kind picks one: 0 draws the decoration behind the logo
 * (display mode 1) or in front, 1 gives each icon one random decoration, 2 paints the decoration
 * in its fill colour, 3 and 4 keep it inside the logo (bit 0x100 of its target) or the background
 * (bit 0x1).
 */
public final class DecorationCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final DecorationBottomSheetFragment fragment;
    public final int kind;

    public DecorationCheckedListener(DecorationBottomSheetFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        DecorationBottomSheetFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                fragment.getDecoration().setDisplaymode(checked ? 1 : 0);
                break;
            case 1:
                fragment.global.setShuffle_decoration(checked);
                break;
            case 2:
                fragment.getDecoration().setFillColor(checked);
                break;
            case 3:
                setTargetBit(fragment.getDecoration(), 0x100, checked);
                break;
            // Kind 4 and any other kind set bit 0x1.
            default:
                setTargetBit(fragment.getDecoration(), 0x1, checked);
                break;
        }
        // Every switch change, whatever the kind, asks for the icons to be redrawn.
        BootStateHelper.sendUpdateIconsBroadcast(fragment.requireContext());
    }

    /**
     * Changes only the one bit: with target 0x101, clearing 0x1 gives 0x100, and setting 0x100
     * leaves it at 0x101.
     */
    private static void setTargetBit(Decoration decoration, int bit, boolean on) {
        int target = decoration.getTarget();
        decoration.setTarget(on ? target | bit : target & ~bit);
    }
}
