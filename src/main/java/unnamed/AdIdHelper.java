package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * The Google advertising id that the store sends with its requests (votes, config). It is read
 * once per process on a worker thread, as Play services require, and kept in the default
 * preferences; until it is known, or where Play services give none, it is "".
 */
public final class AdIdHelper {
    public static final String PREF_GAID = "pref_gaid";
    public static volatile String advertisingId;
    public static volatile boolean requested;
    /** Follows the device's networks for the ads; set once the ad manager is made. */
    public static NetworkMonitor networkMonitor;

    private AdIdHelper() {
    }

    /** Starts reading the advertising id in the background, once per process. */
    public static void init(Context context) {
        if (requested) {
            return;
        }
        requested = true;
        final Context appContext = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(appContext);
                    String id = info != null ? info.getId() : null;
                    if (!TextUtils.isEmpty(id)) {
                        advertisingId = id;
                        PreferenceManager.getDefaultSharedPreferences(appContext).edit().putString(PREF_GAID, id).apply();
                    }
                } catch (Throwable e) {
                    // No Play services (or the user limited ad tracking): the id stays unknown.
                }
            }
        }, "AdIdHelper").start();
    }

    /** The advertising id read so far, else the one kept from an earlier run, else "". */
    public static String getAdvertisingId(Context context) {
        String id = advertisingId;
        if (TextUtils.isEmpty(id)) {
            id = PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_GAID, "");
            advertisingId = id;
        }
        return id;
    }

    /** True while the ads' network monitor knows of a network that is up. */
    public static boolean isConnected() {
        return networkMonitor != null && networkMonitor.isConnected();
    }
}
