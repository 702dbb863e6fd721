/*
 * Declares two callbacks: showing a remaining time on a view and toggling its enabled state.
 */
package com.dorveza.wangxs.qiantu.common;

import android.view.View;

public interface VerifyOperation {

    // 设置剩余时间
    void setRemainTime(View view, long remainTime);

    // 设置view是否可用
    void setViewEnable(View view, boolean enable);

}
