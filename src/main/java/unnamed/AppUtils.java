/*
 * A set of unrelated static helpers that share no state and can be called in any order. They cover
 * angle remapping through a table of ranges, small linear and hash formulas, and string building
 * that splices ints between fixed text. Others list launcher apps, release resources, wire focus
 * handling for text fields, and turn data source, stage and mode codes into names.
 */
package unnamed;

import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.drm.DrmManagerClient;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.tortadex.finger.FingerItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public abstract class AppUtils {
    // Finds the (start, offset) pair whose range holds the angle and returns the offset angle wrapped to 0..360.
    public static double mapAngle(float angle, List list) {
        list.getClass();
        int index = 0;
        // Angles outside [0, 360) are treated as 0 when searching, so 400 or -5 both search with
        // 0.
        float floatValue = (!(angle < 0.0f) && !(angle >= 360.0f) ? (Number) Float.valueOf(angle) : Integer.valueOf(0)).floatValue();
        // With fewer than two pairs there is no range to test and the loop is skipped. The last
        // pair only ever serves as the upper bound of the range before it.
        int lastIndex = list.size() - 2;
        if (lastIndex >= 0) {
            while (true) {
                // Range starts are read through intValue(), so a start of 10.7 acts as 10.
                float intValue = (float) ((Number) ((ValuePair) list.get(index)).first).intValue();
                int next = index + 1;
                float intValue2 = (float) ((Number) ((ValuePair) list.get(next)).first).intValue();
                // Ranges are half-open. With starts 0 and 90, an angle of 90 falls in the next
                // range, not this one.
                if (intValue <= floatValue && floatValue < intValue2) {
                    double d = ((Number) ((ValuePair) list.get(index)).second).doubleValue() + floatValue;
                    // Example: angle 10 with offset -30 gives -20, and -20 % 360 + 360 gives 340.
                    // Angle 350 with offset 20 gives 370, which the next line wraps to 10.
                    if (d < 0.0d) {
                        return (d % 360.0d) + 360.0d;
                    }
                    return d >= 360.0d ? d % 360.0d : d;
                }
                if (index == lastIndex) {
                    break;
                }
                index = next;
            }
        }
        // When no range matches, the original angle is returned unclamped, so 400 comes back as
        // 400 rather than 0.
        return angle;
    }

    public static float linearMap(float value, float from, float scale, float offset) {
        // Example: value 5, from 2, scale 3, offset 1 gives (5 - 2) * 3 + 1 = 10.
        return ((value - from) * scale) + offset;
    }

    public static int hashFloat(int seed, float value, int multiplier) {
        // Hashes the float's bit pattern, so 0.0f and -0.0f hash differently. The int arithmetic
        // wraps silently on overflow.
        return (Float.floatToIntBits(value) + seed) * multiplier;
    }

    public static int hashString(int seed, int multiplier, String str) {
        return (str.hashCode() + seed) * multiplier;
    }

    /**
     * Returns the exception rather than throwing it, so the caller writes throw. A null obj fails
     * first with NullPointerException.
     */
    public static ClassCastException castError(Object obj) {
        obj.getClass();
        return new ClassCastException();
    }

    public static String buildString3(int value, String str, String str2) {
        // The int lands between the two strings: buildString3(5, "a", "b") gives "a5b".
        StringBuilder sb = new StringBuilder(str);
        sb.append(value);
        return sb.append(str2).toString();
    }

    public static String buildString5(String str, int first, String str2, int second, String str3) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(first);
        sb.append(str2);
        sb.append(second);
        return sb.append(str3).toString();
    }

    public static String concatLong(String str, long value) {
        return new StringBuilder(str).append(value).toString();
    }

    public static String concatFragment(String str, androidx.fragment.app.Fragment fragment, String str2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(fragment);
        return sb.append(str2).toString();
    }

    public static String concatStrings(String str, String str2) {
        return str + str2;
    }

    /**
     * Returns the builder instead of a String so the caller can keep appending.
     */
    public static StringBuilder newBuilder3(int value, String str, String str2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(value);
        return sb.append(str2);
    }

    public static StringBuilder newBuilder5(String str, int first, String str2, int second, String str3) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(first);
        sb.append(str2);
        sb.append(second);
        return sb.append(str3);
    }

    public static void logDebug(int value, String str, String str2) {
        // str2 is the log tag. The message is str followed by the value.
        Log.d(str2, new StringBuilder(str).append(value).toString());
    }

    public static void addFingerItem(int first, String str, int[] iArr, int second, ArrayList arrayList) {
        // The order differs from the parameters: FingerItem gets first, second, str, iArr.
        arrayList.add(new FingerItem(first, second, str, iArr));
    }

    /** The activities that the launcher lists as apps (ACTION_MAIN, CATEGORY_LAUNCHER). */
    public static List loadApps(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Flag 0 asks for no extra match filtering.
        return context.getPackageManager().queryIntentActivities(intent, 0);
    }

    public static void closeQuietly(Cursor cursor) {
        // Despite the name, any Throwable raised while closing is rethrown as is, not swallowed.
        try {
            if (cursor instanceof AutoCloseable) {
                cursor.close();
            } else if (cursor instanceof ExecutorService) {
                ExecutorUtils.close((ExecutorService) cursor);
            } else if (cursor instanceof TypedArray) {
                ((TypedArray) cursor).recycle();
            } else if (cursor instanceof MediaMetadataRetriever) {
                ((MediaMetadataRetriever) cursor).release();
            } else if ((Object) cursor instanceof MediaDrm) {
                ((MediaDrm) (Object) cursor).release();
            } else if (cursor instanceof DrmManagerClient) {
                ((DrmManagerClient) cursor).release();
            } else if (cursor instanceof ContentProviderClient) {
                ((ContentProviderClient) cursor).release();
            } else {
                DrawableUtils.onUnsupportedType();
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception (such as IOException from release()) without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

    public static void reportIfNonNull(Object obj) {
        // Null returns quietly. Only a non-null argument reaches Assertions.throwUnexpected.
        if (obj != null) {
            Assertions.throwUnexpected();
        }
    }

    public static void appendInts(StringBuilder sb, int first, String str, int second, String str2) {
        sb.append(first);
        sb.append(str);
        sb.append(second);
        sb.append(str2);
    }

    public static void appendStrings(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
    }

    public static String concatBuilder(String str, String str2) {
        return new StringBuilder(str).append(str2).toString();
    }

    public static void attachFocusHandlers(EditText... editTextArr) {
        // An empty array does nothing. Otherwise one listener, built over the whole array, is
        // shared by every field.
        if (editTextArr.length != 0) {
            MultiFocusListener focusListener = new MultiFocusListener(2, editTextArr);
            for (EditText editText : editTextArr) {
                editText.setOnFocusChangeListener(focusListener);
            }
            View view = editTextArr[0];
            // Runs ViewRunnable on the first field 100 ms later, through that view's message
            // queue.
            view.postDelayed(new ViewRunnable(view, 1), 100);
        }
    }

    public static String describeDataSource(int source) {
        if (source == 1) {
            return "LOCAL";
        }
        if (source == 2) {
            return "REMOTE";
        }
        if (source == 3) {
            return "DATA_DISK_CACHE";
        }
        if (source == 4) {
            return "RESOURCE_DISK_CACHE";
        }
        // Codes 1 to 5 have names. Any other code yields the four-letter text "null", not a null
        // reference; the other describe methods below work the same way.
        if (source != 5) {
            return "null";
        }
        return "MEMORY_CACHE";
    }

    public static String describeStage(int stage) {
        switch (stage) {
            case 1:
                return "INITIALIZE";
            case 2:
                return "RESOURCE_CACHE";
            case 3:
                return "DATA_CACHE";
            case 4:
                return "SOURCE";
            case 5:
                return "ENCODE";
            case 6:
                return "FINISHED";
            default:
                return "null";
        }
    }

    public static String describeMode(int mode) {
        if (mode == 1) {
            return "WINDOW";
        }
        if (mode != 2) {
            return "null";
        }
        return "IMMERSIVE";
    }

    /** Appends each part to the builder, in order. */
    public static StringBuilder appendAll(StringBuilder builder, String... parts) {
        // Returns the same builder for chaining. An empty parts array leaves it unchanged.
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
