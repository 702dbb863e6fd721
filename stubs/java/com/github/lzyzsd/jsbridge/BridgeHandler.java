// Working replacement of the JsBridge library (com.github.lzyzsd) for this app: handles a message sent by the page.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
