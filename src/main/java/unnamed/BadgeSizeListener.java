package unnamed;

import android.content.DialogInterface;
import android.preference.PreferenceManager;

import com.midelor.notify.badge.setting.BadgeSettingActivity;

import launcher.novel.launcher.app.v2.R;

/**
 * The badge size dialog of the badge style screen: the chosen size (0 small, 1 medium, 2 large)
 * is shown in the size row and on the preview badge of the chosen position, and stored.
 */
public final class BadgeSizeListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final BadgeSettingActivity activity;

    public BadgeSizeListener(int kind, BadgeSettingActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        BadgeSettingActivity activity = this.activity;
        // which is the dialog item index. It indexes both badge_size_array and badgeDrawables, so
        // the two must share the order small, medium, large.
        activity.badgeSize = which;
        activity.sizeText.setText(activity.getResources().getStringArray(R.array.badge_size_array)[which]);
        int drawable = activity.badgeDrawables[which];
        // The position rows store the position without updating the field, so it is read again.
        activity.badgePosition = PreferenceManager.getDefaultSharedPreferences(activity).getInt("pref_badge_position", 1);
        // A position outside 0..3 updates no preview, but the size is still stored.
        switch (activity.badgePosition) {
            case 0:
                activity.topLeftBadge.setImageResource(drawable);
                break;
            case 1:
                activity.topRightBadge.setImageResource(drawable);
                break;
            case 2:
                activity.bottomLeftBadge.setImageResource(drawable);
                break;
            case 3:
                activity.bottomRightBadge.setImageResource(drawable);
                break;
        }
        activity.applyColorFilter();
        // The size goes to the prefs named by getPrefsName, while the position above is read from
        // the default shared preferences.
        PreferenceHelper.getInstance(activity).putInt(which, PreferenceHelper.getPrefsName(activity), "pref_badge_size");
        dialog.dismiss();
    }
}
