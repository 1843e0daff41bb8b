/*
 * Opens paths read-only through RandomAccessFile in mode "r" and wraps the file in a FileHandle; a
 * path that cannot be opened surfaces as FileNotFoundException.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.RandomAccessFile;

public class JvmFileSystem extends AbstractFileSystem {

    @Override
    public final FileHandle openRandomAccess(Path path) throws FileNotFoundException {
        return new FileHandle(new RandomAccessFile(path.toFile(), "r"));
    }

    @Override
    public String toString() {
        return "JvmSystemFileSystem";
    }
}
