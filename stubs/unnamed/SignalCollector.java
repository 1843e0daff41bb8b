// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves. Ads never load in this build, so no signal is sent anywhere.
package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.SparseArray;

import com.google.android.gms.ads.internal.util.zzg;

/**
 * Collects the SDK's offline signals: the device's mobile data state (networkType) and the timing
 * of each collection (stats). adsUtil holds the SDK's stored settings.
 */
public final class SignalCollector {
    /** TelephonyManager data states by name, as the signal records report them. */
    public static final SparseArray<String> NETWORK_TYPES = new SparseArray<>();

    static {
        NETWORK_TYPES.put(TelephonyManager.DATA_DISCONNECTED, "disconnected");
        NETWORK_TYPES.put(TelephonyManager.DATA_CONNECTING, "connecting");
        NETWORK_TYPES.put(TelephonyManager.DATA_CONNECTED, "connected");
        NETWORK_TYPES.put(TelephonyManager.DATA_SUSPENDED, "suspended");
    }

    public final Context context;
    public final TelephonyManager telephonyManager;
    public final SignalStats stats = new SignalStats();
    public final Object adsUtil;
    public TriState networkType = TriState.ENUM_UNKNOWN;

    public SignalCollector(Context context, zzg adsUtil) {
        this.context = context.getApplicationContext();
        this.telephonyManager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
        this.adsUtil = adsUtil;
    }

    /** Takes one sample: whether mobile data is connected now. */
    public final void collect() {
        if (telephonyManager != null) {
            networkType = telephonyManager.getDataState() == TelephonyManager.DATA_CONNECTED ? TriState.ENUM_TRUE : TriState.ENUM_FALSE;
        }
        stats.recordEvent();
    }
}
