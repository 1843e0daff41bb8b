package launcher.novel.launcher.app.compat;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.UserHandle;
import android.util.Log;
import android.widget.Toast;

import launcher.novel.launcher.app.v2.R;

import unnamed.CellItem;
import unnamed.ItemInfo;

/**
 * An activity of another app that makes a shortcut for the desktop (ACTION_CREATE_SHORTCUT). It is
 * listed with the widgets of its app; dropping it on the desktop starts the activity, whose result
 * is the shortcut.
 */
@TargetApi(Build.VERSION_CODES.O)
public class ShortcutConfigActivityInfo {

    public final LauncherActivityInfo info;

    public ShortcutConfigActivityInfo(LauncherActivityInfo info) {
        this.info = info;
    }

    public ComponentName getComponent() {
        return info.getComponentName();
    }

    public UserHandle getUser() {
        return info.getUser();
    }

    public int getItemType() {
        // Every entry is placed as a shortcut, whatever the configure activity later returns.
        return ItemInfo.ITEM_TYPE_SHORTCUT;
    }

    public CharSequence getLabel() {
        return info.getLabel();
    }

    public Drawable getIcon(int density) {
        // density is the screen density the icon is drawn for.
        return info.getIcon(density);
    }

    /**
     * The shortcut this entry makes without asking the user; none, as the configure activity has
     * to run first and gives the shortcut as its result.
     */
    public CellItem createShortcutInfo() {
        return null;
    }

    /**
     * Starts the app's configure activity through LauncherApps; its result comes back to the
     * activity with the request code.
     */
    public boolean startConfigActivity(Activity activity, int requestCode) {
        LauncherApps launcherApps = (LauncherApps) activity.getSystemService(Context.LAUNCHER_APPS_SERVICE);
        try {
            IntentSender sender = launcherApps.getShortcutConfigActivityIntent(info);
            // No fill-in intent, flags or extras are added to the app's own request.
            activity.startIntentSenderForResult(sender, requestCode, null, 0, 0, 0);
            return true;
        } catch (IntentSender.SendIntentException | SecurityException | NullPointerException e) {
            // Every failure is logged and shown in a toast; false tells the caller that nothing
            // was started.
            Log.e("ShortcutConfigActivityInfo", "Error starting the shortcut configure activity", e);
            Toast.makeText(activity, R.string.shortcut_config_failed, Toast.LENGTH_SHORT).show();
            return false;
        }
    }
}
