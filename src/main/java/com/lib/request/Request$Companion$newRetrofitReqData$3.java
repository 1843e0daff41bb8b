/*
 * Retrofit callback whose two methods both end by throwing a NullPointerException (throw null) on
 * the thread that delivers the result.
 */
package com.lib.request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import okhttp3.ResponseBody;

public final class Request$Companion$newRetrofitReqData$3 implements Callback<ResponseBody> {
    @Override
    public final void onFailure(Call call, Throwable t) {
        throw null;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        throw null;
    }
}
