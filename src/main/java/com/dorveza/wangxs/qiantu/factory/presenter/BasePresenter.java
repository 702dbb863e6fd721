/*
 * Keeps one view, registers itself with that view on construction, shows the view's loading state
 * on start, and detaches from the view on destroy.
 */
package com.dorveza.wangxs.qiantu.factory.presenter;

/**
 * Presenter基类，创建时把自己交给View
 */
public class BasePresenter<T extends BaseContract.View> implements BaseContract.Presenter {
    private T mView;

    @SuppressWarnings("unchecked")
    public BasePresenter(T view) {
        mView = view;
        mView.setPresenter(this);
    }

    protected final T getView() {
        return mView;
    }

    @Override
    public void start() {
        T view = mView;
        if (view != null) view.showLoading();
    }

    @Override
    public void destroy() {
        T view = mView;
        // Cleared before detaching so getView returns null from then on, and a second destroy call
        // finds nothing to detach.
        mView = null;
        if (view != null) view.setPresenter(null);
    }
}
