package unnamed;

import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import launcher.novel.launcher.app.Launcher;

/**
 * A handler another component puts into the intent that starts the launcher, as a binder extra,
 * to bring the launcher into a state of its own once it is created.
 */
public abstract class InternalStateHandler extends Binder {

    public static final String EXTRA_STATE_HANDLER = "launcher.state_handler";

    /**
     * Brings the launcher into the handler's state. Returns true to stay attached to the intent.
     */
    public abstract boolean init(Launcher launcher, boolean alreadyOnHome);

    public final Intent addToIntent(Intent intent) {
        Bundle extras = new Bundle();
        // Passed as a binder. Only a handler made in this same process comes back out as this
        // object.
        extras.putBinder(EXTRA_STATE_HANDLER, this);
        // putExtras merges, so the intent's other extras stay.
        intent.putExtras(extras);
        return intent;
    }

    /**
     * Runs the handler carried by the intent, if any; returns whether there was one.
     */
    public static boolean handleCreate(Launcher launcher, Intent intent, boolean alreadyOnHome, boolean explicitIntent) {
        // getExtras is null for an intent with no extras.
        if (intent != null && intent.getExtras() != null) {
            IBinder stateBinder = intent.getExtras().getBinder(EXTRA_STATE_HANDLER);
            // A binder from another process is a proxy, so it fails this check and is ignored.
            if (stateBinder instanceof InternalStateHandler) {
                InternalStateHandler handler = (InternalStateHandler) stateBinder;
                if (!handler.init(launcher, alreadyOnHome)) {
                    // Removed after one run, so a reused intent does not run the handler again.
                    intent.removeExtra(EXTRA_STATE_HANDLER);
                }
                return true;
            }
        }
        return false;
    }
}
