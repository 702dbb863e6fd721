/*
 * Shows the travels feed of the focus tab. It follows the same flow as the photo fragment, but
 * with classify 1, a two-column staggered grid, no empty view and no CHOOSE_TYPE branch. setupView
 * builds the grid and the refresh listeners, initData starts the first load, and the presenter
 * answers through showListView or showBanner, which switch between the refresh layout and the
 * banner container. EventBus events change follow state, praise, comment and share counts in
 * place, or reload through presenter.start.
 */
package com.dorveza.wangxs.qiantu.mainfragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.application.HeaderViewPagerFragment;
import com.dorveza.wangxs.qiantu.bean.CommClickBean;
import com.dorveza.wangxs.qiantu.bean.CommentBean;
import com.dorveza.wangxs.qiantu.bean.FocusBean;
import com.dorveza.wangxs.qiantu.bean.PraiseBean;
import com.dorveza.wangxs.qiantu.constants.CommonMethods;
import com.dorveza.wangxs.qiantu.mainfragment.adapter.CommTravelsAdapter;
import com.dorveza.wangxs.qiantu.mainfragment.presenter.FrFocusContract;
import com.dorveza.wangxs.qiantu.mainfragment.presenter.FrFocusPresenter;
import com.dorveza.wangxs.qiantu.utils.DisplayUtil;
import com.dorveza.wangxs.qiantu.utils.GlideImageLoader;
import com.dorveza.wangxs.qiantu.utils.MyDecoration;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.dorveza.wangxs.qiantu.views.BannerFocus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainFocusTravelsFragment extends HeaderViewPagerFragment implements FrFocusContract.IView {

    @BindView(R.id.lv_data)
    RecyclerView lvData;
    @BindView(R.id.rf)
    SmartRefreshLayout rf;
    @BindView(R.id.banner)
    BannerFocus mBanner;
    @BindView(R.id.llFocus)
    LinearLayout llFocus;

    FrFocusPresenter presenter;
    private CommTravelsAdapter adapter;
    /**
     * Passed to every presenter call to pick which feed is loaded; the photo fragment passes 2.
     */
    private int classify = 1;
    /**
     * Holds the banner cards from the last showBanner call. FOCUS events edit it in place.
     */
    private List<FocusBean> listFocus;
    /**
     * Saved on follow taps and FOCUS matches, so a rebuilt banner reopens at positionCur + 1.
     */
    private int positionCur = -1;//默认无选中，0起始

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void setupView() {

        presenter = new FrFocusPresenter(this);
        adapter = new CommTravelsAdapter();
        // Two columns that fill vertically, with each item keeping its own height.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        lvData.setLayoutManager(manager);
        //删除RecyclerView刷新动画
        ((SimpleItemAnimator) lvData.getItemAnimator()).setSupportsChangeAnimations(false);
        // Spaces the grid with 5dp of padding around the list plus a MyDecoration given the same
        // 5dp, converted to pixels with dip2px.
        lvData.setPadding(DisplayUtil.dip2px(5),DisplayUtil.dip2px(5),DisplayUtil.dip2px(5),DisplayUtil.dip2px(5));
        lvData.addItemDecoration(new MyDecoration(DisplayUtil.dip2px(5)));
        lvData.setAdapter(adapter);
        rf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Unlike the photo fragment, a refresh has no type label to clear; it only
                // reloads.
                presenter.start(classify);
            }
        });
        rf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.httpPagerList(true, classify);

            }
        });
        // Load-more runs only on an explicit pull-up, not on its own when the grid reaches its
        // end.
        rf.setEnableAutoLoadMore(false);
    }

    @Override
    public void initData() {
        // autoRefresh triggers the refresh listener above, so the first load takes the same path
        // as a manual pull.
        rf.autoRefresh();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FeedBackEvent event) {
        if (event.msg == FeedBackEvent.MAIN_FOCUS_FINISH) {
            presenter.start(classify);
            return;
        }

        if (event.msg == FeedBackEvent.FOCUS_USER || event.msg == FeedBackEvent.TO_BLACK) {
            presenter.start(classify);
            return;
        }
        if (event.msg == FeedBackEvent.FOCUS) {

            // Once loading has finished, the follow state is changed in place; before that, the
            // whole feed is reloaded.
            if (presenter.hasFinish) {
                FocusBean bean = (FocusBean) event.data;
                // The visible container shows which data is on screen: grid rows are matched by
                // user_id, banner cards by id.
                if (rf.getVisibility() == View.VISIBLE) {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (adapter.getData().get(i).user_id.equals(bean.id)) {
                            adapter.getData().get(i).has_follow = bean.isFocus ? 1 : 0;
                            adapter.notifyItemChanged(i);
                        }
                    }
                } else {

                    for (int i = 0; i < listFocus.size(); i++) {
                        if (listFocus.get(i).id.equals(bean.id)) {
                            listFocus.get(i).has_follow = bean.isFocus ? 1 : 0;
                            // Rebuilds the banner and moves it back to the changed card, so i = 1
                            // gives setCurrentItem(2). The loop stops at the first match.
                            mBanner.setImages(listFocus);
                            mBanner.start();
                            positionCur = i;
                            if (positionCur > -1) {
                                mBanner.setCurrentItem(positionCur + 1);
                            }
                            return;

                        }
                    }
                }
            } else {
                presenter.start(classify);
            }

            return;
        }
        if (event.msg == FeedBackEvent.PRAISE) {

            PraiseBean bean = (PraiseBean) event.data;
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).id.equals(bean.id)) {
                    // Each matching row gains one praise and is marked as praised.
                    adapter.getData().get(i).praise_num++;
                    adapter.getData().get(i).has_praise = 1;
                    adapter.notifyItemChanged(i);
                }
            }
            return;
        }
        if (event.msg == FeedBackEvent.COMMENT_ADD) {
            CommentBean bean = (CommentBean) event.data;
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).id.equals(bean.id)) {
                    adapter.getData().get(i).comm_num++;
                    adapter.notifyItemChanged(i);
                }
            }
            return;
        }
        if (event.msg == FeedBackEvent.COMMENT_DEL) {
            CommClickBean bean = (CommClickBean) event.data;
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).id.equals(bean.id)) {
                    // Subtracts the removed comment count, so comm_num 3 with bean.num 3 becomes
                    // 0.
                    adapter.getData().get(i).comm_num = adapter.getData().get(i).comm_num - bean.num;
                    adapter.notifyItemChanged(i);
                }
            }
            return;
        }
        if (event.msg == FeedBackEvent.SHARE_ADD) {
            CommClickBean bean = (CommClickBean) event.data;
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).id.equals(bean.id)) {
                    adapter.getData().get(i).share_num++;
                    adapter.notifyItemChanged(i);
                }
            }
            return;
        }
    }


    @Override
    public void showListView(List data, boolean isLoadMore) {
        llFocus.setVisibility(View.GONE);
        rf.setVisibility(View.VISIBLE);
        show(data, isLoadMore, adapter);
    }

    @Override
    public void showBanner(List data, boolean isLoadMore) {
        // The reverse of showListView: the banner container is shown and the grid is hidden.
        llFocus.setVisibility(View.VISIBLE);
        rf.setVisibility(View.GONE);
        showBanner(data);
    }

    public void showBanner(List<FocusBean> lists) {

        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mBanner.getLayoutParams(); //取轮播控件当前的布局参数

        // listFocus is replaced even when lists is null; in that case the banner is left
        // unchanged.
        listFocus = lists;

        if (listFocus != null) {
            mBanner.setLayoutParams(linearParams);
            mBanner.setCanReScoll(true); // 可不可以手工刷新切换
            mBanner.isAutoPlay(false); // 关闭自动轮播
            mBanner.setImageLoader(new GlideImageLoader());
            mBanner.setOnClickListener(new BannerFocus.IOnClickListener() {
                @Override
                public void onClick(int index, View v) {
                    // 图片点击
                    if (v.getId() == R.id.ivCover) {
                        UIHelper.showPhotographyWorksActivity(getActivity(), listFocus.get(index).p_id, index, false, listFocus.get(index).mid);
                    } else if (v.getId() == R.id.ivHead) {  // 头像点击

                        UIHelper.showPhotographerZone(getActivity(), listFocus.get(index).id);

                    } else if (v.getId() == R.id.tvFocus || v.getId() == R.id.tvFocused) {
                        //关注
                        positionCur = index;
                        // Passes true to follow when has_follow is 0, and false otherwise.
                        // positionCur is saved first so the rebuilt banner returns to this card.
                        CommonMethods.userFocus(getActivity(), listFocus.get(index).id, listFocus.get(index).has_follow == 0 ? true : false);
                    }
                }


            });

            mBanner.setImages(listFocus);
            mBanner.start();
            // Restores the last card after a rebuild. While positionCur is -1, the banner keeps
            // its default start.
            if (positionCur > -1) {
                mBanner.setCurrentItem(positionCur + 1);
            }

        }

    }

    /**
     * 集合为空时适配器也置空
     */
    public void show(List data, boolean isLoadMore, BaseQuickAdapter quickAdapter) {
        // Unlike the photo fragment's show, no empty view is switched here; an empty page only
        // ends the refresh or load-more animation.
        if (data != null && data.size() > 0) {
            if (isLoadMore) {
                quickAdapter.getData().addAll(data);
                rf.finishLoadMore(true);
            } else {
                quickAdapter.setNewData(data);
                rf.finishRefresh(true);
            }

        } else {
            if (isLoadMore) {
                rf.finishLoadMore(true);
            } else {
                // A refresh with no data still replaces the adapter contents, so old tiles are
                // removed.
                quickAdapter.setNewData(data);
                rf.finishRefresh(true);
            }
        }
        // Redraws the whole grid on every path, including after the addAll above, which does not
        // notify by itself.
        quickAdapter.notifyDataSetChanged();
    }


    @Override
    public View getScrollableView() {
        return lvData;
    }

    @Override
    protected int getLayoutID() {
        // Reuses the photo fragment's layout resource, so every id bound above must exist in that
        // layout.
        return R.layout.fragment_main_focus_photo;
    }
}
