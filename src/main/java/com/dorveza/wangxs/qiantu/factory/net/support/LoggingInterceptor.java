/*
 * OkHttp interceptor that logs the request line and body, the response status with elapsed time,
 * and the response body. It starts at Level.NONE, which passes requests through untouched, so
 * nothing is logged until setLevel(BODY) is called.
 */
package com.dorveza.wangxs.qiantu.factory.net.support;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * 网络请求日志，BODY级别时同时打印请求体和响应体
 */
public class LoggingInterceptor implements Interceptor {
    public enum Level {NONE, BODY}

    public interface Logger {
        void log(String message);
    }

    private final Logger logger;
    private Level level = Level.NONE;

    public LoggingInterceptor(Logger logger) {
        this.logger = logger;
    }

    public LoggingInterceptor setLevel(Level level) {
        this.level = level;
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (level == Level.NONE) return chain.proceed(request);
        logger.log("--> " + request.method() + " " + request.url());
        if (request.body() != null) {
            Buffer buffer = new Buffer();
            // Writing the body into a Buffer reads all of it into memory, so it can be logged as
            // UTF-8 text.
            request.body().writeTo(buffer);
            logger.log(buffer.readUtf8());
        }
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        // Example: 2,700,000 ns elapsed gives 2 ms, because integer division drops the remainder.
        logger.log("<-- " + response.code() + " " + request.url() + " (" + (System.nanoTime() - start) / 1000000 + "ms)");
        // peekBody copies up to 1 MiB without consuming the response, so the caller can still read
        // the whole body.
        logger.log(response.peekBody(1024 * 1024).string());
        return response;
    }
}
