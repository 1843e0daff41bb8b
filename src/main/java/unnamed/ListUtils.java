package unnamed;

import android.util.Log;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Helpers for sizing and making lists, and the log helpers of the event transport.
 */
public final class ListUtils {

    private ListUtils() {
    }

    /** The size of a collection, or 10 for another iterable: a capacity for a list made from it. */
    public static int collectionSizeOrDefault(Iterable iterable) {
        // The value 10 is only a starting capacity for an iterable whose size is not known.
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }

    /** A list of one element that cannot change. */
    public static List listOf(Object element) {
        return Collections.singletonList(element);
    }

    /** The log tag of a transport component. */
    public static String getTag(String tag) {
        // For example, the tag Uploader becomes TRuntime.Uploader.
        return "TRuntime." + tag;
    }

    /** Logs a formatted message with one argument at debug level. */
    public static void logDebug(String tag, Object arg, String format) {
        String logTag = getTag(tag);
        // The message is formatted only when the level is enabled.
        if (Log.isLoggable(logTag, Log.DEBUG)) {
            // The format takes a single argument. A second placeholder throws
            // MissingFormatArgumentException.
            Log.d(logTag, String.format(format, arg));
        }
    }

    /** Logs a formatted message with one argument as a warning. */
    public static void warn(String tag, Object arg, String format) {
        String logTag = getTag(tag);
        if (Log.isLoggable(logTag, Log.WARN)) {
            Log.w(logTag, String.format(format, arg));
        }
    }

    /**
     * Logs a message with its throwable at error level, when that level is enabled.
     */
    public static void logError(String tag, String message, Throwable error) {
        String logTag = getTag(tag);
        if (Log.isLoggable(logTag, Log.ERROR)) {
            Log.e(logTag, message, error);
        }
    }
}
