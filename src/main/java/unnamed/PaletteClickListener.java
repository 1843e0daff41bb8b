package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.midelor.colorpicker.ColorPickerLayout;
import com.solririo.setting.preferences.colorpicker.colorpicker.ui.AutoSwatch;
import com.solririo.setting.preferences.colorpicker.colorpicker.ui.ColorPickerPalette;

import launcher.novel.launcher.app.v2.R;

/**
 * The clicks of a palette's extra cells; kind picks the cell. Kind 0: the overflow button opens the
 * advanced picker on the dialog's selected colour, and its done button hands the picked colour to
 * the palette's overflow listener. Kind 1: the auto swatch (the clicked view) hands its colour to
 * the palette's swatch listener.
 */
public final class PaletteClickListener implements View.OnClickListener {
    public final ColorPickerPalette palette;
    public final int kind;

    public PaletteClickListener(ColorPickerPalette palette, int kind) {
        this.palette = palette;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                // The overflow listener is the picker dialog fragment; its activity hosts the
                // advanced picker dialog.
                final ColorPickerDialogFragment picker = palette.overflowListener;
                Activity activity = picker.getActivity();
                // Inflated with no parent; the alert dialog takes it through setView.
                final ColorPickerLayout layout = (ColorPickerLayout) LayoutInflater.from(activity)
                        .inflate(R.layout.lib_color_picker_advanced_colorpicker_layout, null);
                // Notifying sets the layout's colour, its preview panel and its hex text too.
                layout.colorPickerView.setColor(picker.selectedColor, true);
                // Done hands layout.color, the colour picked at that moment, to the picker; cancel
                // only closes the dialog.
                new MaterialAlertDialogBuilder(activity, R.style.Theme_MaterialComponents_DayNight_Dialog_Alert)
                        .setView(layout)
                        .setPositiveButton(R.string.done, (dialog, which) -> picker.onColorSelected(layout.color))
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
                return;
            }
            case 1:
                // The clicked view must be the AutoSwatch itself, or this cast fails.
                palette.swatchListener.onColorSelected(((AutoSwatch) v).color);
                return;
            default:
                // Only kinds 0 and 1 exist; any other kind fails on its first click.
                throw new IllegalStateException("PaletteClickListener kind " + kind + " has no branch");
        }
    }
}
