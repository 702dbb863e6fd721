/*
 * Forwards each HTTP log message from the logging interceptor to LogUtils.e, prefixed with "http :
 * ".
 */
package com.dorveza.wangxs.qiantu.factory.net.support;

import com.dorveza.wangxs.qiantu.utils.LogUtils;

public class Logger implements LoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        LogUtils.e("http : "+message);
    }
}
