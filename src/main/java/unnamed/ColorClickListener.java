package unnamed;

import android.view.View;

import com.galnerel.edit.studio.fragment.ColorEditBottomSheetFragment;
import com.galnerel.edit.studio.fragment.ColorSelectFragment;

/**
 * A colour swatch of the fill sheet: opens the colour choice for that colour of the fill (index
 * 0 the first, 1 the second); the swatch shows the new colour as it changes.
 */
public final class ColorClickListener implements View.OnClickListener {
    public final ColorEditBottomSheetFragment fragment;
    public final int index;

    public ColorClickListener(ColorEditBottomSheetFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        // A colour info with fewer hex codes or colour sources than the index has no such colour
        // to edit, so the click does nothing.
        if (this.index >= this.fragment.getColorInfo().getHexCode().size()
                || this.index >= this.fragment.getColorInfo().getColorSource().size()) {
            return;
        }
        // A new picker for each click, shown in the child fragment manager under a fixed tag.
        ColorSelectFragment colorSelectFragment = new ColorSelectFragment();
        colorSelectFragment.position = this.index;
        colorSelectFragment.colorInfo = this.fragment.getColorInfo();
        // The updater paints the second swatch for 0 and the first for any other index.
        colorSelectFragment.onColorChangeListener = new ColorPreviewUpdater(this.fragment, this.index == 0 ? 1 : 0);
        colorSelectFragment.show(this.fragment.getChildFragmentManager(), "ColorSelectFragment");
    }
}
