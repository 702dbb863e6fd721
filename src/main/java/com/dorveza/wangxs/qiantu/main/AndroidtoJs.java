/*
 * Bridges page JavaScript to Android. Each @JavascriptInterface method forwards a string to the
 * registered IOnFeedListener: fixed names for two actions, and the caller's own string for
 * ClickHeader. Calls made before a listener is set are dropped.
 */
package com.dorveza.wangxs.qiantu.main;

import android.webkit.JavascriptInterface;

import com.dorveza.wangxs.qiantu.utils.listener.IOnFeedListener;

public class AndroidtoJs{

    private IOnFeedListener onClickListener;

    @JavascriptInterface
    public void EditActivity(){
        if (onClickListener != null) {
            onClickListener.onFeed("EditActivity");
        }

    }
    @JavascriptInterface
    public void navigatePlace(){
        if (onClickListener != null) {
            onClickListener.onFeed("navigatePlace");
        }

    }
    @JavascriptInterface
    public void ClickHeader(String name){
        if (onClickListener != null) {
            onClickListener.onFeed(name);
        }

    }

public void setOnClickListener(IOnFeedListener onClickListener) {
        this.onClickListener=onClickListener;
        }
        }
