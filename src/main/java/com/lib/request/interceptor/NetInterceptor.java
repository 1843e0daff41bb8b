package com.lib.request.interceptor;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

import unnamed.BitmapUtil;

/**
 * Network interceptor of the resource requests: while the device is online, answers may be kept
 * in the request cache for a minute, so that the same file is not fetched twice in a row.
 */
public final class NetInterceptor implements Interceptor {
    /**
     * The caller sets this field. While it is null, responses keep the caching headers the server
     * sent.
     */
    public Context context;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (context != null && BitmapUtil.isNetworkAvailable(context)) {
            return response.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, max-age=60")
                    .build();
        }
        return response;
    }
}
