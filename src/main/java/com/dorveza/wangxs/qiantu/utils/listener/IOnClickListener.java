/*
 * Callback for a click, passing the view that was clicked.
 */
package com.dorveza.wangxs.qiantu.utils.listener;

import android.view.View;

//点击回调
public interface IOnClickListener {
    void onClick(View view);
}
