package unnamed;

import java.util.Map;

import okio.FileSystem;
import okio.Path;

/**
 * A zip file opened for reading its entries: the archive's path and file system, the index of its
 * entries by path (ZipSupport.buildIndex) and the archive comment.
 */
public final class ZipArchive {
    public final Path zipPath;
    public final FileSystem fileSystem;
    /**
     * Includes the root and every parent directory; those without an entry of their own carry
     * offset -1.
     */
    public final Map<Path, LocalHeader> entries;
    public final String comment;

    public ZipArchive(Path zipPath, FileSystem fileSystem, Map<Path, LocalHeader> entries, String comment) {
        this.zipPath = zipPath;
        this.fileSystem = fileSystem;
        this.entries = entries;
        this.comment = comment;
    }
}
