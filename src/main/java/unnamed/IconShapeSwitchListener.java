/*
 * Reacts when a shape switch on the theme settings screen is turned on. It marks the chosen shape,
 * stores the shape preferences and refreshes the icon cache so the activity reloads its icon
 * theme. Turning a switch off does nothing. Choosing the shape named "none" only turns shape use
 * off, while any other shape also saves its name and clears the icon-mask option.
 */
package unnamed;

import android.preference.PreferenceManager;
import android.widget.CompoundButton;

import launcher.novel.launcher.app.setting.ThemeSettingActivity;

public final class IconShapeSwitchListener
        implements CompoundButton.OnCheckedChangeListener {
    public final ThemeSettingActivity activity;
    public final String shapeName;
    public final ThemeSettingActivity context;

    public IconShapeSwitchListener(final ThemeSettingActivity activity, final String shapeName, final ThemeSettingActivity context) {
        this.activity = activity;
        this.shapeName = shapeName;
        this.context = context;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            this.activity.selectShapeTag(this.shapeName);
            if (!this.shapeName.equals("none")) {
                // commit writes synchronously, so the stored name is in place by the time the
                // refresh and reload below run.
                PreferenceManager.getDefaultSharedPreferences(this.context).edit().putString("internal_icon_shape", this.shapeName).commit();
                // Shape and icon-theme mask exclude each other here: the mask preference is
                // unchecked and its flag is saved as false.
                this.activity.getMaskPref().setChecked(false);
                FileUtils.putBoolean(this.context, "icon_theme_mask", false);
                FileUtils.putBoolean(this.context, "use_icon_shape", true);
                final IconCache iconCache = IconCache.getInstance(this.activity.getBaseContext());
                IconMaskAnalyzer.scale = 0.0F;
                iconCache.refresh();
                this.activity.reloadIconTheme();
            } else {
                FileUtils.putBoolean(this.context, "use_icon_shape", false);
                final IconCache iconCache2 = IconCache.getInstance(this.activity.getBaseContext());
                IconMaskAnalyzer.scale = 0.0F;
                iconCache2.refresh();
                this.activity.reloadIconTheme();
            }
        }
    }
}
