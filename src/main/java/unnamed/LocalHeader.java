package unnamed;

import java.util.ArrayList;
import java.util.List;

import okio.Path;

/**
 * One entry of a zip's central directory: its path inside the archive and the offset of its
 * local header. A directory entry lists the entries under it.
 */
public final class LocalHeader {
    public final Path fileName;
    public final boolean isDirectory;
    /**
     * This is the offset of the entry's local header in the archive, not of its data.
     */
    public final long offset;
    /**
     * The list starts empty; only a directory entry is meant to list children.
     */
    public final List<Path> children = new ArrayList<>();

    public LocalHeader(Path fileName, boolean isDirectory, long offset) {
        this.fileName = fileName;
        this.isDirectory = isDirectory;
        this.offset = offset;
    }
}
