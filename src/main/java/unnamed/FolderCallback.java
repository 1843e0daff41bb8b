package unnamed;

import java.util.ArrayList;

/**
 * Told the folders (ImageFolder) that a scan of the device's media found.
 */
public interface FolderCallback {
    /**
     * Each element is an ImageFolder; the list is raw, so receivers cast every element.
     */
    void onLoaded(ArrayList folders);
}
