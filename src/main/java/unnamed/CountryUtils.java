package unnamed;

import android.content.Context;
import android.util.TypedValue;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * The user's country and the features that depend on the purchase: the prime feature is unlocked
 * by buying it, and the hidden apps need it (the drawer menu's entry and the hidden-apps row of the
 * safe settings page, a gated row that shows the prime banner).
 */
public class CountryUtils {

    /** Marks the prime feature as bought (called when the purchase of it arrives). */
    public static void unlockPrimeFeature(Context context) {
        FileUtils.putBoolean(context, PrefsHelper.KEY_PRIME_FEATURE, true);
    }

    /** The hidden apps open only for a prime user. */
    public static boolean canOpenHiddenApps(Context context) {
        // This is the same test as isSupported; both go through AdUtils.isAdRemoved.
        return AdUtils.isAdRemoved(context);
    }

    /**
     * The condition of the safe settings page's hidden-apps row (PrivacyPreferenceHandler kind 0,
     * checked by MDPrefView before the row takes a click): the row opens for a prime user.
     */
    public static boolean isSupported(Context context) {
        return AdUtils.isAdRemoved(context);
    }

    /** The country code of the user's locale, e.g. "US". */
    public static String getCountry() {
        // Follows the default locale, not the SIM or the network. A locale without a country gives
        // no code.
        return Locale.getDefault().getCountry();
    }

    /** Copies a stream to another until the end; neither is closed. */
    public static long copyStream(InputStream in, OutputStream out) throws IOException {
        // An 8 KB buffer; a read may fill less of it, so only the bytes read are written.
        byte[] buffer = new byte[8192];
        long total = 0;
        int read;
        // -1 marks the end of the stream. The long total does not overflow on streams over 2 GB.
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
            total += read;
        }
        return total;
    }

    /** The value a theme attribute has in the context's theme, or null when it is not set. */
    public static TypedValue resolveAttribute(Context context, int attr) {
        TypedValue value = new TypedValue();
        // Passing true follows references, so an attribute that points at another resource yields
        // the final value.
        return context.getTheme().resolveAttribute(attr, value, true) ? value : null;
    }
}
