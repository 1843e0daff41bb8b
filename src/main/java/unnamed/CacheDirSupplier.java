package unnamed;

import java.io.File;

/**
 * Gives the directory a disk cache lives in.
 */
public interface CacheDirSupplier {
    /**
     * Gives the directory the disk cache uses.
     */
    File getCacheFile();
}
