package com.lib.request.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Last application interceptor of the resource requests, where the app would decrypt an encrypted
 * body. The way those bodies are encrypted is not part of the app's code, and the resource server
 * this build talks to (the local one, see StoreServer) sends its files plain, so bodies pass
 * through unchanged.
 */
public final class DecryptInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // The request goes on unchanged and the response returns exactly as the chain gave it.
        // Nothing here reads or wraps the body.
        return chain.proceed(chain.request());
    }
}
