/*
 * OkHttp interceptor that rebuilds each outgoing request with two extra headers and passes it down
 * the chain.
 */
package com.dorveza.wangxs.qiantu.factory.net.support;

import android.text.TextUtils;

import com.dorveza.wangxs.qiantu.constants.Constants;
import com.dorveza.wangxs.qiantu.utils.UserUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 每个请求加上TOKEN和Content-Type头，Test_TOKEN不为空时优先使用
 */
public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // isEmpty is true for both null and empty, so such a Test_TOKEN falls back to the stored
        // user token. addHeader appends, so a request that already carries TOKEN ends up with two.
        builder.addHeader("TOKEN", TextUtils.isEmpty(Constants.Test_TOKEN) ? UserUtils.getToken() : Constants.Test_TOKEN);
        builder.addHeader("Content-Type", "application/json");
        return chain.proceed(builder.build());
    }
}
