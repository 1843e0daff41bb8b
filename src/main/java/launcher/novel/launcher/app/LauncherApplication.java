package launcher.novel.launcher.app;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

/**
 * The launcher's application. It keeps the application and its context at hand for the classes
 * that have no context of their own.
 */
public class LauncherApplication extends Application {

    public static LauncherApplication instance;
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Both fields stay null until onCreate runs. The storage methods below allow for that.
        instance = this;
        appContext = getApplicationContext();
    }

    /**
     * The root of the storage the theme store keeps its themes under: the app's external files
     * folder, else the shared storage (as KKStoreTabHostActivity.initStoragePaths picks it).
     */
    public static String getPrimaryStoragePath() {
        File files = appContext != null ? appContext.getExternalFilesDir(null) : null;
        // Shared storage is used when there is no context yet or the external files folder is
        // unavailable.
        return files != null ? files.getPath() : Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * The root of a secondary (removable) storage, or the primary one when there is none.
     */
    public static String getSecondaryStoragePath() {
        if (appContext != null) {
            File[] dirs = appContext.getExternalFilesDirs(null);
            // Entry 1 is the first secondary volume. Entries are null for volumes that are not
            // mounted.
            if (dirs != null && dirs.length > 1 && dirs[1] != null) {
                // .../Android/data/<package>/files: the storage root is four levels up.
                File root = dirs[1];
                // For example, /storage/sdcard1/Android/data/<package>/files gives
                // /storage/sdcard1. The loop stops early at the filesystem root.
                for (int i = 0; i < 4 && root.getParentFile() != null; i++) {
                    root = root.getParentFile();
                }
                return root.getAbsolutePath();
            }
        }
        String secondary = System.getenv("SECONDARY_STORAGE");
        if (!TextUtils.isEmpty(secondary)) {
            // The variable may list several paths separated by colons; only the first is used.
            return secondary.split(":")[0];
        }
        return getPrimaryStoragePath();
    }
}
