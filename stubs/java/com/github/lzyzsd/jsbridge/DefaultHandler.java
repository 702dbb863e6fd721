// Working replacement of the JsBridge library (com.github.lzyzsd) for this app: takes messages no other handler takes and acknowledges them.
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        function.onCallBack("");
    }
}
