package launcher.novel.launcher.app.alive;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.setting.SettingsActivity;

import unnamed.BootStateHelper;
import unnamed.PreferenceHelper;

/**
 * 拉活broadcast
 */
public class LauncherBootReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Reacts only to boot completion. Any other action leaves both the preference and the
        // launcher untouched.
        if(TextUtils.equals(intent.getAction(), "android.intent.action.BOOT_COMPLETED")) {
            PreferenceHelper.getInstance(context).putBoolean("launcher_extra_pre_name", "boot_flag", true);
           //开机后启动Launcher
            try {
                ComponentName settingComponent = SettingsActivity.settingsComponent;
                // Launches only when this launcher is not the default home (the system starts that
                // one itself after boot). The boot flag above is written regardless.
                if (!(BootStateHelper.isDefaultLauncher(context))) {
                    Intent boot = new Intent(context, Launcher.class);
                    boot.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    boot.putExtra("extra_boot", 1);
                    context.startActivity(boot);
                }
            } catch (Exception ignored) {

            }
        }
    }
}
