/*
 * Retrofit callback that logs under the tag PrefUtils, the request URL on success and a fixed
 * message on failure, then ends each method by throwing a NullPointerException (throw null).
 */
package com.lib.request;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import okhttp3.ResponseBody;

public final class Request$Companion$newRetrofitReqData$4 implements Callback<ResponseBody> {
    @Override
    public final void onFailure(Call call, Throwable t) {
        Log.i("PrefUtils", "newRetrofitReqData: onFailure");
        throw null;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Log.i("PrefUtils", "newRetrofitReqData: onParseResponse" + call.request().url());
        throw null;
    }
}
