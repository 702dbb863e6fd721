/*
 * Declares the base contracts between screens and presenters: a presenter can be started and
 * destroyed, and a view shows errors, loading and load completion and is handed its presenter. The
 * recycler variant also exposes its RecyclerAdapter and a data-changed callback.
 */
package com.dorveza.wangxs.qiantu.factory.presenter;

import com.dorveza.wangxs.qiantu.common.recycler.RecyclerAdapter;

public interface BaseContract {

    // 定义为基础的View接口
    interface View<T extends Presenter> {
        void showError(int str);

        void showLoading();

        void setPresenter(T presenter);

        void onLoadFinish(int type);
    }

    // 定义为基础的Presenter接口
    interface Presenter {
        // 公共的开始
        void start();

        // 公共的销毁
        void destroy();
    }

    interface RecyclerView<T extends Presenter, ViewModel> extends View<T> {
        // 只能是RecyclerAdapter

        RecyclerAdapter<ViewModel> getRecyclerAdapter();

        /**
         * BaseRecyclerPresenter calls this on the UI thread after each change to the adapter's
         * items.
         */
        void onAdapterDataChanged();
    }
}
