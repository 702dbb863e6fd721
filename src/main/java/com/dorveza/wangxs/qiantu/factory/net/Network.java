/*
 * Builds the app's Retrofit instance and hands out service proxies from it. getClient makes an
 * OkHttpClient whose interceptor stamps every request with a TOKEN header and a JSON content type.
 * getRetrofit wraps that client with Gson conversion and caches the result on a static singleton.
 * The three service getters create their proxies from that cached instance.
 */
package com.dorveza.wangxs.qiantu.factory.net;

import android.text.TextUtils;

import com.dorveza.wangxs.qiantu.constants.Constants;
import com.dorveza.wangxs.qiantu.http.HttpUtil;
import com.dorveza.wangxs.qiantu.utils.UserUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Network {


    private static final Network instance = new Network();
    private Retrofit retrofit;

    /**
     * Returns a new client on every call, so each Retrofit built here gets its own connection pool
     * and dispatcher.
     */
    public static OkHttpClient getClient() {
        return new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request.Builder builder = chain.request().newBuilder();
                        // The token is read as each request is sent, not when the client is built,
                        // so a changed UserUtils token takes effect on the next request without
                        // rebuilding Retrofit; a non-empty Constants.Test_TOKEN overrides it for
                        // every request.
                        if (TextUtils.isEmpty(Constants.Test_TOKEN)) {
                            builder.addHeader("TOKEN", UserUtils.getToken());
                        } else {
                            builder.addHeader("TOKEN", Constants.Test_TOKEN);
                        }
                        // For requests whose body declares its own media type, such as the Gson
                        // converter's JSON, OkHttp's bridge step later replaces this value with
                        // the body's type.
                        builder.addHeader("Content-Type", "application/json");
                        final Request request = builder.build();
                        return chain.proceed(request);
                    }
                }).build();
    }

    /**
     * 获取Retrofit
     */
    public static Retrofit getRetrofit() {
        if (instance.retrofit != null)
            return instance.retrofit;

        // Retrofit rejects a base URL whose path does not end in a slash, so one is appended to
        // the configured host before building.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(HttpUtil.HTTP_TOURIST_IP + "/")
                .client(getClient())
                .addConverterFactory(GsonConverterFactory.create()).build();
        instance.retrofit = retrofit;
        return instance.retrofit;
    }

    /**
     * 刷新Retrofit
     */

    private static void refreshRetrofit() {
        // Builds a fresh instance with a new client and stores it in the cache, so the next
        // getRetrofit call returns it instead of the previous one.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(HttpUtil.HTTP_TOURIST_IP)
                .client(getClient())
                .addConverterFactory(GsonConverterFactory.create()).build();
        instance.retrofit = retrofit;
    }

    /**
     * 获取 TourRemoteService
     *
     * @return TourRemoteService
     */
    public static TourRemoteService getTourRemoteService() {
        // Each getter asks the cached Retrofit for a new proxy, so the first getter call also
        // triggers the one-time build.
        return getRetrofit().create(TourRemoteService.class);
    }

    /**
     * 获取 PersonalCenterRemoteService
     *
     * @return PersonalCenterRemoteService
     */
    public static PersonalCenterRemoteService getPersonalCenterRemoteService() {
        return getRetrofit().create(PersonalCenterRemoteService.class);
    }

    /**
     * 获取 AccountRemoteService
     *
     * @return AccountRemoteService
     */
    public static AccountRemoteService getAccountRemoteService() {
        return getRetrofit().create(AccountRemoteService.class);
    }


}
