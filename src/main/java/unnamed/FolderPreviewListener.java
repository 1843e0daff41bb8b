package unnamed;

import android.content.Context;

import launcher.novel.launcher.app.setting.fragment.SettingFolder;

/**
 * Rows of the folder settings, saved where the folder icons read them: type 0 the number of icons
 * a folder icon shows, type 1 the folder icon background (6, a picture, turns the colour row off),
 * type 2 the folder icon background colour, type 3 the opening animation.
 */
public final class FolderPreviewListener implements OnValueChangedListener {
    public final SettingFolder page;
    public final int type;

    public FolderPreviewListener(SettingFolder page, int type) {
        this.page = page;
        this.type = type;
    }

    @Override
    public final void onValueChanged(Object value, String key) {
        Context context = page.requireContext();
        PreferenceHelper helper = PreferenceHelper.getInstance(context);
        String prefs = PreferenceHelper.getPrefsName(context);
        switch (type) {
            // The value comes as text and is parsed here. A non-number throws
            // NumberFormatException.
            case 0:
                helper.putInt(Integer.parseInt(value.toString()), prefs, "pref_folder_preview_style");
                return;
            case 1: {
                int background = Integer.parseInt(value.toString());
                helper.putInt(background, prefs, "pref_folder_preview_background");
                // Background 6 (a picture) disables the colour row. Any other background enables
                // it again.
                page.getBinding().iconBackgroundColorPref.setEnabled(background != 6);
                return;
            }
            case 2:
                // This row delivers an Integer, so any other type fails the cast.
                helper.putInt((Integer) value, prefs, "pref_folder_icon_background_color");
                return;
            // Any other type, including 3, stores the animation as text.
            default:
                helper.putString(prefs, "pref_folder_open_anim", value.toString());
                return;
        }
    }
}
