package unnamed;

import android.content.Context;

import com.gallery.imageselector.entry.Image;

import java.io.File;
import java.util.ArrayList;

import launcher.novel.launcher.app.v2.R;

/**
 * Shared helpers. The counters say how many videos of each file type the latest video scan
 * found (DeferredTask type 18 resets and fills them).
 */
public final class MathUtils {
    /**
     * Static, so every caller shares them, and they hold only the latest scan's counts.
     */
    public static int mp4Count;
    public static int mkvCount;
    public static int aviCount;
    public static int datCount;
    public static int asfCount;
    public static int movCount;
    public static int flvCount;
    public static int f4vCount;
    public static int rmvbCount;
    public static int tsCount;
    public static int vobCount;
    public static int webmCount;

    private MathUtils() {
    }

    /**
     * Splits scanned pictures (or videos) into folders by the folder their file is in; the first
     * folder holds all of them.
     */
    public static ArrayList buildFolders(Context context, ArrayList images, boolean videos) {
        ArrayList folders = new ArrayList();
        // The all-items folder is always first, even when the list is null or empty.
        folders.add(new ImageFolder(context.getString(videos ? R.string.selector_all_video : R.string.selector_all_image), images));
        if (images != null) {
            for (Object item : images) {
                Image image = (Image) item;
                String name = folderName(image.path);
                // A null path, or a file with no parent folder, lands only in the all-items
                // folder.
                if (name != null && name.length() > 0) {
                    folderNamed(name, folders).addImage(image);
                }
            }
        }
        return folders;
    }

    /** The name of the folder the file at path is in, or null. */
    private static String folderName(String path) {
        if (path == null) {
            return null;
        }
        File parent = new File(path).getParentFile();
        return parent != null ? parent.getName() : null;
    }

    /** The folder of that name in the list; a new one is added when there is none. */
    private static ImageFolder folderNamed(String name, ArrayList folders) {
        // Starts at 1, so a real folder never matches the all-items folder, even with the same
        // name.
        for (int i = 1; i < folders.size(); i++) {
            ImageFolder folder = (ImageFolder) folders.get(i);
            if (name.equals(folder.name)) {
                return folder;
            }
        }
        // New folders are added in the order their first file appears in the list.
        ImageFolder folder = new ImageFolder(name);
        folders.add(folder);
        return folder;
    }
}
