/*
 * Builds one lazily created Retrofit instance on an OkHttp client and hands out service
 * implementations from it. The client has a header interceptor, 20-second connect and read
 * timeouts and retry on connection failure. Retrofit adds an RxJava2 call adapter, so services
 * such as FindService can return Observables, and a Gson converter for bodies. getInstance creates
 * the instance on its first call and returns the same one afterwards.
 */
package com.dorveza.wangxs.qiantu.factory.net;

import com.dorveza.wangxs.qiantu.factory.net.support.HeaderInterceptor;
import com.dorveza.wangxs.qiantu.factory.net.support.Logger;
import com.dorveza.wangxs.qiantu.factory.net.support.LoggingInterceptor;
import com.dorveza.wangxs.qiantu.http.HttpUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpApi {
    private final Retrofit retrofit;
    private static HttpApi httpApi;

    public static HttpApi getInstance() {
        if (httpApi == null) {
            initHttp();
        }
        return httpApi;
    }

    private static void initHttp() {
        new LoggingInterceptor(new Logger()).setLevel(LoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .connectTimeout(20 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(20 * 1000, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(new HeaderInterceptor());
        httpApi = new HttpApi(builder.build());
    }

    private HttpApi(OkHttpClient client) {
        // The trailing slash is appended because Retrofit requires a base URL ending in "/" before
        // relative paths such as "changtour/Index/search" can resolve under it.
        retrofit = new Retrofit.Builder()
                .baseUrl(HttpUtil.HTTP_TOURIST_IP+"/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
    }

    /**
     * Each call creates a new proxy for the interface. All proxies share this Retrofit's client,
     * base URL and converters.
     */
    public <T> T getService(Class<T> clz) {
        return retrofit.create(clz);
    }
}
