package launcher.novel.launcher.app;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Process;
import android.os.UserHandle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;


import launcher.novel.launcher.app.v2.R;

import unnamed.CellItem;
import unnamed.ItemInfo;

/**
 * An activity from which items can be dragged and apps started: the launcher.
 */
public abstract class BaseDraggingActivity extends BaseActivity {

    private static final String TAG = "BaseDraggingActivity";

    /** An intent extra that asks to start without the launch animation. */
    public static final String INTENT_EXTRA_IGNORE_LAUNCH_ANIMATION =
            "launcher.intent_extra_ignore_launch_animation";

    public UserEventDispatcher userEventDispatcher;

    /**
     * Created on first use, so the session and container clocks start at that moment.
     */
    public UserEventDispatcher getUserEventDispatcher() {
        if (userEventDispatcher == null) {
            userEventDispatcher = new UserEventDispatcher();
        }
        return userEventDispatcher;
    }

    /**
     * The options of the animation from the view to the started activity, or null.
     */
    public abstract Bundle getActivityLaunchOptionsAsBundle(View v);

    /**
     * The bounds of the view on the screen; the started activity may animate from them.
     */
    public Rect getViewBounds(View v) {
        // Screen coordinates with the laid-out width and height. A scaled or translated view
        // reports its unscaled size.
        int[] pos = new int[2];
        v.getLocationOnScreen(pos);
        return new Rect(pos[0], pos[1], pos[0] + v.getWidth(), pos[1] + v.getHeight());
    }

    /**
     * Starts the item's activity in a new task, for the item's user, animated from the view.
     * A deep shortcut is started through LauncherApps. Returns whether it started.
     */
    public boolean startActivitySafely(View v, Intent intent, ItemInfo item) {
        // In safe mode every launch is refused with a toast, before the intent is touched.
        if (getPackageManager().isSafeMode()) {
            Toast.makeText(this, R.string.safemode_shortcut_error, Toast.LENGTH_SHORT).show();
            return false;
        }
        // Without a view there is no launch animation and no source bounds. The extra turns the
        // animation off even when a view is given.
        boolean useLaunchAnimation = v != null && !intent.hasExtra(INTENT_EXTRA_IGNORE_LAUNCH_ANIMATION);
        Bundle optsBundle = useLaunchAnimation ? getActivityLaunchOptionsAsBundle(v) : null;
        UserHandle user = item == null ? null : item.user;
        // The caller's intent is changed in place: it gets FLAG_ACTIVITY_NEW_TASK and, with a
        // view, source bounds. Starting from the launcher therefore opens the app in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (v != null) {
            intent.setSourceBounds(getViewBounds(v));
        }
        try {
            // Only a CellItem of type ITEM_TYPE_DEEP_SHORTCUT goes through startShortcut. Any
            // other item with that type is started as a plain activity.
            boolean isDeepShortcut = item instanceof CellItem && item.itemType == ItemInfo.ITEM_TYPE_DEEP_SHORTCUT;
            LauncherApps launcherApps = (LauncherApps) getSystemService(LAUNCHER_APPS_SERVICE);
            if (isDeepShortcut) {
                // The shortcut id travels in the intent, as the model stores it.
                String id = intent.getStringExtra("shortcut_id");
                String packageName = intent.getPackage();
                // A null user (no item) is treated as the launcher's own user.
                launcherApps.startShortcut(packageName, id, intent.getSourceBounds(), optsBundle,
                        user == null ? Process.myUserHandle() : user);
            } else if (user == null || user.equals(Process.myUserHandle())) {
                startActivity(intent, optsBundle);
            } else {
                launcherApps.startMainActivity(intent.getComponent(), user, intent.getSourceBounds(), optsBundle);
            }
            // Reached only when starting did not throw, so failed launches are never logged as
            // launches.
            getUserEventDispatcher().logAppLaunch(v, intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException | IllegalStateException e) {
            Toast.makeText(this, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
            Log.e(TAG, "Unable to launch. tag=" + item + " intent=" + intent, e);
        }
        return false;
    }

    /**
     * Keeps a log of what the user does in the launcher: taps on controls and items, launches,
     * drags. The entries go to the debug log when the tag is loggable at that level.
     */
    public static class UserEventDispatcher {

        private static final String TAG = "UserEvent";

        public long elapsedContainerMillis;
        public long elapsedSessionMillis;
        public long actionDurationMillis;

        public UserEventDispatcher() {
            // All three clocks start at construction, in wall-clock milliseconds.
            long now = System.currentTimeMillis();
            elapsedContainerMillis = now;
            elapsedSessionMillis = now;
            actionDurationMillis = now;
        }

        /**
         * Every dispatch resets the container clock, whether or not the tag is loggable. So
         * elapsedContainerMillis is the time since the previous event.
         */
        private void dispatch(String event) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                long now = System.currentTimeMillis();
                Log.d(TAG, event + " elapsedContainerMillis=" + (now - elapsedContainerMillis)
                        + " elapsedSessionMillis=" + (now - elapsedSessionMillis)
                        + " actionDurationMillis=" + (now - actionDurationMillis));
            }
            resetElapsedContainerMillis();
        }

        public void logAppLaunch(View v, Intent intent) {
            dispatch("appLaunch intent=" + intent + " view=" + v);
        }

        public void logActionCommand(int command, Object container, int extra) {
            dispatch("command " + command + " container=" + container + " " + extra);
        }

        public void logActionCommand(int command, Object message) {
            dispatch("command " + command + " " + message);
        }

        public void logActionOnControl(int action, int controlType) {
            dispatch("control " + controlType + " action " + action);
        }

        public void logActionOnControl(int action, int controlType, View controlInContainer) {
            dispatch("control " + controlType + " action " + action + " in " + controlInContainer);
        }

        public void logActionOnItem(int action, int direction, int itemType) {
            dispatch("item " + itemType + " action " + action + " direction " + direction);
        }

        public void logActionTapOutside(Object target) {
            dispatch("tap outside " + target);
        }

        public void logDeepShortcutsOpen(View icon) {
            dispatch("deep shortcuts open " + (icon == null ? null : icon.getTag()));
        }

        public void logDragNDrop(Object dragObject, View dropTargetAsView) {
            dispatch("drag and drop " + dragObject + " onto " + dropTargetAsView);
        }

        public void resetElapsedContainerMillis() {
            elapsedContainerMillis = System.currentTimeMillis();
        }

        /**
         * The action clock changes only here; dispatch leaves it alone.
         */
        public void resetActionDurationMillis() {
            actionDurationMillis = System.currentTimeMillis();
        }

        /**
         * A new session also restarts the container clock, at the same instant.
         */
        public void startSession() {
            elapsedSessionMillis = System.currentTimeMillis();
            elapsedContainerMillis = elapsedSessionMillis;
        }
    }
}
