// Working replacement of the JsBridge library (com.github.lzyzsd) for this app: page JS calls WebViewJavascriptBridge.send(data, id), answers come to WebViewJavascriptBridgeCallback(id, answer).
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

public class BridgeWebView extends WebView {
    private BridgeHandler defaultHandler = new DefaultHandler();

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        // Page calls arrive through this injected object, not, as in the library, through a
        // custom-scheme URL caught by its WebViewClient.
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void send(final String data, final String callbackId) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        defaultHandler.handler(data, new CallBackFunction() {
                            @Override
                            public void onCallBack(String answer) {
                                evaluateJavascript("window.WebViewJavascriptBridgeCallback && window.WebViewJavascriptBridgeCallback("
                                        + JSONObject.quote(callbackId) + "," + JSONObject.quote(answer) + ")", null);
                            }
                        });
                    }
                });
            }
        }, "WebViewJavascriptBridge");
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }
}
