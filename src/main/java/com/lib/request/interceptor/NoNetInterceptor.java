package com.lib.request.interceptor;

import android.content.Context;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;

import unnamed.BitmapUtil;

/**
 * Application interceptor of the resource requests: while the device is offline, a request is
 * answered from the request cache only.
 */
public final class NoNetInterceptor implements Interceptor {
    /**
     * The caller sets this field. While it is null, every request goes to the network as usual.
     */
    public Context context;

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (context != null && !BitmapUtil.isNetworkAvailable(context)) {
            // With FORCE_CACHE, a request that has no cached copy fails with a 504 reply instead
            // of reaching the network.
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }
        return chain.proceed(request);
    }
}
