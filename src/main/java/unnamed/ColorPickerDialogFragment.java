/*
 * Shows a colour-picker dialog with a main palette, a strip of recently picked colours and a
 * transparency seek bar, and reports the colour the user picks. onCreate reads the values stored
 * by setupArguments, any saved state, and the recent list kept in default shared preferences.
 * onCreateDialog then inflates the layout, hands this fragment to both palettes and fills them. A
 * pick reaches onColorSelected, which notifies the listeners, redraws the selection, stores the
 * updated recent list and dismisses the dialog. updateColors and showLoading let outside code
 * change what the main palette shows.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.solririo.setting.preferences.colorpicker.colorpicker.ui.ColorPickerPalette;

import launcher.novel.launcher.app.v2.R;

/**
 * Passes itself as the ColorSelectionListener to both of its palettes in onCreateDialog.
 */
public class ColorPickerDialogFragment extends DialogFragment implements ColorSelectionListener {
    public int size;
    public ProgressBar progressBar;
    public ColorPickerPalette colorPalette, recentPalette;

    /**
     * The highlighted swatch; onCreateDialog also reads its alpha to set the seek bar's starting
     * position.
     */
    public int selectedColor;
    /**
     * Null only until onCreate, which always replaces it with the parsed list or an empty array;
     * onColorSelected reads its length without a null check, so onCreate must have run first.
     */
    public int[] recentColors = null;
    /**
     * Main palette colours; while null, onCreateDialog leaves the progress bar and palette
     * visibility as the layout defines them.
     */
    public int[] colors = null;
    public TextView recentLabel;
    public TextView transparencyLabel;
    public LinearLayout transparencyLayout;
    public SeekBar transparencySeekBar;
    public boolean showCustomColors = false;
    public boolean showLabels = false;

    public int titleId = R.string.color_picker_default_title;

    public int columns;
    public DrawerSettingsListener dialogListener;
    public ColorSelectionListener colorSelectedListener;

    /**
     * onCreate is where these values are read back, so this must run before the fragment is
     * created; size is always stored as 0.
     */
    public final void setupArguments(int titleId, int columns) {
        Bundle args = new Bundle();
        args.putInt("title_id", titleId);
        args.putInt("columns", columns);
        args.putInt("size", 0);
        setArguments(args);
    }

    public static final int[] DEFAULT_COLORS = new int[]{
            -1, -10453621, -4144960, -14273992,
            -16119286, -769226, -1499549, -6543440,
            -5236961, -10011977, -15132304, -12627531,
            -14575885, -16537100, -16728876, -16738680,
            -11751600, -7617718, -5317, -9728477,
            -16121, -26624, -43230, -40701};

    /**
     * Order is listeners, then the redraw, then saving, then dismiss. Example: with recentColors
     * {A, B, C} and pick N, the stored string is "N,A,B,C"; the loop copies at most five old
     * entries because it stops after index 4, while onCreate later reads back only the first four
     * values.
     */
    @Override
    public final void onColorSelected(int color) {
        if (this.colorSelectedListener != null) {
            this.colorSelectedListener.onColorSelected(color);
        }
        // Launch callback
        if (getTargetFragment() instanceof ColorSelectionListener) {
            ColorSelectionListener listener = (ColorSelectionListener) getTargetFragment();
            listener.onColorSelected(color);
        }

        // Tapping the already selected swatch skips the repopulate, but the pick is still saved
        // and the dialog still closes.
        if (color != selectedColor) {
            selectedColor = color;

            // Redraw palette with the new selection.
            colorPalette.populate(colors, color);
        }

        // Handle transparency.
        color = Color.argb(Color.alpha(color),
                Color.red(color), Color.green(color), Color.blue(color));
        {
            // Record color recently selected
            StringBuilder sb = new StringBuilder();
            sb.append(color);
            for (int i = 0; i < recentColors.length; i++) {
                int customColor = recentColors[i];
                sb.append(",");
                sb.append(customColor);
                if (i > 3) {
                    break;
                }
            }

            // Save color selection
            Activity activity = getActivity();
            // getActivity() is null once the fragment is detached, and the recent list is then not
            // saved; commit() writes synchronously.
            if (activity != null) {
                PreferenceManager.getDefaultSharedPreferences(activity)
                        .edit().putString("colorpicker.selected.recent_colors", sb.toString())
                        .commit();
            }
        }

        ColorPickerDialogFragment.this.dismiss();
    }

    /**
     * The array is compared by reference, so editing entries inside the same array without
     * changing the selection does not repopulate. Before onCreateDialog the palette is null and
     * the values are only stored for onCreateDialog to show.
     */
    public final void updateColors(int[] colors, int selected) {
        if (this.colors != colors || this.selectedColor != selected) {
            this.colors = colors;
            this.selectedColor = selected;
            if (this.colorPalette != null) {
                this.colorPalette.populate(colors, selected);
            }
        }
    }

