package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The file a theme download is written to; it counts the bytes written and reports the count as
 * the download's progress (kind 0 for the theme detail screen, kind 1 for the download screen).
 */
public final class DownloadOutputStream extends FileOutputStream {
    public final FileDownloadTask task;
    public final int kind;
    /**
     * Running total of the bytes passed through this three-argument write only.
     */
    public int written;

    public DownloadOutputStream(FileDownloadTask task, File file) throws FileNotFoundException {
        this(task, file, 0);
    }

    public DownloadOutputStream(FileDownloadTask task, File file, int kind) throws FileNotFoundException {
        super(file);
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void write(byte[] buffer, int offset, int count) throws IOException {
        // Counted only after the write returns; a failing write throws and leaves the total
        // unchanged.
        super.write(buffer, offset, count);
        written += count;
        // Kind 0 posts the total boxed in an array; any other kind posts it as a plain value.
        if (kind == 0) {
            FileDownloadTask.postProgress(task, new Integer[]{written});
        } else {
            FileDownloadTask.postProgressValues(task, written);
        }
    }
}
