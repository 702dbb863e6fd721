/*
 * Callback that hands over a view together with its changed data of type T.
 */
package com.dorveza.wangxs.qiantu.utils.listener;

import android.view.View;

//数据改变回调
public interface IOnDataChangeListener<T> {
    void onDataChange(View view, T data);
}
