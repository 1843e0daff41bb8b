package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Small app helpers: the stored unlock pattern, the app's cache and data folders, reading lines and
 * spreading hash codes. As a base class it is extended by bars and shape treatments.
 */
public abstract class ActionBarHelper {

    /** The unlock pattern saved by the pattern screen, or "" when none is set. */
    public static String getLockPattern(Context context) {
        // The key must match the one the pattern screen writes. "" means no pattern is set.
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_unlock_pattern", "");
    }

    /** Path of the app's cache folder, on external storage when there is one. */
    public static String getCacheDir(Context context) {
        // This is null when external storage is missing or not mounted. The internal folder is the
        // fallback.
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        // Both folders can be null, so callers get "" and must check for it before building a path
        // on it.
        return dir != null ? dir.getAbsolutePath() : "";
    }

    /** Path of the app's private files folder, on external storage when there is one. */
    public static String getDataDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir != null ? dir.getAbsolutePath() : "";
    }

    /** Every line the reader gives, without line ends. */
    public static List<String> lines(BufferedReader reader) throws IOException {
        List<String> lines = new ArrayList<>();
        String line;
        // readLine returns null only at the end of the stream. An empty stream gives an empty
        // list.
        while ((line = reader.readLine()) != null) {
            lines.add(line);
        }
        return lines;
    }

    /** Spreads the bits of a hash code so that hash tables with a power-of-two size use them all. */
    public static int smearHash(int hashCode) {
        // The multiply is done in long, then cast back to int. This keeps the low 32 bits, so the
        // result equals Activity2.smear for every input.
        return (int) (0x1b873593 * Integer.rotateLeft((int) (hashCode * 0xcc9e2d51L), 15));
    }
}
