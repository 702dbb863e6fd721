/*
 * Callback for a list item click, giving the view and its position.
 */
package com.dorveza.wangxs.qiantu.utils.listener;

import android.view.View;

//条目点击回调
public interface IOnItemClickListener {
    void onItemClick(View view, int position);
}
