/*
 * Parses the raw body of a Retrofit response as a JsonResult with Gson. It first builds the
 * parameterized JsonResult type, then reads the body text, logs it pretty-printed and parses it;
 * an empty body or "[]" skips logging and parsing. A read error goes to onFailure, and anything
 * thrown while parsing or checking the result is wrapped in a FailureResult.
 */
package com.lib.request;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.FailureResult;
import okhttp3.ResponseBody;
import unnamed.ResultUtils;

public final class Request$Companion$reqDataDisRect$3 implements Callback<ResponseBody> {
    @Override
    public final void onFailure(Call call, Throwable t) {
        throw null;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // build the parameterized JsonResult type used for parsing
        Type[] typeArguments = {null};
        TypeVariable<Class<JsonResult>>[] typeParameters = JsonResult.class.getTypeParameters();
        int length = typeParameters.length;
        // JsonResult must declare exactly one type parameter to match the single entry in
        // typeArguments; any other count throws IllegalArgumentException before the body is read.
        if (1 != length) {
            throw new IllegalArgumentException(JsonResult.class.getName() + " requires " + length
                    + " type arguments, but got 1");
        }
        // Each argument's raw type must be assignable to every bound of its type variable,
        // otherwise IllegalArgumentException names both.
        for (int i = 0; i < length; i++) {
            Type typeArgument = typeArguments[i];
            Class rawType = $Gson$Types.getRawType(typeArgument);
            TypeVariable variable = typeParameters[i];
            Type[] bounds = variable.getBounds();
            for (Type bound : bounds) {
                if (!$Gson$Types.getRawType(bound).isAssignableFrom(rawType)) {
                    throw new IllegalArgumentException("Type argument " + typeArgument
                            + " does not satisfy bounds for type variable " + variable + " declared by "
                            + String.valueOf(JsonResult.class));
                }
            }
        }
        Type resultType = new TypeToken<>($Gson$Types.f(typeArguments)).b;

        Log.i("PrefUtils", "onParseResponse: ");
        ResponseBody body = (ResponseBody) response.body();
        if (body == null) {
            new Throwable("response is null");
            throw null;
        }
        String respStr;
        try {
            // string() reads the whole body at once; on IOException the failure goes to onFailure
            // and nothing more happens here.
            respStr = body.string();
        } catch (IOException e) {
            onFailure(call, e);
            return;
        }
        if (respStr.length() != 0 && !TextUtils.equals("[]", respStr)) {
            try {
                // toString(2) indents by two spaces; a body that is not a JSON object, such as a
                // top-level array, only loses this log line.
                Log.i("PrefUtils", "onResponse: " + new JSONObject(respStr).toString(2));
            } catch (Throwable e) {
            }
            try {
                if (((JsonResult) new Gson().fromJson(respStr, new TypeToken<>(resultType))).getNodes() != null) {
                    throw null;
                }
                throw null;
            } catch (Throwable e) {
                // Any Throwable from the parse step or the checks on its result lands here and is
                // wrapped in a FailureResult before its exception is tested.
                if (ResultUtils.exceptionOrNull(new FailureResult(e)) != null) {
                    throw null;
                }
            }
        }
    }
}
