package unnamed;

import android.util.AndroidRuntimeException;

/**
 * Unchecked AndroidRuntimeException carrying only a message string to its superclass.
 */
public final class LauncherRuntimeException extends AndroidRuntimeException {
    public LauncherRuntimeException(String str) {
        super(str);
    }
}
