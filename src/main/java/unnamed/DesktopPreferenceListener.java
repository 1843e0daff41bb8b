/*
 * Applies a changed desktop setting, with the kind chosen by type at construction. Type 0 takes a
 * Pair of rows and columns, writes it into the settings' grid profile and stores a formatted label
 * under ui_desktop_grid_layout. Any other type maps a search bar choice string to a docked flag
 * and the pref_search_bar_above_hotseat preference.
 */
package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

import launcher.novel.launcher.app.setting.fragment.SettingDesktop;
import launcher.novel.launcher.app.v2.R;
import android.util.Pair;

public final class DesktopPreferenceListener implements OnValueChangedListener {
    public final SettingDesktop desktopSettings;
    public final int type;
    public DesktopPreferenceListener(SettingDesktop desktopSettings, int type) {
        this.desktopSettings = desktopSettings;
        this.type = type;
    }

    @Override
    public final void onValueChanged(Object obj, String s) {
        switch (type) {
            case 0:
                Context context = desktopSettings.requireActivity();
                Pair size = (Pair) obj;
                // The incoming string is replaced by a label formatted from the pair, with first
                // as rows and second as columns.
                s = context.getString(R.string.desktop_grid_default, size.first, size.second);
                GridInfo profile = desktopSettings.profile;
                // profile must be set before a value arrives; a null profile raises an
                // uninitialized error instead of writing the grid.
                if (profile == null) {
                    LiveEffectUtils.throwUninitialized("mProfile");
                    throw null;
                }
                profile.numRows = ((Number) size.first).intValue();
                GridInfo profile2 = desktopSettings.profile;
                if (profile2 == null) {
                    LiveEffectUtils.throwUninitialized("mProfile");
                    throw null;
                }
                profile2.numColumns = ((Number) size.second).intValue();
                // It is the label string, not the two numbers, that gets persisted.
                FileUtils.putString(desktopSettings.requireActivity(), "ui_desktop_grid_layout", s);
                break;
            default:
                // None and Widget only undock the bar. The two Dock options dock it and set
                // whether it sits above the hotseat. Persistent sets the above flag to true but
                // undocks. Unrecognized values change nothing. commit writes each preference
                // synchronously.
                if (LiveEffectUtils.equalsNullable(obj, "None")) {
                    ContextUtils.setSearchBarDocked(desktopSettings.requireActivity(), false);
                } else if (LiveEffectUtils.equalsNullable(obj, "Widget")) {
                    ContextUtils.setSearchBarDocked(desktopSettings.requireActivity(), false);
                } else if (LiveEffectUtils.equalsNullable(obj, "Dock (Above icons)")) {
                    ContextUtils.setSearchBarDocked(desktopSettings.requireActivity(), true);
                    PreferenceManager.getDefaultSharedPreferences(desktopSettings.requireActivity()).edit().putBoolean("pref_search_bar_above_hotseat", true).commit();
                } else if (LiveEffectUtils.equalsNullable(obj, "Dock (Below icons)")) {
                    ContextUtils.setSearchBarDocked(desktopSettings.requireActivity(), true);
                    PreferenceManager.getDefaultSharedPreferences(desktopSettings.requireActivity()).edit().putBoolean("pref_search_bar_above_hotseat", false).commit();
                } else if (LiveEffectUtils.equalsNullable(obj, "Persistent")) {
                    PreferenceManager.getDefaultSharedPreferences(desktopSettings.requireActivity()).edit().putBoolean("pref_search_bar_above_hotseat", true).commit();
                    ContextUtils.setSearchBarDocked(desktopSettings.requireActivity(), false);
                }
                break;
        }
    }
}
