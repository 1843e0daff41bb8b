/*
 * Retrofit callback shared by all listeners waiting on one URL in Request.pendingCallbacks. A
 * response with a body goes to a ResourceSaveTask on ThreadPoolUtils.executor; a failure, or a
 * missing body routed through onFailure, removes the URL's entry and calls onError on each waiting
 * listener.
 */
package com.lib.request;

import com.lib.request.util.ThreadPoolUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ResourceListener;
import unnamed.ResourceSaveTask;
import okhttp3.ResponseBody;

public final class Request$Companion$downloadResource$1 implements Callback<ResponseBody> {
    public final File file;
    /**
     * The same list object stored under key in Request.pendingCallbacks, so listeners added after
     * the call was enqueued are notified as well.
     */
    public final ArrayList callbacks;
    public final String key;
    public final ResourceListener callback;

    public Request$Companion$downloadResource$1(File file, ArrayList callbacks, String key, ResourceListener listener) {
        this.file = file;
        this.callbacks = callbacks;
        this.key = key;
        this.callback = listener;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // The wait for this URL ends here too, so a later request downloads it again.
        Request.pendingCallbacks.remove(this.key);
        Iterator iterator = this.callbacks.listIterator();

        while (iterator.hasNext()) {
            Request.DownloadCallback value = (Request.DownloadCallback) iterator.next();

            value.onError();
        }

    }

    @Override
    public final void onResponse(Call call, Response response) {
        // A response without a body is handled as a failure.
        if (response.body() != null) {
            Runnable task = new ResourceSaveTask(this.file, response, this.callbacks, this.key, this.callback);

            ThreadPoolUtils.executor.execute(task);
        } else {
            onFailure(call, new IllegalStateException("Response body is null"));
        }

    }
}
