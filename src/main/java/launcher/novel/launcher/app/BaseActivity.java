package launcher.novel.launcher.app;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.view.Window;

import unnamed.DeviceProfile;

/**
 * The launcher's base activity: it holds the device profile of the current configuration, the
 * started/resumed state flags and the controller of the system bars' light or dark look.
 */
public abstract class BaseActivity extends Activity {

    /** Bits of activityFlags. */
    public static final int ACTIVITY_STATE_STARTED = 1;
    public static final int ACTIVITY_STATE_RESUMED = 2;
    public static final int ACTIVITY_STATE_USER_ACTIVE = 4;

    public DeviceProfile deviceProfile;
    public int activityFlags;
    public SystemUiController systemUiController;

    /**
     * Unwraps ContextWrapper layers until a BaseActivity is found. A null context returns null. A
     * chain that ends in some other non-wrapper context makes the cast throw ClassCastException.
     */
    public static BaseActivity fromContext(Context context) {
        while (!(context instanceof BaseActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (BaseActivity) context;
    }

    public boolean isStarted() {
        return (activityFlags & ACTIVITY_STATE_STARTED) != 0;
    }

    public boolean hasBeenResumed() {
        return (activityFlags & ACTIVITY_STATE_RESUMED) != 0;
    }

    public SystemUiController getSystemUiController() {
        // Created on first use and kept afterwards, so every part of the UI writes into the same
        // states array.
        if (systemUiController == null) {
            systemUiController = new SystemUiController(getWindow());
        }
        return systemUiController;
    }

    @Override
    protected void onStart() {
        activityFlags |= ACTIVITY_STATE_STARTED;
        super.onStart();
    }

    @Override
    protected void onResume() {
        // Resuming marks the user active again. Only onUserLeaveHint and onStop clear that bit.
        activityFlags |= ACTIVITY_STATE_RESUMED | ACTIVITY_STATE_USER_ACTIVE;
        super.onResume();
    }

    @Override
    protected void onUserLeaveHint() {
        activityFlags &= ~ACTIVITY_STATE_USER_ACTIVE;
        super.onUserLeaveHint();
    }

    @Override
    protected void onPause() {
        activityFlags &= ~ACTIVITY_STATE_RESUMED;
        super.onPause();
    }

    @Override
    protected void onStop() {
        // ~A & ~B clears both bits, the same as ~(A | B).
        activityFlags &= ~ACTIVITY_STATE_STARTED & ~ACTIVITY_STATE_USER_ACTIVE;
        super.onStop();
    }

    /**
     * Public, so that the launcher's helpers can hand a result back to the activity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sets the status and navigation bars light or dark. Several parts of the UI (the base window,
     * the drawer, a bottom sheet, the overview) each ask for a look; the later parts win.
     */
    public static class SystemUiController {

        public static final int UI_STATE_BASE_WINDOW = 0;
        public static final int UI_STATE_ALL_APPS = 1;
        public static final int UI_STATE_WIDGET_BOTTOM_SHEET = 2;
        public static final int UI_STATE_OVERVIEW = 3;

        public static final int FLAG_LIGHT_NAV = 1;
        public static final int FLAG_DARK_NAV = 2;
        public static final int FLAG_LIGHT_STATUS = 4;
        public static final int FLAG_DARK_STATUS = 8;

        public final Window window;
        /**
         * One entry per UI_STATE_* value, used as the index. An entry of 0 expresses no
         * preference.
         */
        public final int[] states = new int[4];

        public SystemUiController(Window window) {
            this.window = window;
        }

        /**
         * uiState must be 0 to 3, or the array access throws. The loop runs in index order, so a
         * higher state overrides a lower one. For example, base window FLAG_LIGHT_STATUS (4) with
         * all apps FLAG_DARK_STATUS (8) leaves the status bar dark. In one entry, the light bit
         * wins over the dark bit.
         */
        public void updateUiState(int uiState, int flags) {
            if (states[uiState] == flags) {
                return;
            }
            states[uiState] = flags;
            // Starts from the current visibility, so system UI bits other than the two light-bar
            // bits are kept.
            int oldFlags = window.getDecorView().getSystemUiVisibility();
            int newFlags = oldFlags;
            for (int stateFlag : states) {
                if ((stateFlag & FLAG_LIGHT_NAV) != 0) {
                    newFlags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                } else if ((stateFlag & FLAG_DARK_NAV) != 0) {
                    newFlags &= ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                }
                if ((stateFlag & FLAG_LIGHT_STATUS) != 0) {
                    newFlags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else if ((stateFlag & FLAG_DARK_STATUS) != 0) {
                    newFlags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
            }
            // Writes to the decor view only when the combined result actually differs.
            if (newFlags != oldFlags) {
                window.getDecorView().setSystemUiVisibility(newFlags);
            }
        }
    }
}
