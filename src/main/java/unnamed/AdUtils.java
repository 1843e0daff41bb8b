package unnamed;

import android.content.Context;

import com.welrovan.theme.store.KKStoreTabHostActivity;

/**
 * Ad switches: whether the user has bought the removal of ads.
 */
public final class AdUtils {
    /** The store's prime flag as last read (KKStoreTabHostActivity mirrors it here). */
    public static boolean primeUser;

    private AdUtils() {
    }

    /**
     * Ads are removed for a prime user: one who bought prime in the store or unlocked the prime
     * feature. Nothing else removes them.
     */
    public static boolean isAdRemoved(Context context) {
        return KKStoreTabHostActivity.isPrimeUser(context) || PrefsHelper.isPrimeUser(context);
    }
}
