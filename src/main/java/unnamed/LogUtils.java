package unnamed;

import com.google.android.gms.ads.internal.overlay.zzr;

/**
 * Helper used in three roles: log tag naming (createTag), a number reader for path and length
 * text (parseNumber, which leaves endIndex after the number), and a pair of an int value and an
 * event code.
 */
public final class LogUtils implements ListenerEvent {
    public static final String TAG_PREFIX = "WM-";
    /**
     * This is the tag length limit of older Android releases.
     */
    public static final int MAX_TAG_LENGTH = 23;

    /** Where the last number read ended. */
    public int endIndex;
    public final int value;
    public final int code;

    public LogUtils(int value) {
        this(value, 0);
    }

    public LogUtils(int value, int code) {
        this.value = value;
        this.code = code;
    }

    /** A log tag with the prefix, cut to the length Android allows. */
    public static String createTag(String name) {
        String tag = TAG_PREFIX + name;
        // "ConstraintTrackingWorker" gives "WM-ConstraintTrackingWorker" (27 characters), which is
        // cut to "WM-ConstraintTrackingWo" (23).
        return tag.length() > MAX_TAG_LENGTH ? tag.substring(0, MAX_TAG_LENGTH) : tag;
    }

    /**
     * Reads a number (sign, digits, decimal point, exponent) from input between start and end.
     * Returns NaN when there is none there; otherwise endIndex is just after it.
     */
    public float parseNumber(int start, int end, String input) {
        int pos = start;
        if (pos >= end) {
            return Float.NaN;
        }
        char ch = input.charAt(pos);
        // A lone sign with no digits after it gives NaN below.
        if (ch == '-' || ch == '+') {
            pos++;
        }
        int digits = 0;
        boolean decimalSeen = false;
        while (pos < end) {
            ch = input.charAt(pos);
            if (ch >= '0' && ch <= '9') {
                digits++;
            } else if (ch == '.' && !decimalSeen) {
                decimalSeen = true;
            } else {
                break;
            }
            pos++;
        }
        // "." or "-." has no digits and gives NaN. ".5" reads 0.5.
        if (digits == 0) {
            return Float.NaN;
        }
        // An exponent counts only with digits after it, so a unit such as "em" is left alone.
        if (pos < end && (input.charAt(pos) == 'e' || input.charAt(pos) == 'E')) {
            int expPos = pos + 1;
            if (expPos < end && (input.charAt(expPos) == '-' || input.charAt(expPos) == '+')) {
                expPos++;
            }
            int expDigits = 0;
            while (expPos < end && input.charAt(expPos) >= '0' && input.charAt(expPos) <= '9') {
                expPos++;
                expDigits++;
            }
            // "2em" reads 2 with endIndex after the 2. "1e-3px" reads 0.001 with endIndex before
            // "px".
            if (expDigits > 0) {
                pos = expPos;
            }
        }
        try {
            // endIndex changes only on success. After a NaN it still holds the previous end.
            float result = Float.parseFloat(input.substring(start, pos));
            endIndex = pos;
            return result;
        } catch (NumberFormatException e) {
            return Float.NaN;
        }
    }

    /**
     * As an event pair with code 4: tells a listener of an ad's full-screen overlay the reason code
     * (value) the overlay closed with.
     */
    @Override
    public void apply(Object listener) {
        ((zzr) listener).zzdw(value);
    }
}
