/*
 * Callback that passes one value of type T back to the caller.
 */
package com.dorveza.wangxs.qiantu.utils.listener;

//数据回传
public interface IOnFeedListener<T> {
    void onFeed(T data);
}
