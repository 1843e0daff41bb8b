package unnamed;

import android.annotation.SuppressLint;
import android.app.admin.DevicePolicyManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.Toast;

import java.lang.reflect.Method;
import java.net.URISyntaxException;

import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.setting.SettingsActivity;
import launcher.novel.launcher.app.v2.R;

/**
 * Runs the action a desktop gesture is set to (Settings, Gestures). Each gesture key
 * ("pref_gesture_swipe_up", "pref_gesture_pinch_in", ...) holds an action id, the index of its
 * name in pref_gesture_action_entries; id 7 opens the app stored under the key + "_string"
 * ("package;class;label;") and id 8 the shortcut stored under the key + "_shortcut_intent".
 */
public final class GestureActionRunner {
    /**
     * Each id is the index of its name in pref_gesture_action_entries and is stored as text under
     * the gesture key, so renumbering changes what saved settings mean.
     */
    public static final int NONE = 0;
    public static final int NOTIFICATIONS = 1;
    public static final int APP_DRAWER = 2;
    public static final int QUICK_SETTINGS = 3;
    public static final int EDIT_MODE = 4;
    public static final int VOICE_SEARCH = 5;
    public static final int HIDDEN_APPS = 6;
    public static final int OPEN_APP = 7;
    public static final int OPEN_SHORTCUT = 8;
    public static final int LAUNCHER_SETTINGS = 9;
    public static final int WALLPAPERS = 10;
    public static final int WEB_SEARCH = 11;
    public static final int LOCK_LAYOUT = 12;
    public static final int THEME_STORE = 13;
    public static final int ICON_PACK = 14;
    public static final int LOCK_SCREEN = 15;

    /** Default action of each gesture when none is stored (the ones ContextUtils reads with). */
    public static String defaultAction(String key) {
        // Ids are returned as strings because that is how they are stored. A key not listed here
        // defaults to "0", which does nothing.
        switch (key) {
            case "pref_gesture_swipe_down":
                return "1";
            case "pref_gesture_swipe_up":
                return "2";
            case "pref_gesture_pinch_in":
                return "4";
            case "pref_gesture_desktop_double_tap":
                return "15";
            default:
                return "0";
        }
    }

    /** The action id a gesture key is set to. */
    public static int getAction(Context context, String key) {
        // A stored value that is not a number counts as NONE instead of throwing.
        String value = PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultAction(key));
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return NONE;
        }
    }

    /** Runs the action of a gesture; false when the gesture is set to nothing. */
    public static boolean perform(Launcher launcher, String key) {
        // The result says whether the gesture was used. Only NONE, an id not listed below, or a
        // failed launch give false.
        int action = getAction(launcher, key);
        switch (action) {
            case NONE:
                return false;
            case NOTIFICATIONS:
                return expandStatusBar(launcher, "expandNotificationsPanel");
            case QUICK_SETTINGS:
                return expandStatusBar(launcher, "expandSettingsPanel");
            case APP_DRAWER:
                launcher.stateManager.goToState(LauncherState.OVERVIEW);
                return true;
            case EDIT_MODE:
                launcher.stateManager.goToState(LauncherState.COMPACT);
                return true;
            case VOICE_SEARCH:
                launcher.startVoiceSearch();
                return true;
            case HIDDEN_APPS:
                // This returns true even when hidden apps may not be opened, so the gesture still
                // counts as used.
                if (CountryUtils.canOpenHiddenApps(launcher)) {
                    launcher.openHideApps();
                }
                return true;
            case OPEN_APP:
                return openApp(launcher, key);
            case OPEN_SHORTCUT:
                return openShortcut(launcher, key);
            case LAUNCHER_SETTINGS:
                return start(launcher, new Intent(launcher, SettingsActivity.class));
            case WALLPAPERS:
                // A chooser lets the user pick the wallpaper app. If none can take the intent,
                // start gives false.
                return start(launcher, Intent.createChooser(new Intent(Intent.ACTION_SET_WALLPAPER),
                        launcher.getString(R.string.gesture_choose_wallpaper)));
            case WEB_SEARCH:
                return start(launcher, new Intent(Intent.ACTION_WEB_SEARCH).putExtra("query", ""));
            case LOCK_LAYOUT: {
                // Toggles the lock. The toast shows the new state, so a layout that was locked
                // reports "unlocked".
                boolean locked = PreferenceManager.getDefaultSharedPreferences(launcher)
                        .getBoolean("pref_desktop_lock_desktop", false);
                PreferenceManager.getDefaultSharedPreferences(launcher).edit()
                        .putBoolean("pref_desktop_lock_desktop", !locked).apply();
                Toast.makeText(launcher, locked ? R.string.gesture_layout_unlocked : R.string.gesture_layout_locked,
                        Toast.LENGTH_SHORT).show();
                return true;
            }
            case THEME_STORE:
                com.welrovan.theme.store.KKStoreTabHostActivity.openTab(launcher, null, false);
                return true;
            case ICON_PACK:
                return start(launcher, new Intent(launcher, launcher.novel.launcher.app.setting.ThemeSettingActivity.class));
            case LOCK_SCREEN: {
                DevicePolicyManager dpm = (DevicePolicyManager) launcher.getSystemService(Context.DEVICE_POLICY_SERVICE);
                try {
                    // lockNow needs device admin rights. Without them it throws SecurityException,
                    // which is caught below.
                    dpm.lockNow();
                } catch (SecurityException e) {
                    // The launcher is not a device administrator, so it may not lock the screen.
                    Toast.makeText(launcher, R.string.gesture_lock_screen_unavailable, Toast.LENGTH_SHORT).show();
                }
                return true;
            }
            // Ids above 15 do nothing and give false.
            default:
                return false;
        }
    }

    /** Opens the notification shade or the quick settings through the status bar service. */
    @SuppressLint("WrongConstant")
    public static boolean expandStatusBar(Context context, String method) {
        try {
            // "statusbar" is not a public service constant, hence the SuppressLint. Any failure
            // gives false: no service (null, then a NullPointerException), a missing method, or a
            // denied call.
            Object service = context.getSystemService("statusbar");
            Method expand = service.getClass().getMethod(method);
            expand.invoke(service);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The stored value is "package;class;label;". Only the first two parts are used, so
     * "a.b;a.b.Main;" is enough and the label may be missing.
     */
    public static boolean openApp(Launcher launcher, String key) {
        String stored = PreferenceManager.getDefaultSharedPreferences(launcher).getString(key + "_string", null);
        if (TextUtils.isEmpty(stored)) {
            return false;
        }
        String[] parts = stored.split(";");
        if (parts.length < 2) {
            return false;
        }
        // NEW_TASK is added because the app starts in its own task, not on the launcher's.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(parts[0], parts[1]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return start(launcher, intent);
    }

    /**
     * The stored URI is parsed with Intent.parseUri. A malformed URI gives false instead of
     * throwing.
     */
    public static boolean openShortcut(Launcher launcher, String key) {
        String uri = ContextUtils.getIntentUri(launcher, key);
        if (TextUtils.isEmpty(uri)) {
            return false;
        }
        try {
            Intent intent = Intent.parseUri(uri, 0).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return start(launcher, intent);
        } catch (URISyntaxException e) {
            return false;
        }
    }

    /**
     * Only ActivityNotFoundException and SecurityException become false. Any other exception
     * reaches the caller.
     */
    public static boolean start(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            return false;
        }
    }
}
