package unnamed;

import com.lib.request.Request;

import java.io.File;
import java.util.ArrayList;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Saves a resource file of the resource server on a worker thread, then tells every listener that
 * waited for that address that it is ready (or that it failed), and ends the wait.
 */
public final class ResourceSaveTask implements Runnable {
    public final File file;
    public final Response response;
    public final ArrayList callbacks;
    public final String key;
    public final ResourceListener callback;

    public ResourceSaveTask(File file, Response response, ArrayList callbacks, String key, ResourceListener callback) {
        this.file = file;
        this.response = response;
        this.callbacks = callbacks;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The body is only read and saved for a successful response.
        boolean saved = response.isSuccessful() && FileSaveTask.save((ResponseBody) response.body(), file);
        // Removed before the listeners run, so nothing done inside a callback finds this finished
        // entry under the key.
        Request.pendingCallbacks.remove(key);
        // Listeners are called on this worker thread, not the main thread.
        for (Object o : callbacks) {
            ResourceListener listener = (ResourceListener) o;
            if (saved) {
                listener.onReady();
            } else {
                listener.onError();
            }
        }
    }
}
