package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.midelor.launcherguide.GuideSetDefaultActivity;

import launcher.novel.launcher.app.QuickSettingActivity;
import launcher.novel.launcher.app.setting.fragment.SettingTop;
import launcher.novel.launcher.app.v2.R;

/**
 * Rows of the settings home that open something other than a settings page: type 0 "set as
 * default launcher" (the guide, then the system's home-app settings), type 1 the quick setup
 * guide, type 2 the notification badge settings.
 */
public final class TopClickListener implements View.OnClickListener {
    public final SettingTop top;
    public final int type;

    public TopClickListener(SettingTop top, int type) {
        this.top = top;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        Context context = top.requireActivity();
        switch (type) {
            case 0: {
                Intent guide = new Intent(context, GuideSetDefaultActivity.class);
                guide.putExtra(GuideSetDefaultActivity.EXTRA_LAUNCHER_NAME, context.getString(R.string.app_name));
                context.startActivity(guide);
                return;
            }
            case 1:
                context.startActivity(new Intent(context, QuickSettingActivity.class));
                return;
            default: {
                Bundle args = new Bundle();
                args.putString(":android:show_fragment_title", context.getString(R.string.pref_notification_badge));
                TopPrefListener.openPage(top, "launcher.novel.launcher.app.setting.fragment.SettingBadges", args);
                return;
            }
        }
    }

    /** Opens the system's home-app settings, or the home chooser where there is none. */
    public static void openHomeSettings(Context context) {
        try {
            context.startActivity(new Intent(Settings.ACTION_HOME_SETTINGS)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(Intent.createChooser(home, null)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (ActivityNotFoundException ignored) {
                // Nothing on the device picks a home app.
            }
        }
    }
}
