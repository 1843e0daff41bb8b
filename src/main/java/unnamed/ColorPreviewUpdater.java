/*
 * Kotlin Function0 callback tied to a color-edit fragment and an index. Invoking it repaints one
 * preview swatch from the fragment's hex codes, then sends the update-icons broadcast through the
 * fragment's context, and returns Unit. Each call reads the binding and color info again, so it
 * uses whatever hex list is current when it is invoked.
 */
package unnamed;

import android.graphics.Color;

import com.galnerel.edit.studio.MainActivity;
import com.galnerel.edit.studio.fragment.ColorEditBottomSheetFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ColorPreviewUpdater implements Function0 {
    public final int index;
    public final ColorEditBottomSheetFragment fragment;

    public ColorPreviewUpdater(ColorEditBottomSheetFragment colorEditBottomSheetFragment, int i) {
        this.index = i;
        this.fragment = colorEditBottomSheetFragment;
    }

    @Override
    public final Object invoke() {
        // Index 0 paints the second swatch with hex entry 1; any other index paints the first with
        // entry 0. Color.parseColor throws IllegalArgumentException on a malformed hex string.
        switch (this.index) {
            case 0:
                ColorEditBottomSheetFragment colorEditBottomSheetFragment = this.fragment;
                // The hex list needs at least two entries here, or get(1) throws
                // IndexOutOfBoundsException.
                colorEditBottomSheetFragment.getBinding().secondColorView.setBackgroundColor(Color.parseColor((String) colorEditBottomSheetFragment.getColorInfo().getHexCode().get(1)));
                int noFlag = MainActivity.NO_FLAG;
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached, so the swatch is repainted before that can fail.
                BootStateHelper.sendUpdateIconsBroadcast(colorEditBottomSheetFragment.requireContext());
                return Unit.INSTANCE;
            default:
                ColorEditBottomSheetFragment colorEditBottomSheetFragment2 = this.fragment;
                colorEditBottomSheetFragment2.getBinding().firstColorView.setBackgroundColor(Color.parseColor((String) colorEditBottomSheetFragment2.getColorInfo().getHexCode().get(0)));
                int noFlag2 = MainActivity.NO_FLAG;
                BootStateHelper.sendUpdateIconsBroadcast(colorEditBottomSheetFragment2.requireContext());
                return Unit.INSTANCE;
        }
    }
}
