/*
 * Base presenter for list screens that pushes new data into the view's RecyclerAdapter. Each
 * protected method may be called from any thread. It posts its work with Run.onUiAsync and looks
 * up the view when the action runs, dropping the update if the view is gone. It then changes the
 * adapter's items and calls onAdapterDataChanged. There are three ways to update: append, full
 * replace, and replace followed by a DiffUtil dispatch.
 */
package com.dorveza.wangxs.qiantu.factory.presenter;

import android.support.v7.util.DiffUtil;

import com.dorveza.wangxs.qiantu.common.recycler.RecyclerAdapter;

import java.util.List;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;

/**
 * RecyclerView的基础Presenter
 * Presenter中不能直接拥有View，只能通过接口来使用View
 */

public class BaseRecyclerPresenter<ViewModel, View extends BaseContract.RecyclerView>
        extends BasePresenter<View> {
    public BaseRecyclerPresenter(View view) {
        super(view);
    }

    /**
     * Appends dataList to the current items. The view is fetched inside the posted action, not
     * here, because it may already be detached by the time the action runs.
     */
    protected  void addMoreData(List<ViewModel>dataList){
        Run.onUiAsync(new Action() {
            @Override
            public void call() {
                // 刷新界面必须在UI线程
                // 得到一个View接口
                BaseContract.RecyclerView view = getView();
                if (view == null) return;
                // 获取Adapter并追加数据，然后通知数据已改变
                RecyclerAdapter<ViewModel> adapter = view.getRecyclerAdapter();
                adapter.add(dataList);
                view.onAdapterDataChanged();
            }
        });
    }
    /**
     * Replaces all items with dataList through adapter.replace instead of appending them.
     */
    protected void refreshData(final List<ViewModel> dataList) {
        // 刷新界面必须在UI线程
        Run.onUiAsync(new Action() {
            @Override
            public void call() {
                // 刷新界面必须在UI线程
                // 得到一个View接口
                BaseContract.RecyclerView view = getView();
                if (view == null) return;
                // 获取Adapter并进行数据更替，然后通知数据已改变
                RecyclerAdapter<ViewModel> adapter = view.getRecyclerAdapter();
                adapter.replace(dataList);
                view.onAdapterDataChanged();
            }
        });
    }

    /**
     * diffResult must have been computed between the adapter's current items and dataList, because
     * it is applied to the adapter after the swap.
     */
    protected void refreshData(final DiffUtil.DiffResult diffResult, final List<ViewModel> dataList) {
        Run.onUiAsync(new Action() {
            @Override
            public void call() {
                // 刷新界面必须在UI线程
                refreshDataOnUiThread(diffResult, dataList);
            }
        });
    }

    private void refreshDataOnUiThread(DiffUtil.DiffResult diffResult, List<ViewModel> dataList) {
        View view = getView();
        if (view == null) return;
        // 同样是拿到适配器后直接进行数据的填充
        RecyclerAdapter<ViewModel> adapter = view.getRecyclerAdapter();
        // The backing list is swapped in place before the dispatch, so any rebinding that
        // dispatchUpdatesTo triggers reads the new items. The diff then sends fine-grained insert,
        // remove, move and change notifications instead of a full refresh.
        adapter.getItems().clear();
        adapter.getItems().addAll(dataList);
        view.onAdapterDataChanged();
        // 进行增量更新
        diffResult.dispatchUpdatesTo(adapter);
    }

}
