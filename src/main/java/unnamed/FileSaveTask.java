package unnamed;

import com.lib.request.Request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Saves a downloaded body to its file on a worker thread, then tells the waiting callbacks: each
 * gets onSuccess and onComplete, or onError when the body could not be saved (the partial file is
 * removed).
 */
public final class FileSaveTask implements Runnable {
    public final File file;
    public final Response response;
    public final ArrayList callbacks;
    public final Request.DownloadCallback callback;
    public final int kind;

    public FileSaveTask(File file, Response response, ArrayList callbacks, Request.DownloadCallback callback, int kind) {
        this.file = file;
        this.response = response;
        this.callbacks = callbacks;
        this.callback = callback;
        this.kind = kind;
    }

    /** Writes the body to the file; false when it could not. */
    public static boolean save(ResponseBody body, File file) {
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        // Both streams close when the block ends, and the finally also closes the body on every
        // path, including a failed open.
        try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            // Removes what was written so far, so no truncated file is left at the path.
            file.delete();
            return false;
        } finally {
            body.close();
        }
    }

    @Override
    public final void run() {
        // A response that was not successful is never written, and every listener then gets
        // onError.
        boolean saved = response.isSuccessful() && save((ResponseBody) response.body(), file);
        for (Object o : callbacks) {
            Request.DownloadCallback listener = (Request.DownloadCallback) o;
            if (saved) {
                // onSuccess may throw IOException. That listener then gets onError instead, and
                // the loop goes on with the others.
                try {
                    listener.onSuccess();
                } catch (IOException e) {
                    e.printStackTrace();
                    listener.onError();
                }
            } else {
                listener.onError();
            }
            // Each listener gets onComplete after either outcome.
            listener.onComplete();
        }
    }
}
