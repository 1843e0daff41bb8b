/*
 * Applies a value changed on the badge settings screen to BadgeSettingActivity, with kind, fixed
 * at construction, naming the setting. Kind 0 saves the dot-style string, kind 1 updates the
 * activity's color and preview and saves it, and any other kind sets the size, refreshes the
 * preview at the saved badge position and saves the size. Only kind routes the value; the key
 * argument plays no part.
 */
package unnamed;

import android.preference.PreferenceManager;

import com.midelor.notify.badge.setting.BadgeSettingActivity;

public final class BadgeSettingListener implements OnValueChangedListener {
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
                PreferenceHelper.getInstance(activity).putString(PreferenceHelper.getPrefsName(activity), "pref_badge_only_dots", style);
                return;
            case 1:
                // Kind 1 expects an Integer; the field is set before applyColorFilter, and the
                // value saved is read back from it.
                activity.badgeColor = ((Integer) obj).intValue();
                activity.applyColorFilter();
                int color = activity.badgeColor;
                PreferenceHelper.getInstance(activity).putInt(color, PreferenceHelper.getPrefsName(activity), "pref_badge_color");
                return;
            default:
                // The size arrives as a numeric string and indexes badgeDrawables, so "2" shows
                // drawables[2]; non-numeric text throws NumberFormatException.
                activity.badgeSize = Integer.valueOf((String) obj).intValue();
                int[] drawables = activity.badgeDrawables;
                // Read from the default shared preferences with 1 as fallback, so with nothing
                // saved the top-right preview changes.
                int position = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getInt("pref_badge_position", 1);
                activity.badgePosition = position;
                // Positions 0 to 3 pick top-left, top-right, bottom-left and bottom-right; any
                // other value changes no image, yet the size is still saved.
                if (position != 0) {
                    if (position != 1) {
                        if (position != 2) {
                            if (position == 3) {
                                activity.bottomRightBadge.setImageResource(drawables[activity.badgeSize]);
                            }
                        } else {
                            activity.bottomLeftBadge.setImageResource(drawables[activity.badgeSize]);
                        }
                    } else {
                        activity.topRightBadge.setImageResource(drawables[activity.badgeSize]);
                    }
                } else {
                    activity.topLeftBadge.setImageResource(drawables[activity.badgeSize]);
                }
                int size = activity.badgeSize;
                PreferenceHelper.getInstance(activity).putInt(size, PreferenceHelper.getPrefsName(activity), "pref_badge_size");
                return;
        }
    }
}
