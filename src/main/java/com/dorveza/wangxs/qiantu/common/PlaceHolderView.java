package com.dorveza.wangxs.qiantu.common;

import android.support.annotation.StringRes;

/**
 * 显示界面占位的方法
 */
public interface PlaceHolderView {
    /**
     * 成功时调用
     */
    void triggerOk();

    /**
     * 无数据时调用
     */
    void triggerEmpty();

    /**
     * 成功有数据,成功无数据
     * @param isEmpty 无数据调用
     */
    void triggerOkOrEmpty(boolean isEmpty);

    /**
     * 正在加载时调用
     */
    void triggerLoading();

    /**
     * 网络请求错误时调用
     */
    void triggerNetError();

    /**
     * 逻辑错误时调用
     * @param msgId 信息id
     */
    void triggerError(@StringRes int msgId);
}
