package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.theme.store.ThemePreviewActivity;
import com.welrovan.theme.store.ThemeSearchMainActivity;
import com.welrovan.theme.store.ThemeTabActivity;
import com.welrovan.theme.store.fragment.ThemePreviewConfigFragment;

import launcher.novel.launcher.app.v2.R;

/**
 * Buttons of two screens. On the old theme screen (ThemeTabActivity): kind 0 the search button,
 * kind 1 the sort button, which orders the latest themes. On the theme preview's customise panel
 * (ThemePreviewConfigFragment): kind 0 picks the icons' border colour, kind 1 closes the panel,
 * kind 2 closes it and applies the theme as customised.
 */
public final class ButtonClickListener implements View.OnClickListener {
    /** Border colours offered by the customise panel, with their names in the same order. */
    public static final int[] STROKE_COLORS = {0xFF000000, 0xFF1A73E8, 0xFFE53935, 0xFF43A047, 0xFFFB8C00};
    /**
     * Index i names STROKE_COLORS[i]; keep both arrays the same length and order.
     */
    public static final String[] STROKE_COLOR_NAMES = {"Black", "Blue", "Red", "Green", "Orange"};

    public final ThemeTabActivity activity;
    public final ThemePreviewConfigFragment fragment;
    public final int kind;

    public ButtonClickListener(ThemeTabActivity activity, int kind) {
        this.activity = activity;
        this.fragment = null;
        this.kind = kind;
    }

    public ButtonClickListener(ThemePreviewConfigFragment fragment, int kind) {
        this.activity = null;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // A set activity marks the theme screen; otherwise fragment is the customise panel.
        if (activity != null) {
            if (kind == 0) {
                activity.startActivity(new Intent(activity, ThemeSearchMainActivity.class));
                return;
            }
            // Sort values by position: 0 the store's own order, 1 random, 2 by rank.
            final int[] sortValues = {0, 1, 2};
            // The dialog preselects the stored sort, which works as a row index because each value
            // equals its position.
            int sortType = activity.getSharedPreferences("store_pref_file", Context.MODE_PRIVATE)
                    .getInt("theme_latest_sort", com.welrovan.theme.store.ThemeLatestView.DEFAULT_SORT);
            new MaterialAlertDialogBuilder(activity)
                    .setTitle(R.string.theme_sort)
                    .setSingleChoiceItems(activity.getResources().getStringArray(R.array.live_wallpaper_sort_array),
                            sortType, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    PreferenceHelper prefs = PreferenceHelper.getInstance(activity);
                                    // which is the picked row; sortValues turns it into the value
                                    // that is stored.
                                    prefs.putInt(sortValues[which], "store_pref_file", "theme_latest_sort");
                                    // Stored before the latest list is reloaded from the config.
                                    prefs.commit();
                                    // The latest list may not exist yet; then only the preference
                                    // changes.
                                    if (activity.latestView != null) {
                                        activity.latestView.addNewDataFromConfig();
                                    }
                                    dialog.dismiss();
                                }
                            })
                    .show();
            return;
        }
        switch (kind) {
            case 0:
                new MaterialAlertDialogBuilder(fragment.requireContext())
                        .setTitle(R.string.theme_config_stroke_color)
                        .setItems(STROKE_COLOR_NAMES, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                IconThemeLoader state = fragment.themeState;
                                state.strokeColor = STROKE_COLORS[which];
                                // A picked colour replaces the automatic fit.
                                state.strokeAutoFit = false;
                                // Moves the group's selection to stroke_more to match the picked
                                // colour.
                                fragment.getBinding().strokeGroup.check(R.id.stroke_more);
                                // Reloads so the preview shows the new border.
                                fragment.loadTheme();
                            }
                        })
                        .show();
                return;
            case 1:
                fragment.requireActivity().onBackPressed();
                return;
            // Any kind other than 0 and 1 acts as apply.
            default:
                ThemePreviewActivity host = (ThemePreviewActivity) fragment.requireActivity();
                // The panel closes first, then the theme is applied through the host's action
                // button.
                host.onBackPressed();
                host.getBinding().actionButton.performClick();
        }
    }
}
