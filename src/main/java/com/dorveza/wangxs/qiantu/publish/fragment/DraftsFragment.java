/*
 * Shows a list of drafts in a RecyclerView inside a SmartRefreshLayout, with pull-to-refresh and
 * load-more both turned off. The type argument set by newInstance decides which list
 * FrDraftsPresenter loads and whether a footer view is added. setupView must build the adapter and
 * footer before it creates the presenter, because the presenter's constructor at once reads
 * getType and calls showListView. Later reloads come through onMessageEvent, which calls
 * presenter.httpList for publish and delete events.
 */
package com.dorveza.wangxs.qiantu.publish.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.BaseNewFragment;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.publish.adapter.FrDraftsAdapter;
import com.dorveza.wangxs.qiantu.publish.presenter.FrDraftsContract;
import com.dorveza.wangxs.qiantu.publish.presenter.FrDraftsPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DraftsFragment extends BaseNewFragment implements FrDraftsContract.IView{

    FrDraftsPresenter presenter;
    @BindView(R.id.lv_data)
    RecyclerView lvData;
    @BindView(R.id.rf)
    SmartRefreshLayout rf;
    private FrDraftsAdapter adapter;
    private int type;
    private View viewFoot;

    /**
     * Passes type through the arguments Bundle so setupView can read it back, even after the
     * fragment is recreated.
     */
    public static DraftsFragment newInstance(int type) {
        DraftsFragment fragment = new DraftsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupView() {
        type = getArguments().getInt("type");

        //设置管理器
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setSmoothScrollbarEnabled(true);
        lvData.setLayoutManager(manager);
        ((SimpleItemAnimator) lvData.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new FrDraftsAdapter();
        lvData.setAdapter(adapter);
        rf.setEnableRefresh(false);
        rf.setEnableLoadMore(false);
        rf.setBackgroundResource(R.color.white);
        // Only type 1 gets a footer, so viewFoot is non-null only for that type, and showListView
        // touches it only then.
        if (type == 1) {
            viewFoot = LayoutInflater.from(getActivity()).inflate(R.layout.drafts_foot, null);
            adapter.addFooterView(viewFoot);
        }
        // Must stay last, because the presenter constructor calls httpList, which reads type and
        // hands a list to showListView, so adapter and viewFoot must already exist.
        presenter = new FrDraftsPresenter(this);
    }

    @Override
    public void initData() {
        rf.autoRefresh();
    }

    public void setEdit(boolean flag) {
        adapter.setEdit(flag);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);  //取消注册
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_main_list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onMessageEvent(FeedBackEvent msg) {
        // These four event codes reload the list from the presenter, and any other code is
        // ignored.
        if(msg.msg==FeedBackEvent.PUBLIC_DRAFTS ||
                msg.msg==FeedBackEvent.PUBLIC_SUCCESS ||
                msg.msg==FeedBackEvent.DEL_WORK_PHOTO_NOT_PASS ||
                msg.msg==FeedBackEvent.DEL_WORK_TRAVELS_NOT_PASS){
            presenter.httpList();
        }
    }

    @Override
    public void showListView(List list) {
        adapter.setNewData(list);
        if (type == 1) {
            // The footer shows when the list is null or has fewer than 10 items. For example, 3
            // drafts show it and 10 hide it.
            if (list != null && list.size() >= 10)
                viewFoot.setVisibility(View.GONE);
            else
                viewFoot.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getType() {
        return type;
    }

    public FrDraftsAdapter getAdapter() {
        return adapter;
    }
}
