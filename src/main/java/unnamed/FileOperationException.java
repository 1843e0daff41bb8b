package unnamed;

import java.io.File;

public final class FileOperationException extends cq {
    public FileOperationException(File file, File other, String reason) {
        super(file, other, reason);
    }
}
