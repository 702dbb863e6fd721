/*
 * Base RxJava observer for requests whose replies extend Base. It shows a loading dialog when
 * created, closes it when a reply, error or completion arrives, and routes each reply by its code.
 * A code of 200 goes to onHandleSuccess, which subclasses override; any other code goes to
 * onHandleError, which shows the server's msg as a toast when isToast is set. Transport errors are
 * shown as toasts here, and an error whose message contains 401 logs the user out and restarts the
 * app at the login screen.
 */
package com.dorveza.wangxs.qiantu.factory.net;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.dorveza.wangxs.qiantu.factory.data.Base;
import com.dorveza.wangxs.qiantu.login.FirstActivity;
import com.dorveza.wangxs.qiantu.utils.LogUtils;
import com.dorveza.wangxs.qiantu.utils.NetworkUtils;
import com.dorveza.wangxs.qiantu.utils.ToastUtil;
import com.dorveza.wangxs.qiantu.utils.UserUtils;
import com.dorveza.wangxs.qiantu.utils.WindowUtil;
import com.dorveza.wangxs.qiantu.views.ProDialog;

import io.reactivex.observers.DisposableObserver;

/**
 *
 * 网络请求统一观察者
 *
 * 网络请求数据框架
 */
public abstract class HttpObserver<T extends Base> extends DisposableObserver<T> {

    public static final int SUCCESS_CODE = 200;//请求成功code

    protected boolean isToast = true;//错误时候吐司框默认true，需要错误框时 false
    protected boolean focusBack = true;//集中返回处理，所以一般都为集中返回
    private ProDialog mDialog;
    private Activity mContext;

    /**
     * The shorter constructors default isToast, isShowDialog and focusBack to true, so a plain new
     * HttpObserver(activity) shows the dialog straight away.
     */
    public HttpObserver(Activity activity) {
        this(activity, true, true);
    }

    public HttpObserver(Activity activity, boolean isToast) {
        this(activity, isToast, true);
    }

    public HttpObserver(Activity activity, boolean isToast, boolean isShowDialog) {
        this(activity, isToast, isShowDialog, true);
    }

    /**
     * 网络请求框架
     *
     * @param activity
     * @param isToast      true -- 错误时吐司
     * @param isShowDialog true -- 显示加载框
     * @param focusBack    true -- 方法返回
     */
    public HttpObserver(Activity activity, boolean isToast, boolean isShowDialog, boolean focusBack) {
        this.mContext = activity;
        this.isToast = isToast;
        this.focusBack = focusBack;
        // The dialog appears when the observer is built, before it is subscribed. The instanceof
        // check also rules out a null activity. An activity that is already destroyed gets no
        // dialog and mDialog stays null, which dismiss allows for.
        if (mContext instanceof Activity && isShowDialog) {
            if (WindowUtil.hasActivityDestroy(activity)) {
                return;
            }
            mDialog = new ProDialog(activity);
            mDialog.show();
        }
    }

    @Override
    public void onNext(T t) {
        dismiss();
        // The dialog is closed first so it never outlives the request. The reply is then dropped
        // if the activity is gone, so neither handler runs against a destroyed screen.
        if (WindowUtil.hasActivityDestroy(mContext)) {
            return;
        }
        if (t.code == SUCCESS_CODE) {
            //请求成功
            onHandleSuccess(t);
        } else {
            //请求失败
            onHandleError(t);
        }
    }

    /**
     * 过期重新登录
     */
    private void showLoginDialog() {
        // The user is logged out before navigating. The new-task and clear-task flags leave the
        // login screen as the only activity, so Back cannot return to screens that needed the
        // session.
        UserUtils.loginOut();
        if (mContext instanceof Activity) {
            if (!mContext.isFinishing()) {
                Intent it = new Intent(mContext, FirstActivity.class);
                it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mContext.startActivity(it);
            }
        }
    }

    /**
     * 关闭 dialog
     */
    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onError(Throwable e) {
        //吐司错误信息
        dismiss();
        LogUtils.e("onError==" + e.getMessage());
        // The checks run in order: no network first, then "401" anywhere in the message text (for
        // example, the message of an HTTP 401 exception), and otherwise a generic busy message.
        if (!NetworkUtils.isAvailable(mContext)) {
            ToastUtil.s("手机网络不佳，请检查后尝试");
        } else if (!TextUtils.isEmpty(e.getMessage()) && e.getMessage().contains("401")) {
            //过期重新登录
            ToastUtil.s("您的账号已过期，请重新登录？");
            showLoginDialog();
        } else {
            ToastUtil.s("服务器繁忙请稍后再试");
        }
    }

    //网路请求完成
    @Override
    public void onComplete() {
        // Closes the dialog again in case no onNext ran, unless the activity has already been
        // destroyed.
        if (mContext instanceof Activity) {
            if (WindowUtil.hasActivityDestroy(mContext)) {
                return;
            }
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
    }

    public void onHandleError(T t) {
        LogUtils.h("onHandleError==" + t.toString());
        if (isToast) {
            if (!TextUtils.isEmpty(t.msg)) {
                LogUtils.h("msg==" + t.msg);
                ToastUtil.s(t.msg);
            } else {
                ToastUtil.s(t.msg);
            }
        }
    }

    /**
     * Empty by default, so a subclass that does not override it ignores successful replies without
     * any sign.
     */
    public void onHandleSuccess(T t) {
    }
}
