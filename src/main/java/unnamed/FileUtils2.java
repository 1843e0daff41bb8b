package unnamed;

import android.graphics.Color;
import android.os.Environment;

import java.io.File;

/**
 * The theme store's folder on storage and small file helpers, plus a colour comparison.
 */
public final class FileUtils2 {
    /**
     * The ".ThemePlay" folder that holds downloaded themes, their wallpapers and the store's
     * config files; it ends with a separator. The store sets it to its app folder on start.
     */
    public static String themePlayDir = Environment.getExternalStorageDirectory().getPath() + "/.ThemePlay/";

    private FileUtils2() {
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    /** Deletes a file, or a folder with everything in it. */
    public static boolean deleteFile(String path) {
        return path != null && deleteRecursively(new File(path));
    }

    private static boolean deleteRecursively(File file) {
        // listFiles gives null for a plain file or an unreadable folder, which is then deleted
        // directly.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // A child's result is ignored. If one child stays, the folder's own delete fails
                // and false is returned.
                deleteRecursively(child);
            }
        }
        return file.delete();
    }

    /**
     * How alike two colours are, from 0 (black against white) to 1 (the same colour), by their
     * distance in RGB; alpha is ignored.
     */
    public static double colorSimilarity(int color1, int color2) {
        int dr = Color.red(color1) - Color.red(color2);
        int dg = Color.green(color1) - Color.green(color2);
        int db = Color.blue(color1) - Color.blue(color2);
        // For example, pure red against black: distance 255, similarity 1 - 255/441.7, about 0.42.
        double distance = Math.sqrt(dr * dr + dg * dg + db * db);
        // 3 * 255 * 255 = 195075, well within int.
        return 1.0 - distance / Math.sqrt(3 * 255 * 255);
    }

    /** Whether the array holds the string (compared with equals); a null array holds nothing. */
    public static boolean contains(String value, String[] array) {
        if (array == null) {
            return false;
        }
        for (String item : array) {
            // A null value matches only a null entry.
            if (value == null ? item == null : value.equals(item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps the first error a codec thread met for its caller to pick up; later errors are
     * dropped while one is pending.
     */
    public static void storeException(java.util.concurrent.atomic.AtomicReference pending, RuntimeException error) {
        // Sets only while nothing is pending, so the first error wins.
        pending.compareAndSet(null, error);
    }
}
