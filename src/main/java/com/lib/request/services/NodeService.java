package com.lib.request.services;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Requests to the resource server: a file fetched whole from its address.
 */
public interface NodeService {
    @Streaming
    @GET
    Call<ResponseBody> download(@Url String url);
}
