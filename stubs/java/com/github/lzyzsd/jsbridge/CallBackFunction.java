// Working replacement of the JsBridge library (com.github.lzyzsd) for this app: answers a message of the page.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
