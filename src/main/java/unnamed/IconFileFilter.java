package unnamed;

import java.io.File;
import java.io.FileFilter;

/**
 * Picks files of a folder; kind 2: the picture files (png, jpg, jpeg, webp) of an icon studio set.
 */
public final class IconFileFilter implements FileFilter {
    public final int kind;

    public IconFileFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean accept(File file) {
        // Only kind 2 exists. Any other kind throws on the first file checked, not when the filter
        // is constructed.
        if (this.kind != 2) {
            throw new IllegalStateException("IconFileFilter kind " + this.kind);
        }
        // Lower-cased so that names such as ICON.PNG match too.
        String name = file.getName().toLowerCase();
        return file.isFile() && (name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".webp"));
    }
}
