package unnamed;

import android.os.Process;
import android.os.UserHandle;

/**
 * Helpers for package event logging.
 */
public final class LogHelper {
    private LogHelper() {
    }

    /**
     * The user this process runs as.
     */
    public static UserHandle currentUser() {
        // This is the user of this process, which on a device with profiles need not be the
        // foreground user.
        return Process.myUserHandle();
    }
}
