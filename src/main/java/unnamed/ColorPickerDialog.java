/*
 * A dialog fragment with a palette of colour swatches, a row of up to four recently picked colours
 * and a transparency slider. A swatch tap opens an advanced picker, whose done button hands the
 * colour to the listeners. Settings travel in the fragment arguments (setup, putInt) and are read
 * in onCreate, which also restores saved state and loads the recent colours from default shared
 * preferences. onCreateDialog then binds the views. selectedColor and both colour arrays carry an
 * alpha that setTransparency rewrites in place. saveRecentColor stores the recent list as a
 * comma-separated string.
 */
package unnamed;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.midelor.colorpicker.ColorPickerPreference;
import com.midelor.colorpicker.ColorPickerView;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.midelor.colorpicker.ColorPickerLayout;
import com.midelor.colorpicker.ui.ColorPickerPalette;

import launcher.novel.launcher.app.v2.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class ColorPickerDialog extends DialogFragment implements ColorSelectionListener, SeekBar.OnSeekBarChangeListener {
    /**
     * onCreate hands setColors a clone of this array, since setTransparency rewrites the colours
     * array it is given in place.
     */
    public static final int[] PRESET_COLORS = {-1, -10453621, -4144960, -14273992, -16119286, -769226, -1499549,
            -6543440, -5236961, -10011977, -15132304, -12627531, -14575885, -16537100, -16728876, -16738680,
            -11751600, -7617718, -5317, -9728477, -16121, -26624, -43230};
    /**
     * palette shows the main colours with an overflow entry and recentPalette shows the recent
     * ones; both report taps back to this dialog.
     */
    public ColorPickerPalette palette, recentPalette;
    public TextView recentLabel;
    public ProgressBar progressBar;
    public View transparencyLayout;
    public SeekBar transparencySeekBar;
    public TextView transparencyLabel;
    public ColorPickerPreference preference;
    public androidx.appcompat.app.AlertDialog dialog;
    /**
     * Read from the arguments in onCreate and passed to both palettes in onCreateDialog.
     */
    public int columns;
    public int swatchSize;
    /**
     * Null until setColors or a saved state supplies it; while it is null, onCreateDialog leaves
     * both palettes unfilled.
     */
    public int[] colors = null;
    /**
     * Loaded from preferences in onCreate and holds at most four entries.
     */
    public int[] recentColors = null;
    public int selectedColor;
    /**
     * Percent from 0 to 100, kept in step with the alpha of selectedColor by setTransparency.
     */
    public int transparency = 100;
    /**
     * When false, setTransparency does nothing, the transparency row is hidden and the advanced
     * picker hides its alpha slider.
     */
    public boolean showTransparency = true;
    /** Argument: the colour the dialog starts from. */
    public static final String KEY_COLOR = "selected_color";
    /** Told of the colour finally picked in the advanced picker. */
    public ColorSelectionListener colorListener;
    /** The drawer settings page that also takes the picked colour (its scroll bar colour). */
    public DrawerSettingsListener drawerSettingsListener;
    /** Shows the panel with the colour picked so far in the advanced picker. */
    public boolean showPreview = true;

    /** Sets the arguments: the title, the number of palette columns, and small swatches. */
    public final void setup(int titleId, int columns) {
        Bundle args = new Bundle();
        args.putInt("title_id", titleId);
        args.putInt("columns", columns);
        args.putInt("size", 2);
        setArguments(args);
    }

    /**
     * Creates an empty argument bundle first when none is set, so the put cannot hit a null
     * bundle.
     */
    public final void putInt(String key, int value) {
        if (getArguments() == null) {
            setArguments(new Bundle());
        }
        getArguments().putInt(key, value);
    }

    /**
     * Called right after show(): runs the pending show so that the dialog and its views exist,
     * which lets the caller adjust them (the transparency row).
     */
    public final void prepare() {
        // With no fragment manager nothing runs, so the dialog and its views may still be missing
        // afterwards.
        android.app.FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            fragmentManager.executePendingTransactions();
        }
    }

    /** The advanced picker's done button: the picked colour goes to the listeners. */
    public final void deliverColor(int color) {
        // The colour is stored and added to the recent list before the listeners run;
        // dismissAllowingStateLoss closes the dialog even if its state has already been saved.
        selectedColor = color;
        saveRecentColor(color);
        if (colorListener != null) {
            colorListener.onColorSelected(color);
        }
        if (drawerSettingsListener != null) {
            drawerSettingsListener.onValueChanged(color, null);
        }
        dismissAllowingStateLoss();
    }

    /** Puts the colour first in the recent colours (at most 4 are kept). */
    public final void saveRecentColor(int color) {
        // With recent colours A, B, C, D and a pick of C, the saved string is C,A,B,D; a new
        // colour E gives E,A,B,C. Only the preference changes: recentColors in memory stays as it
        // was until onCreate reads it again.
        StringBuilder sb = new StringBuilder().append(color);
        int kept = 1;
        if (recentColors != null) {
            for (int i = 0; i < recentColors.length && kept < 4; i++) {
                if (recentColors[i] != color) {
                    sb.append(',').append(recentColors[i]);
                    kept++;
                }
            }
        }
        PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                .putString("colorpicker.selected.recent_colors", sb.toString()).apply();
    }

    public final void showPicker() {
        View contentView = LayoutInflater.from(getActivity())
                .inflate(R.layout.lib_color_picker_advanced_colorpicker_layout, null);
        ColorPickerLayout layout = (ColorPickerLayout) contentView;
        ColorPickerView pickerView = layout.colorPickerView;
        // The picker's alpha slider follows showTransparency, and the shaders are cleared only
        // when its visibility actually changes.
        if (pickerView.alphaSliderVisible != showTransparency) {
            pickerView.alphaSliderVisible = showTransparency;
            // cached shaders are rebuilt on the next layout
            pickerView.valueShader = null;
            pickerView.saturationShader = null;
            pickerView.alphaShader = null;
            pickerView.requestLayout();
        }
        if (layout.hexInputEnabled) {
            TextView hexInput = layout.hexInput;
            if (layout.colorPickerView.alphaSliderVisible) {
                // Two more characters are allowed when alpha is visible, which is room for its two
                // hex digits.
                hexInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
            } else {
                hexInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
            }
            // The hex field is filled here from the picker's current colour and again below from
            // the selected colour, so it finally shows the selected one.
            layout.updateHexValue(layout.colorPickerView.getColor());
        }
        layout.color = selectedColor;
        if (layout.colorPickerView != null) {
            layout.colorPickerView.setColor(layout.color, false);
        }
        if (layout.newColorDrawable != null) {
            // The preview drawable's paint is updated and invalidated so the panel redraws in the
            // selected colour.
            layout.newColorDrawable.color = layout.color;
            layout.newColorDrawable.paint.setColor(layout.newColorDrawable.color);
            layout.newColorDrawable.invalidateSelf();
        }
        layout.updateHexValue(layout.color);
        if (layout.newColorPanel != null) {
            layout.newColorPanel.setVisibility(showPreview ? View.VISIBLE : View.GONE);
        }
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity(), ThemeUtils.getDialogTheme(getActivity()));
        builder.setView(layout)
                .setPositiveButton(R.string.done, new DialogClickDispatcher(this, 2, layout));
        builder.show();
    }

    @Override
    public final void onColorSelected(int color) {
        // Repopulating moves the selection mark to the tapped swatch; the advanced picker opens on
        // every tap, even for the colour already selected.
        if (color != selectedColor) {
            selectedColor = color;
            if (palette != null) {
                palette.populate(colors, selectedColor);
            }
        }
        showPicker();
    }

    public final void setTransparency(int percent) {
        if (!showTransparency) return;
        // Input is clamped to 0..100 and turned into an alpha as percent * 255 / 100, truncated:
        // 50 gives 127 and 100 gives 255. That alpha replaces the alpha of selectedColor and of
        // every entry in both arrays, in place, keeping their RGB.
        transparency = percent;
        transparency = Math.min(100, transparency);
        transparency = Math.max(0, transparency);
        int alpha = (int) (transparency * 255 / 100.0F);
        selectedColor = Color.argb(
                alpha,
                Color.red(selectedColor), Color.green(selectedColor), Color.blue(selectedColor)
        );
        if (colors != null) {
            for (int i = 0; i < colors.length; i++) {
                colors[i] = Color.argb(
                        alpha,
                        Color.red(colors[i]), Color.green(colors[i]), Color.blue(colors[i])
                );
            }
            if (palette != null && colors != null) {
                palette.populate(colors, selectedColor);
            }
        }
        if (recentColors != null) {
            for (int i = 0; i < recentColors.length; i++) {
                recentColors[i] = Color.argb((int) (transparency * 255 / 100.0F),
                        Color.red(recentColors[i]), Color.green(recentColors[i]),
                        Color.blue(recentColors[i]));
            }
            if (recentPalette != null) {
                recentPalette.populate(recentColors, selectedColor);
            }
        }
    }

    public final void setColors(int[] a, int c) {
        // The check compares the array reference, not its contents, so changing an array and
        // passing it again with the same colour does nothing.
        if (colors == a && selectedColor == c) {
            return;
        }
        this.colors = a;
        this.selectedColor = c;
        // The percent comes from the selected colour's alpha: 128 gives 50, which setTransparency
        // turns back into 127. The array passed in is itself rewritten with that alpha.
        setTransparency((int) ((Color.alpha(selectedColor) / 255f) * 100));
        if (palette != null && colors != null) {
            palette.populate(colors, selectedColor);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getInt("title_id");
            columns = getArguments().getInt("columns");
            swatchSize = getArguments().getInt("size");
            // A dialog set up with only a starting colour shows the preset palette.
            if (colors == null && savedInstanceState == null && getArguments().containsKey(KEY_COLOR)) {
                setColors(PRESET_COLORS.clone(), getArguments().getInt(KEY_COLOR));
            }
        }
        if (savedInstanceState != null) {
            // Saved state overrides the colours and selection taken from the arguments; the
            // transparency is then derived again from the restored colour's alpha.
            colors = savedInstanceState.getIntArray("colors");
            selectedColor = (Integer) savedInstanceState.getSerializable("selected_color");
            setTransparency((int) ((Color.alpha(selectedColor) / 255f) * 100));
        }
        String recentColorString = PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getString("colorpicker.selected.recent_colors", null);
        // A missing or empty preference gives an empty list. Otherwise only the first four values
        // are parsed, and any value that fails to parse, as in 5,x, becomes Color.RED.
        if (TextUtils.isEmpty(recentColorString)) {
            recentColors = new int[0];
        } else {
            String[] sColors = recentColorString.split(",");
            recentColors = new int[Math.min(4, sColors.length)];
            for (int i = 0; i < recentColors.length; i++) {
                try {
                    recentColors[i] = Integer.parseInt(sColors[i]);
                } catch (Exception e) {
                    recentColors[i] = Color.RED;
                }
            }
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        final Context activity = getActivity();
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.lib_color_picker_color_picker_dialog, null);
        progressBar = view.findViewById(R.id.progress);
        palette = view.findViewById(R.id.color_picker);
        recentPalette = view.findViewById(R.id.color_picker_recent);
        recentLabel = view.findViewById(R.id.color_picker_recent_label);
        transparencySeekBar = view.findViewById(R.id.transparency);
        transparencyLabel = view.findViewById(R.id.transparency_label);
        transparencyLayout = view.findViewById(R.id.transparency_layout);

        // Both palettes share the swatch size, the column count and this dialog as listener; only
        // the main one offers the overflow entry.
        palette.setOptions(swatchSize, columns, this);
        recentPalette.setOptions(swatchSize, columns, this);
        palette.showOverflow = true;
        recentPalette.showOverflow = false;
        palette.listener = this;
        if (colors != null) {
            // The main palette is filled and shown only inside this progressBar check, so a layout
            // without the progress view leaves it unfilled.
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
                if (palette != null && colors != null) {
                    palette.populate(colors, selectedColor);
                }
                palette.setVisibility(View.VISIBLE);
            }
            if (recentPalette != null) {
                recentPalette.setVisibility(View.VISIBLE);
                recentLabel.setVisibility(View.VISIBLE);
                recentPalette.populate(recentColors, selectedColor);
            }
        }
        if (!showTransparency) {
            transparencyLayout.setVisibility(View.GONE);
        }

        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, R.style.Theme_MaterialComponents_DayNight_Dialog_Alert);
        builder.setView(view);
        // Round corners are applied only when the builder's background is a MaterialShapeDrawable.
        if (builder.getBackground() instanceof MaterialShapeDrawable) {
            ((MaterialShapeDrawable) builder.getBackground()).setCornerSize(activity.getResources().getDimension(R.dimen.card_round_corner));
        }
        dialog = builder.create();

        if (transparencySeekBar != null) {
            // setProgress runs before the listener is attached, so setting the starting value does
            // not call back into setTransparency.
            transparencySeekBar.setMax(100);
            transparencySeekBar.setProgress(transparency);
            transparencySeekBar.setOnSeekBarChangeListener(this);
        }
        if (transparencyLabel != null) {
            transparencyLabel.setText(transparency + "%");
        }
        return dialog;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progressValue, boolean fromUser) {
        if (transparencyLabel != null) {
            transparencyLabel.setText(progressValue + "%");
        }
        setTransparency(progressValue);
        selectedColor = Color.argb(
                (int) (transparency * 255 / 100.0F),
                Color.red(selectedColor),
                Color.green(selectedColor),
                Color.blue(selectedColor));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Recent colours are not saved here because onCreate rereads them from preferences; colors
        // may be null, and the selection is stored as a Serializable Integer.
        outState.putIntArray("colors", colors);
        outState.putSerializable("selected_color", selectedColor);
    }
}
