/*
 * Fragment base with toast helpers and one lazily created progress dialog in hud. onRefresh and
 * onLoadMore are empty hooks for subclasses.
 */
package com.dorveza.wangxs.qiantu.application;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.dorveza.wangxs.qiantu.utils.ToastUtil;
import com.dorveza.wangxs.qiantu.utils.WindowUtil;
import com.dorveza.wangxs.qiantu.views.ProDialog;

public class BaseFragment extends Fragment{

    public ProDialog hud ;

    /**
     * 显示短对话框
     */
    public void toastCenter(int strId){
        ToastUtil.s(strId);
    }

    /**
     * 显示短对话框
     */
    public void toastShort(CharSequence content) {
        ToastUtil.s(content.toString());
    }

    /**
     * 显示屏幕中央对话框
     */
    public void toastCenter(CharSequence content) {
        ToastUtil.s(content.toString());
    }

    /**
     * 隐藏对话框
     */
    public void hideProgress() {
        // Skips the dialog when the fragment has no activity or WindowUtil reports the activity
        // destroyed.
        if(getActivity() == null || WindowUtil.hasActivityDestroy(getActivity())) {
            return;
        }
        if (hud != null && hud.isShowing()) {
            hud.dismiss();
        }
    }

    /**
     * 显示对话框
     */
    public void showProgress(Context context) {
        if (hud == null) {
            // The dialog is built once, with the first context passed in, and reused after that,
            // so later contexts are ignored.
            hud = new ProDialog(context);
        }
        if (!hud.isShowing()) {
            hud.show();
        }
    }

    /**
     * 用于listView等刷新加载等
     */
    public void onRefresh() {

    }

    /**
     * 用于listView等加载等
     */
    public void onLoadMore() {

    }

}
