package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.internal.client.zzr;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

/**
 * Small helpers: quiet closing of streams, linear interpolation, hiding the soft keyboard and the
 * baseline profile versions. As a base class it is extended by the lock-based field updater of the
 * futures.
 */
public abstract class StringUtil {
    /** The versions of the baseline profile format, by the Android release that reads them. */
    public static final byte[] VERSION_N = {'0', '0', '1', 0};
    public static final byte[] VERSION_O = {'0', '0', '5', 0};
    public static final byte[] VERSION_O_MR1 = {'0', '0', '9', 0};
    public static final byte[] VERSION_P = {'0', '1', '0', 0};
    public static final byte[] VERSION_S = {'0', '1', '5', 0};

    /** Closes a stream, ignoring a null stream and any error on close. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            // close is called once. An IOException is dropped, but other exceptions still
            // propagate.
            closeable.close();
        } catch (IOException e) {
            // Nothing to do: the stream is done with either way.
        }
    }

    /** The value at {@code fraction} of the way from {@code start} to {@code end}. */
    public static float lerp(float start, float end, float fraction) {
        // Fraction 0 gives start and 1 gives end. Values outside that range extrapolate. For
        // example, lerp(10, 20, 0.25) is 12.5.
        return start + (end - start) * fraction;
    }

    /** Hides the soft keyboard of the window with the given token. */
    public static void hideKeyboard(Context context, IBinder windowToken) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, and then nothing is hidden.
        if (imm != null) {
            imm.hideSoftInputFromWindow(windowToken, 0);
        }
    }

    /**
     * The ad size to request for a banner that accepts any of sizes: the first of them (the ads
     * SDK's parcel form, in dp).
     */
    public static zzr toAdSize(Context context, List<AdSize> sizes) {
        // Only the first size is used. An empty list throws IndexOutOfBoundsException.
        AdSize size = sizes.get(0);
        return new zzr(size.getWidth(), size.getHeight());
    }
}
