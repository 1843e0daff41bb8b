/*
 * Pairs a component name with a user handle as an immutable map key, with conversion to and from a
 * "component#serial" string built from the user's serial number.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.UserHandle;

import java.util.Arrays;

import launcher.novel.launcher.app.compat.UserManagerCompat;

/**
 * Class to hold a component name and user handle.
 * It is used as the key for objects which are uniquely identified by the pair.
 */
public class ComponentKey {
    public final ComponentName componentName;
    public final UserHandle userHandle;

    /**
     * Computed once in the constructor from both fields, so equal pairs always give equal hashes.
     */
    public final int hash;
    /**
     * Filled on the first flatten call and returned unchanged afterwards.
     */
    public String flattenedKey = null;

    /** Reads a key written as the component name followed by the user handle. */
    public ComponentKey(android.os.Parcel in) {
        this(ComponentName.readFromParcel(in), UserHandle.readFromParcel(in));
    }

    public ComponentKey(ComponentName componentName, UserHandle userHandle) {
        // Both parts are required; a null, including one read from a parcel, fails with
        // AssertionError.
        if (componentName == null) {
            throw new AssertionError();
        }
        if (userHandle == null) {
            throw new AssertionError();
        }
        this.componentName = componentName;
        this.userHandle = userHandle;
        this.hash = Arrays.hashCode(new Object[] {componentName, userHandle});
    }

    public static ComponentKey fromString(Context launcherContext, String flattenedKey) {
        UserHandle user;
        ComponentName cn;
        // Example: "pkg/.Main#10" splits into "pkg/.Main" and serial 10; a non-numeric serial
        // throws NumberFormatException.
        int hashSplitIndex = flattenedKey.indexOf("#");
        if (hashSplitIndex != -1) {
            // component#userSerial notation.
            String componentString = flattenedKey.substring(0, hashSplitIndex);
            long userSerial = Long.parseLong(flattenedKey.substring(hashSplitIndex + 1));
            cn = ComponentName.unflattenFromString(componentString);
            user = UserManagerCompat.getInstance(launcherContext).getUserForSerialNumber(userSerial);
        } else {
            cn = ComponentName.unflattenFromString(flattenedKey);
            // Without a serial, the key belongs to the calling process's user.
            user = android.os.Process.myUserHandle();
        }
        // Returns null when the component string doesn't parse or no user has that serial.
        if (user == null || cn == null) {
            return null;
        }
        return new ComponentKey(cn, user);
    }

    public String flatten(Context context) {
        if (flattenedKey == null) {
            // The serial is always appended, even for the current user, so the result parses back
            // through the '#' branch of fromString; once cached, the context of later calls is
            // ignored.
            flattenedKey = componentName.flattenToString()
                    + "#" + UserManagerCompat.getInstance(context).getSerialNumberForUser(userHandle);
        }

        return flattenedKey;
    }

    @Override
    public boolean equals(final Object o) {
        ComponentKey other = (ComponentKey) o;
        return other.componentName.equals(componentName) && other.userHandle.equals(userHandle);
    }

    @Override
    public int hashCode() {
        return hash;
    }

    @Override
    public String toString() {
        return "ComponentKey{"
                + componentName.flattenToShortString() + " " + userHandle + "}";
    }
}
