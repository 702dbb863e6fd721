/*
 * Hosts three refreshable lists in one layout: photo works and travel entries in two-column
 * staggered grids, and photographers in a vertical list. setupView wires each list's refresh and
 * load-more listeners to an injected FindPresenter. The presenter pushes results back through
 * showListView with a type from 1 to 3. That call shows the matching refresh layout, hides the
 * other two and records type. The recorded type then routes follow and praise events to the list
 * on screen.
 */
package com.dorveza.wangxs.qiantu.find.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.BaseNewFragment;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.bean.PraiseBean;
import com.dorveza.wangxs.qiantu.find.adapter.FrFindPhotoAdapter;
import com.dorveza.wangxs.qiantu.find.adapter.FrFindPhotographerAdapter;
import com.dorveza.wangxs.qiantu.find.presenter.FindPresenter;
import com.dorveza.wangxs.qiantu.main.adapter.FrNewNearbyAdapter;
import com.dorveza.wangxs.qiantu.utils.DisplayUtil;
import com.dorveza.wangxs.qiantu.utils.MyDecoration;
import com.dorveza.wangxs.qiantu.utils.refresh.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class FindFragment extends BaseNewFragment {

    @BindView(R.id.rf1)
    SmartRefreshLayout rf1;
    @BindView(R.id.rf2)
    SmartRefreshLayout rf2;
    @BindView(R.id.rf3)
    SmartRefreshLayout rf3;
    @BindView(R.id.lv_data1)
    RecyclerView lvData1;
    @BindView(R.id.lv_data2)
    RecyclerView lvData2;
    @BindView(R.id.lv_data3)
    RecyclerView lvData3;
    @BindView(R.id.viewEmpty1)
    EmptyView viewEmpty1;
    @BindView(R.id.viewEmpty2)
    EmptyView viewEmpty2;
    @BindView(R.id.viewEmpty3)
    EmptyView viewEmpty3;


    /**
     * Which list the presenter last filled through showListView: 1 photos, 2 travels, 3
     * photographers. It is 0 until then, and in that case onMessageEvent changes nothing.
     */
    int type;
    /**
     * Supplied from outside through setPresenter and never created here. Every refresh, load-more
     * and event path dereferences it.
     */
    FindPresenter presenter;
    FrNewNearbyAdapter frNewNearbyAdapter;
    private FrFindPhotoAdapter frFindPhotoAdapter;
    FrFindPhotographerAdapter frFindPhotographerAdapter;


    @Override
    protected int getLayoutID() {
        return R.layout.fragment_find;
    }


    @Override
    public void setupView() {
        // Each builder attaches listeners and an adapter to one of the bound lists, so it must run
        // after the views are bound.
        photo();
        travels();
        photographer();
    }

    @Override
    public void onMessageEvent(FeedBackEvent event) {
        // A follow change reloads only the list currently shown, starting again from the first
        // page (isLoadMore false).
        if (event.msg == FeedBackEvent.FOCUS_USER) {
            switch (type) {
                case 1:
                    presenter.httpPhoto(false);
                    break;
                case 2:
                    presenter.httpTravels(false);
                    break;
                case 3:
                    presenter.httpPhotographer(false);
                    break;
            }
        }else
        if(event.msg==FeedBackEvent.PRAISE){
            PraiseBean praiseBean = (PraiseBean) event.data;
            switch (type){
                case 1:
                    // The loop does not stop at the first match, so every entry with the same id
                    // is updated and redrawn on its own.
                    for(int i=0;i<frFindPhotoAdapter.getData().size();i++){
                        if(frFindPhotoAdapter.getData().get(i).id.equals(praiseBean.id)){
                            frFindPhotoAdapter.getData().get(i).has_praise = 1;
                            frFindPhotoAdapter.getData().get(i).praise_num++;
                            frFindPhotoAdapter.notifyItemChanged(i);
                        }
                    }
                    break;
                case 2:
                    for(int i=0;i<frNewNearbyAdapter.getData().size();i++){
                        if(frNewNearbyAdapter.getData().get(i).id.equals(praiseBean.id)){
                            frNewNearbyAdapter.getData().get(i).has_praise = 1;
                            frNewNearbyAdapter.getData().get(i).praise_num++;
                            frNewNearbyAdapter.notifyItemChanged(i);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Refresh asks for the first page (false) and load-more asks for the next one (true). The
     * boolean comes back as isLoadMore in showListView.
     */
    public void photo(){
        rf1.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                presenter.httpPhoto(false);
            }
        });
        rf1.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                presenter.httpPhoto(true);
            }
        });
        viewEmpty1.setTextContent("未搜索到相关内容");
        viewEmpty1.setImageRes(R.drawable.blank_search);
        // Two vertical columns of varying height, which fit FrFindPhotoAdapter's aspect-scaled
        // covers.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        lvData1.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) lvData1.getItemAnimator()).setSupportsChangeAnimations(false);
        frFindPhotoAdapter = new FrFindPhotoAdapter();
        // Adds 5 dp of padding on every side of the grid, and MyDecoration is given the same 5 dp.
        lvData1.setPadding(DisplayUtil.dip2px(5), DisplayUtil.dip2px(5), DisplayUtil.dip2px(5), DisplayUtil.dip2px(5));
        lvData1.addItemDecoration(new MyDecoration(DisplayUtil.dip2px(5)));
        lvData1.setAdapter(frFindPhotoAdapter);
    }
    /**
     * Same wiring as photo() for the travels list, backed by FrNewNearbyAdapter with its own
     * refresh layout and empty view.
     */
    public void travels(){
        rf2.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                presenter.httpTravels(false);
            }
        });
        rf2.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                presenter.httpTravels(true);
            }
        });
        viewEmpty2.setTextContent("未搜索到相关内容");
        viewEmpty2.setImageRes(R.drawable.blank_search);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        lvData2.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) lvData2.getItemAnimator()).setSupportsChangeAnimations(false);
        frNewNearbyAdapter = new FrNewNearbyAdapter();
        lvData2.setPadding(DisplayUtil.dip2px(5), DisplayUtil.dip2px(5), DisplayUtil.dip2px(5), DisplayUtil.dip2px(5));
        lvData2.addItemDecoration(new MyDecoration(DisplayUtil.dip2px(5)));
        lvData2.setAdapter(frNewNearbyAdapter);
    }
    /**
     * Photographer rows use a single vertical LinearLayoutManager. Unlike the two grids, this list
     * gets no padding or item decoration.
     */
    public void photographer() {
        rf3.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                presenter.httpPhotographer(false);
            }
        });
        rf3.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                presenter.httpPhotographer(true);
            }
        });
        viewEmpty3.setTextContent("未搜索到相关内容");
        viewEmpty3.setImageRes(R.drawable.blank_search);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL); //设置 recyclerview 布局方式为竖直方向
        lvData3.setLayoutManager(linearLayoutManager);
        ((SimpleItemAnimator) lvData3.getItemAnimator()).setSupportsChangeAnimations(false);
        frFindPhotographerAdapter = new FrFindPhotographerAdapter();
        lvData3.setAdapter(frFindPhotographerAdapter);
    }



    /**
     * Must be called before any listener or event fires, because none of those paths check for
     * null.
     */
    public void setPresenter(FindPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Entry point for presenter results. It stores type for later event routing, shows only the
     * matching refresh layout and delegates to show. An unknown type still updates type but
     * changes no views.
     */
    public void showListView(List list, boolean isLoadMore,int type){
        this.type = type;
        switch (type){
            case 1:
                rf1.setVisibility(View.VISIBLE);
                rf2.setVisibility(View.GONE);
                rf3.setVisibility(View.GONE);
                show(list,isLoadMore,viewEmpty1,rf1,frFindPhotoAdapter);
                break;
            case 2:
                rf1.setVisibility(View.GONE);
                rf2.setVisibility(View.VISIBLE);
                rf3.setVisibility(View.GONE);
                show(list,isLoadMore,viewEmpty2,rf2,frNewNearbyAdapter);
                break;
            case 3:
                rf1.setVisibility(View.GONE);
                rf2.setVisibility(View.GONE);
                rf3.setVisibility(View.VISIBLE);
                show(list,isLoadMore,viewEmpty3,rf3,frFindPhotographerAdapter);
                break;
        }
    }
    /**
     * Merges one page into an adapter and closes the matching refresh or load-more animation,
     * always passing true to finishRefresh or finishLoadMore.
     */
    public void show(List list, boolean isLoadMore,EmptyView viewEmpty,SmartRefreshLayout smartRefreshLayout,BaseQuickAdapter adapter){
        // The empty view starts hidden, so it ends visible only after an empty first page.
        viewEmpty.setVisibility(View.GONE);
        if (list != null && list.size() > 0) {
            if (isLoadMore) {
                // Appending straight to the adapter's list sends no notification, which the
                // notifyDataSetChanged at the end makes up for. For example, 20 shown items plus a
                // page of 10 gives 30.
                adapter.getData().addAll(list);
                smartRefreshLayout.finishLoadMore(true);
            } else {
                adapter.setNewData(list);
                smartRefreshLayout.finishRefresh(true);
            }
        } else {
            // An empty load-more page keeps the existing items and only stops the loading
            // indicator.
            if (isLoadMore) {
                smartRefreshLayout.finishLoadMore(true);
            } else {
                viewEmpty.setVisibility(View.VISIBLE);
                // An empty or null first page replaces the old data, so stale items do not stay
                // behind the empty view.
                adapter.setNewData(list);
                smartRefreshLayout.finishRefresh(true);
            }
        }
        adapter.notifyDataSetChanged();
    }



    /**
     * The last type passed to showListView, or 0 if none yet.
     */
    public int getType() {
        return type;
    }
}
