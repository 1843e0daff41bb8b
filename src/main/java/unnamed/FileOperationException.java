/*
 * Kotlin FileSystemException subtype passing a file, another file and a reason straight to its
 * parent.
 */
package unnamed;

import java.io.File;

import kotlin.io.FileSystemException;

public final class FileOperationException extends FileSystemException {
    public FileOperationException(File file, File other, String reason) {
        super(file, other, reason);
    }
}
