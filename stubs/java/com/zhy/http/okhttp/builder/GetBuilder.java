// Working replacement of okhttputils (com.zhy) for this app: a GET with the params in the query.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {
    @Override
    public RequestCall build() {
        HttpUrl.Builder link = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) link.addQueryParameter(e.getKey(), e.getValue());
        return new RequestCall(new Request.Builder().url(link.build()).headers(Headers.of(headers)).build());
    }
}
