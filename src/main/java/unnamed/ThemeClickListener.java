package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.theme.store.ThemeLatestView;
import com.welrovan.theme.store.ThemeSearchMainActivity;
import com.welrovan.theme.store.fragment.ThemeFragment;

import launcher.novel.launcher.app.setting.ThemeSettingActivity;
import launcher.novel.launcher.app.v2.R;

/**
 * Buttons of two screens. On the icon pack screen (ThemeSettingActivity): type 0 the header's back
 * button (it closes the shape picker first), type 1 the icon shape row, which opens the shape
 * picker. On the store's theme tab (ThemeFragment): type 0 the search button, type 1 the menu
 * button, which opens the sort dialog of the latest themes.
 */
public final class ThemeClickListener implements View.OnClickListener {
    public final ThemeSettingActivity activity;
    public final ThemeFragment fragment;
    public final int type;

    public ThemeClickListener(ThemeSettingActivity activity, int type) {
        this.activity = activity;
        this.fragment = null;
        this.type = type;
    }

    public ThemeClickListener(ThemeFragment fragment, int type) {
        this.activity = null;
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        // The constructor used decides the screen: a non-null fragment means the theme tab, and
        // otherwise activity is set.
        if (fragment != null) {
            FragmentActivity host = fragment.requireActivity();
            // Any type but 0 opens the sort dialog.
            if (type == 0) {
                host.startActivity(new Intent(host, ThemeSearchMainActivity.class));
            } else {
                // Sort values by position: 0 the store's own order, 1 random, 2 by rank (see
                // ThemeLatestView.sortThemes).
                int[] sortValues = {0, 1, 2};
                // The saved sort value is also used as the checked row. So each sort value must
                // equal its row's position, as sortValues keeps them.
                int sortType = host.getSharedPreferences("store_pref_file", Context.MODE_PRIVATE)
                        .getInt("theme_latest_sort", ThemeLatestView.DEFAULT_SORT);
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(host, ThemeUtils.getDialogTheme(host));
                builder.setTitle(R.string.theme_sort);
                // The row labels come from the live wallpaper sort array, and its order must match
                // sortValues.
                builder.setSingleChoiceItems(host.getResources().getStringArray(R.array.live_wallpaper_sort_array),
                        sortType, new ChoiceClickListener(sortValues, host, fragment, 4));
                builder.show();
            }
            return;
        }
        if (type == 0) {
            activity.onBackPressed();
        } else {
            // Type 1, and any other type but 0, opens the shape picker.
            activity.setPreviewPanelVisible(true);
        }
    }
}
