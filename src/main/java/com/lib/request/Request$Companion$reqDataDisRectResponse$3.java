/*
 * Logs the request URL and the response body, pretty-printed when it is a JSON object, then wraps
 * whatever its handling step throws in a FailureResult. onFailure throws a NullPointerException.
 */
package com.lib.request;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.FailureResult;
import okhttp3.ResponseBody;
import unnamed.ResultUtils;

public final class Request$Companion$reqDataDisRectResponse$3 implements Callback<ResponseBody> {
    @Override
    public final void onFailure(Call call, Throwable t) {
        throw null;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Log.i("PrefUtils", "onResponse: url=" + call.request().url());

        ResponseBody body = (ResponseBody) response.body();
        String respStr;
        try {
            // onResponse cannot declare IOException, so a failed read of the whole body is
            // rethrown unchecked as a RuntimeException.
            respStr = body.string();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        // An empty body or "[]" is skipped without error. A missing body fails with a
        // NullPointerException on the read above.
        if (respStr.length() != 0 && !TextUtils.equals("[]", respStr)) {
            try {
                // Best-effort logging: a body that is not a JSON object only loses this line.
                Log.i("PrefUtils", "onResponse: " + (new JSONObject(respStr)).toString(2));
            } catch (Throwable e) {
            }

            try {
                throw null;
            } catch (Throwable e) {
                if (ResultUtils.exceptionOrNull(new FailureResult(e)) != null) {
                    throw null;
                }
            }
        }
    }
}
