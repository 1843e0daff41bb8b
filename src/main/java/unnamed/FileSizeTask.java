/*
 * Gives AsyncTask subclasses a helper that returns the byte count a fresh FileInputStream reports
 * as available, or 0 when the file does not exist.
 */
package unnamed;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public abstract class FileSizeTask extends AsyncTask {

    public static long getFileSize(File file) throws IOException {
        if (file.exists()) {
            FileInputStream fis = new FileInputStream(file);
            long size = fis.available();
            fis.close();
            return size;
        }
        return 0L;
    }
}
