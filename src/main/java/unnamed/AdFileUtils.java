package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

/**
 * Where the recommended apps' media (images, gifs, videos) are kept once downloaded: the files
 * are found by the name or the address they were downloaded under.
 */
public final class AdFileUtils {
    private static final String PREFS = "big_resource_files";

    private AdFileUtils() {
    }

    /** The folder of the app's files that resources of this kind go to. */
    public static File getDir(Context context, String folder) {
        // Null when shared storage is unavailable; the internal files folder is used then.
        File dir = context.getExternalFilesDir(folder);
        if (dir == null) {
            dir = new File(context.getFilesDir(), folder);
        }
        // The result is ignored, since mkdirs also returns false for a folder that already exists.
        dir.mkdirs();
        return dir;
    }

    /** The downloaded file for the key (a name or an address), or null when there is none. */
    public static File getFile(Context context, String key) {
        if (key == null) {
            return null;
        }
        String path = prefs(context).getString(key, null);
        if (path == null) {
            return null;
        }
        File file = new File(path);
        // A recorded path whose file is gone counts as no file. The stale entry is kept.
        return file.exists() ? file : null;
    }

    /** Records the file downloaded under the key. */
    public static void remember(Context context, String key, File file) {
        // A null key is never stored, so it can never match in getFile.
        if (key != null) {
            prefs(context).edit().putString(key, file.getAbsolutePath()).apply();
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
