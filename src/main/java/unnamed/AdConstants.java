package unnamed;

import android.util.Log;

/**
 * Constants of the ad mix: the log level its messages are written at.
 */
public final class AdConstants {
    public static final int logLevel = Log.INFO;

    private AdConstants() {
    }
}
