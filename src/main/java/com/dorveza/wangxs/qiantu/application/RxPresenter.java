/*
 * Base presenter that holds its view weakly and collects Rx subscriptions in a lazily created
 * CompositeDisposable. getContext resolves a context from whatever the view is, and falls back to
 * the application.
 */
package com.dorveza.wangxs.qiantu.application;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.dorveza.wangxs.qiantu.views.BasePopupWindow;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public class RxPresenter<T extends BaseContract.BaseView> implements BaseContract.BasePresenter<T> {

    private CompositeDisposable mCompositeDisposable;
    /**
     * Held weakly, so the presenter does not keep the view alive; getView returns null once the
     * view is collected.
     */
    protected WeakReference<T> mView;

    public RxPresenter(T view) {
        mView = new WeakReference<>(view);
    }

    protected void addSubscribe(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    protected void unSubscribe() {
        if (mCompositeDisposable != null) {
            // clear disposes every added subscription but leaves the composite usable, so
            // addSubscribe can keep adding afterwards.
            mCompositeDisposable.clear();
        }
    }

    /*
     * 获取上下文
     * */
    protected Context getContext() {
        // Checked in order. An activity returns itself, a Fragment returns its activity, which is
        // null while the fragment is detached, and a BasePopupWindow returns its own context.
        // Anything else, including a collected view, gives the application.
        if (getView() instanceof BaseActivity) {
            return (Context) getView();

        } else  if (getView() instanceof BaseNewActivity) {
            return (Context) getView();

        }else if (getView() instanceof Activity) {
            return (Context) getView();

        } else if ((getView() instanceof Fragment)) {
            return ((Fragment) mView.get()).getActivity();

        } else if ((getView() instanceof BasePopupWindow)) {
            return ((BasePopupWindow) mView.get()).getContext();

        } else {
            return BaseApplication.getInstance();
        }
    }

    /*
     * 获取上下文
     * */
    protected Activity getActivity() {
        // The view must resolve to an activity, since the result of getContext is cast directly.
        return (Activity) getContext();
    }

    /*
     * 获取视图
     * */
    protected T getView() {
        return mView.get();
    }

}
