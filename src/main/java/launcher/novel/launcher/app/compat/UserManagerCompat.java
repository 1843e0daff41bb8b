package launcher.novel.launcher.app.compat;

import android.content.Context;
import android.os.UserHandle;
import android.os.UserManager;

import java.util.List;

/**
 * The device's users and profiles, and the serial numbers the launcher database stores for them.
 */
public class UserManagerCompat {
    /**
     * One instance per process, shared by all callers; the lock keeps two first calls from
     * building two.
     */
    private static final Object LOCK = new Object();
    private static UserManagerCompat instance;

    public final UserManager userManager;

    public UserManagerCompat(Context context) {
        this.userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
    }

    public static UserManagerCompat getInstance(Context context) {
        synchronized (LOCK) {
            if (instance == null) {
                // The application context is kept, so the shared instance never holds on to the
                // activity or service that first asked for it.
                instance = new UserManagerCompat(context.getApplicationContext());
            }
            return instance;
        }
    }

    /**
     * The argument must be a UserHandle; any other type throws ClassCastException.
     */
    public long getSerialNumberForUser(Object user) {
        return this.userManager.getSerialNumberForUser((UserHandle) user);
    }

    public UserHandle getUserForSerialNumber(long serialNumber) {
        return this.userManager.getUserForSerialNumber(serialNumber);
    }

    public List<UserHandle> getUserProfiles() {
        return this.userManager.getUserProfiles();
    }

    public boolean isQuietModeEnabled(UserHandle user) {
        return this.userManager.isQuietModeEnabled(user);
    }

    public boolean isUserUnlocked(UserHandle user) {
        return this.userManager.isUserUnlocked(user);
    }
}
