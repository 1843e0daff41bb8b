package unnamed;

import android.preference.PreferenceManager;

import launcher.novel.launcher.app.badge.setting.BadgeSettingActivity;

public final class BadgeSettingListener implements PreferenceChangeCallback {
    public final int kind;
    public final BadgeSettingActivity activity;

    public BadgeSettingListener(BadgeSettingActivity badgeSettingActivity, int i) {
        this.kind = i;
        this.activity = badgeSettingActivity;
    }

    @Override
    public final void onValueChanged(Object obj, String key) {
        int kind = this.kind;
        BadgeSettingActivity activity = this.activity;
        switch (kind) {
            case 0:
                String style = (String) obj;
                PreferenceHelper.get(activity).putString(PreferenceHelper.prefsName(activity), "pref_badge_style", style);
                return;
            case 1:
                activity.badgeColor = ((Integer) obj).intValue();
                activity.applyColorFilter();
                int color = activity.badgeColor;
                PreferenceHelper.get(activity).putInt(color, PreferenceHelper.prefsName(activity), "pref_badge_color");
                return;
            default:
                activity.badgeSize = Integer.valueOf((String) obj).intValue();
                int[] drawables = activity.badgeDrawables;
                int position = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getInt("pref_badge_position", 1);
                activity.position = position;
                if (position != 0) {
                    if (position != 1) {
                        if (position != 2) {
                            if (position == 3) {
                                activity.badgeBottomRight.setImageResource(drawables[activity.badgeSize]);
                            }
                        } else {
                            activity.badgeBottomLeft.setImageResource(drawables[activity.badgeSize]);
                        }
                    } else {
                        activity.badgeTopRight.setImageResource(drawables[activity.badgeSize]);
                    }
                } else {
                    activity.badgeTopLeft.setImageResource(drawables[activity.badgeSize]);
                }
                int size = activity.badgeSize;
                PreferenceHelper.get(activity).putInt(size, PreferenceHelper.prefsName(activity), "pref_badge_size");
                return;
        }
    }
}
