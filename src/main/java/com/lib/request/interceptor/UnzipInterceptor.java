package com.lib.request.interceptor;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.GzipSource;
import okio.Okio;

/**
 * Application interceptor of the resource requests: a body the server sent gzip-compressed
 * ("Content-Encoding: gzip") that the HTTP client left compressed is unpacked, so callers always
 * get the file itself.
 */
public final class UnzipInterceptor implements Interceptor {
    public Context context;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        // A body without a gzip Content-Encoding, including any other encoding, passes through
        // untouched.
        if (body == null || !"gzip".equalsIgnoreCase(response.header("Content-Encoding"))) {
            return response;
        }
        GzipSource source = new GzipSource(body.source());
        // Content-Length is dropped because it counted the compressed bytes. The -1 below marks
        // the unpacked length as unknown.
        return response.newBuilder()
                .removeHeader("Content-Encoding")
                .removeHeader("Content-Length")
                .body(ResponseBody.create(Okio.buffer(source), body.contentType(), -1L))
                .build();
    }
}
