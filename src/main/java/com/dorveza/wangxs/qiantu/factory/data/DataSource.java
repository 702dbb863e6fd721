package com.dorveza.wangxs.qiantu.factory.data;

import android.support.annotation.StringRes;

/**
 * Callback contracts: success delivers a result, failure delivers a string resource id, and
 * Callback combines both.
 */
public interface DataSource {
    //成功回调
    interface SucceedCallback<T> {
        void onDataLoaded(T result);
    }

    //错误回调
    interface FailedCallback{
        void onDataNotAvailable(@StringRes int strRes);
    }

    interface Callback<T> extends SucceedCallback<T>,FailedCallback{

    }
}
