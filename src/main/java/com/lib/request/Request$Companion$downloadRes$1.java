/*
 * Retrofit callback for one downloadRes call. A response with a body is passed, with the save
 * file, the listener list and the single callback, to a FileSaveTask run on
 * ThreadPoolUtils.executor. A network failure or a missing body calls onError on every listener in
 * the list instead.
 */
package com.lib.request;

import android.util.Log;

import com.lib.request.util.ThreadPoolUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.FileSaveTask;
import okhttp3.ResponseBody;

public final class Request$Companion$downloadRes$1 implements Callback<ResponseBody> {
    public Request$Companion$downloadRes$1(File file, ArrayList callbacks, Request.DownloadCallback callback) {
        this.file = file;
        this.callbacks = callbacks;
        this.callback = callback;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        Iterator iterator = this.callbacks.listIterator();

        while (iterator.hasNext()) {
            Request.DownloadCallback value = (Request.DownloadCallback) iterator.next();
            // The failure is logged once per listener, not once per call.
            Log.i("PrefUtils", "onFailure: ", t);
            value.onError();
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Saving runs on the shared executor, off the callback thread. A response without a body
        // notifies every listener of an error.
        if (response.body() != null) {
            Runnable task = new FileSaveTask(this.file, response, this.callbacks, this.callback, 1);

            ThreadPoolUtils.executor.execute(task);
        } else {
            Iterator iterator = this.callbacks.listIterator();

            while (iterator.hasNext()) {
                ((Request.DownloadCallback) iterator.next()).onError();
            }
        }
    }

    public final File file;
    public final ArrayList callbacks;
    public final Request.DownloadCallback callback;
}
