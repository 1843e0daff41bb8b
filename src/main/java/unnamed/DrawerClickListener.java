package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;

import com.welrovan.extra.hideapp.HideAppsShowActivity;
import com.welrovan.extra.lock.UnlockPatternActivity;

import launcher.novel.launcher.app.IconSetting.IconLayoutActivity;
import launcher.novel.launcher.app.setting.SettingGridPaddingActivity;
import launcher.novel.launcher.app.setting.fragment.SettingDrawer;

/**
 * Rows of the drawer settings that open another screen: type 0 the drawer grid size, type 1 the
 * drawer icon layout, type 2 the hidden apps (behind the unlock pattern when hidden apps are
 * locked).
 */
public final class DrawerClickListener implements View.OnClickListener {
    public final SettingDrawer drawer;
    public final int type;

    public DrawerClickListener(SettingDrawer drawer, int type) {
        this.drawer = drawer;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        // requireActivity throws when the fragment is not attached, so a click after detaching
        // fails here.
        Activity activity = drawer.requireActivity();
        switch (type) {
            case 0: {
                Intent intent = new Intent(activity, SettingGridPaddingActivity.class);
                intent.putExtra("display_type", 1);
                activity.startActivity(intent);
                return;
            }
            case 1: {
                Intent intent = new Intent(activity, IconLayoutActivity.class);
                intent.putExtra("AppearanceType", "allapps");
                activity.startActivity(intent);
                return;
            }
            // Any type other than 0 and 1 ends up here.
            default: {
                // Locking needs both the setting and a saved pattern. With the setting on but no
                // pattern, the hidden apps open directly.
                if (PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("pref_lock_hidden_apps", false)
                        && !TextUtils.isEmpty(ActionBarHelper.getLockPattern(activity))) {
                    // The unlock screen answers with request code 1101, which SettingsActivity
                    // turns into the hidden apps screen.
                    UnlockPatternActivity.launch(activity);
                    return;
                }
                // The drawer's cell width is used for both sides, so the hidden apps grid gets
                // square cells.
                int cellSize = drawer.getProfile().cellWidthPx;
                // Set before startActivity, so it is already true when the screen opens.
                PreferenceHelper.getInstance(activity).putBoolean(PreferenceHelper.HIDE_APPS_PREFS, "pref_hide_apps_isshowing", true);
                Intent intent = new Intent(activity, HideAppsShowActivity.class);
                intent.putExtra("extra_request_code", 1001);
                intent.putExtra("extra_cell_width", cellSize);
                intent.putExtra("extra_cell_height", cellSize);
                // The option to hide apps from the workspace is turned off on this screen.
                intent.putExtra("extra_show_WORKSPACE_HIDE_OPT", false);
                activity.startActivity(intent);
                return;
            }
        }
    }
}