    /**
     * Does nothing until onCreateDialog has found both views; updateColors repopulates the palette
     * but does not make it visible again.
     */
    public final void showLoading() {
        if (progressBar != null && colorPalette != null) {
            progressBar.setVisibility(View.VISIBLE);
            colorPalette.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            titleId = getArguments().getInt("title_id");
            columns = getArguments().getInt("columns");
            size = getArguments().getInt("size");
        }

        // After recreation the palette colours and selection come from what onSaveInstanceState
        // stored.
        if (savedInstanceState != null) {
            colors = savedInstanceState.getIntArray("colors");
            selectedColor = (Integer) savedInstanceState.getSerializable("selected_color");
        }

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());

        String saved = prefs.getString("colorpicker.selected.recent_colors", null);
        if (!TextUtils.isEmpty(saved)) {
            String[] savedArray = saved.split(",");
            // Keeps at most the first four saved values: "N,A,B,C,D" gives {N, A, B, C}. An entry
            // that fails to parse becomes a fixed fallback colour, so the array keeps the counted
            // length.
            int customItems = Math.min(4, savedArray.length);
            this.recentColors = new int[customItems];
            for (int i = 0; i < customItems; i++) {
                String savedColor = savedArray[i];
                try {
                    this.recentColors[i] = (Integer.parseInt(savedColor));
                } catch (Exception e) {
                    this.recentColors[i] = 0xffff0000;
                }
            }
        } else {
            // create array with zero items;
            this.recentColors = new int[0];
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        // Create an AlertDialog.Builder and set the message, title, etc.
        View dialogView = LayoutInflater.from(getActivity()).inflate(
                R.layout.lib_md_pref_color_picker_dialog, null);
        progressBar = dialogView.findViewById(R.id.progress);
        colorPalette = dialogView.findViewById(R.id.color_picker);
        recentPalette = dialogView.findViewById(R.id.color_picker_recent);
        recentLabel = dialogView.findViewById(R.id.color_picker_recent_label);

        // Both palettes share the size and column count taken from the arguments.
        colorPalette.configure(size, columns, this);

        recentPalette.configure(size, columns, this);

        colorPalette.showOverflow = true;
        colorPalette.showAuto = this.showCustomColors;
        colorPalette.autoSelected = this.showLabels;

        recentPalette.showOverflow = false;

        // Transparency config
        transparencyLayout = dialogView.findViewById(R.id.transparency_layout);
        transparencySeekBar = dialogView.findViewById(R.id.transparency);
        transparencyLabel = dialogView.findViewById(R.id.transparency_label);
        {
            int alpha = Color.alpha(selectedColor);
            // Maps alpha to a transparency percentage: alpha 255 gives 0, alpha 0 gives 100, and
            // alpha 128 gives 127 / 255 * 100 = 49.8, truncated to 49 and shown as "49%".
            int progress = (int) ((255 - alpha) / 255.0 * 100);
            transparencySeekBar.setProgress(progress);
            transparencyLabel.setText(progress + "%");
            transparencySeekBar.setOnSeekBarChangeListener(new MultiSeekBarListener(0, this));
        }

        colorPalette.overflowListener = this;
        colorPalette.swatchListener = this;
        // The palette is filled here only if colours arrived earlier through updateColors or saved
        // state.
        if (this.colors != null && progressBar != null) {
            progressBar.setVisibility(View.GONE);
            if (this.colorPalette != null && this.colors != null) {
                this.colorPalette.populate(this.colors, selectedColor);
            }

            colorPalette.setVisibility(View.VISIBLE);
        }

        // The recent palette and its label become visible only when at least one recent colour was
        // loaded.
        if (this.recentColors != null && this.recentColors.length > 0 && recentPalette != null) {
            recentPalette.setVisibility(View.VISIBLE);
            recentLabel.setVisibility(View.VISIBLE);
            recentPalette.populate(this.recentColors, selectedColor);
        }

        // dialog style
        int dialogStyle = context.getTheme().obtainStyledAttributes(PrefStyleables.DIALOG_THEME)
                .getInt(2, -1);
        if (dialogStyle <= 0)
            dialogStyle = R.style.Theme_MaterialComponents_DayNight_Dialog_Alert;

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, dialogStyle);
        builder.setTitle(titleId);
        builder.setView(dialogView);
        // The corner radius is applied only when the builder's background is a shape drawable.
        if (builder.getBackground() instanceof MaterialShapeDrawable) {
            float cornerRadius = getResources().getDimension(R.dimen.round_corner_20);
            ((MaterialShapeDrawable) builder.getBackground()).setCornerSize(cornerRadius);
        }
        return builder.create();
    }

    /**
     * Saves only the palette colours and the selection; recent colours are reloaded from
     * preferences in onCreate.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putIntArray("colors", this.colors);
        outState.putSerializable("selected_color", this.selectedColor);
    }
}
