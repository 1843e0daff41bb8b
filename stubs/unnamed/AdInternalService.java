// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

import android.content.Context;

/**
 * The ads SDK's bridge to the app's measurement (Firebase Analytics): ad unit exposure events and
 * the pings of loaded ads go through it. The measurement library is not in this build, so the
 * bridge is never enabled, and no address is ever contacted.
 */
public final class AdInternalService {
    private static final String MEASUREMENT_CLASS = "com.google.android.gms.measurement.AppMeasurement";

    public final Object lock = new Object();

    /** Whether the app has the measurement library at all. */
    public static boolean isSupported(Context context) {
        try {
            Class.forName(MEASUREMENT_CLASS, false, context.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** Whether events go to the app's measurement: only when it is there. */
    public final boolean isEnabled(Context context) {
        return isSupported(context);
    }

    /** Whether the measurement has an app instance to report for: never without the library. */
    public final boolean isConfigured(Context context) {
        return isSupported(context);
    }

    /**
     * Reports an event of an ad unit to the app's measurement. This build has none, so there is
     * nothing to report to.
     */
    public final void reportEvent(Context context, String adUnitId, String eventName) {
    }

    /**
     * Pings the address of a loaded ad. No network address is contacted in this build.
     */
    public final void pingUrl(Context context, String appInstanceId, String url, String adUnitId) {
    }
}
