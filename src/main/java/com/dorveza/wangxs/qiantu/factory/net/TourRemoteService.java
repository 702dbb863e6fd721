/*
 * Declares the visitor-info endpoint, returning a Retrofit Call whose reply stays a raw
 * JsonObject.
 */
package com.dorveza.wangxs.qiantu.factory.net;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.POST;

public interface TourRemoteService {

    /**
     * 获取游客信息
     *
     * @return call<JsonObject>
     */
    @POST("tour/index/tourist")
    Call<JsonObject> getTourist();


}
