/*
 * Shows a paged photo list that can be narrowed to one category, with an empty view that offers to
 * pick another category. setupView builds the presenter, the adapter, the refresh and load-more
 * listeners and the empty view. initData starts a refresh, and the presenter fetches pages by
 * classify or by a chosen type id. Results come back through showListView with a flag saying
 * whether they extend or replace the list. onMessageEvent reloads page one for events that change
 * which items belong, patches counters in place for likes, comments, shares and follows, and
 * switches category on CHOOSE_TYPE.
 */
package com.dorveza.wangxs.qiantu.mainfragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import butterknife.BindView;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.application.HeaderViewPagerFragment;
import com.dorveza.wangxs.qiantu.bean.CommClickBean;
import com.dorveza.wangxs.qiantu.bean.CommentBean;
import com.dorveza.wangxs.qiantu.bean.FocusBean;
import com.dorveza.wangxs.qiantu.bean.PraiseBean;
import com.dorveza.wangxs.qiantu.bean.TypeBean;
import com.dorveza.wangxs.qiantu.constants.ClickEventsUmeng;
import com.dorveza.wangxs.qiantu.mainfragment.adapter.CommAdapter;
import com.dorveza.wangxs.qiantu.mainfragment.presenter.FrMainPhotoContract;
import com.dorveza.wangxs.qiantu.mainfragment.presenter.FrMainPhotoPresenter;
import com.dorveza.wangxs.qiantu.utils.ResourceUtil;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.dorveza.wangxs.qiantu.utils.refresh.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MainPhotoFragment extends HeaderViewPagerFragment implements FrMainPhotoContract.IView {
    @BindView(R.id.lv_data)
    RecyclerView lvData;
    @BindView(R.id.rf)
    SmartRefreshLayout rf;
    @BindView(R.id.viewEmpty)
    EmptyView viewEmpty;
    private CommAdapter adapter;
    FrMainPhotoPresenter presenter;
    /**
     * A fixed value passed with every refresh and load-more request. It is never changed in this
     * class.
     */
    int classify = 2;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_main_new_list;
    }

    @Override
    public void setupView() {
        presenter = new FrMainPhotoPresenter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setSmoothScrollbarEnabled(true);
        lvData.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) lvData.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new CommAdapter();
        // The 1 here is the same value passed to showChooseTypeActivity below and tested against
        // bean.type in the CHOOSE_TYPE branch.
        adapter.setTypeClick(1);
        lvData.setAdapter(adapter);
        rf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull to refresh clears the adapter's type text and reloads by classify instead
                // of by any chosen type id.
                adapter.setTypeText("");
                presenter.httpPagerList(false, classify);
            }
        });
        rf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // true marks the request as a next page, so showListView appends the result
                // instead of replacing the list.
                presenter.httpPagerList(true, classify);
            }
        });
        rf.setEnableAutoLoadMore(true);
        viewEmpty.setTextContent("该分类没有数据");
        viewEmpty.setImageRes(R.drawable.blank_class);
        viewEmpty.getTvClick().setText("挑选其他分类");
        viewEmpty.getTvClick().setVisibility(View.VISIBLE);
        viewEmpty.getTvClick().setTextColor(ResourceUtil.getColor(R.color.orange));
        viewEmpty.getTvClick().setBackgroundResource(R.drawable.rect_orange_white_25);
        // The button opens the category picker with 1. A CHOOSE_TYPE event is acted on only when
        // its bean.type is 1.
        viewEmpty.getTvClick().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIHelper.showChooseTypeActivity(getActivity(), 1);
            }
        });
    }

    @Override
    public View getScrollableView() {
        return lvData;
    }

    @Override
    public void initData() {
        rf.autoRefresh();
    }

    @Override
    public void onMessageEvent(FeedBackEvent msgEvent) {
        // These events change which items belong on the list, so page one is fetched again by
        // classify.
        if (msgEvent.msg == FeedBackEvent.FOCUS_USER || msgEvent.msg == FeedBackEvent.DEL_WORK) {
            //主页需刷新
            presenter.httpPagerList(false, classify);
        } else if (msgEvent.msg == FeedBackEvent.TO_BLACK) {
            presenter.httpPagerList(false, classify);
        } else if (msgEvent.msg == FeedBackEvent.FOCUS) {
            FocusBean bean = (FocusBean) msgEvent.data;
            for (int i = 0; i < adapter.getData().size(); i++) {
                // Every row by the followed user, matched on user_id, gets the new flag and is
                // redrawn on its own.
                if (adapter.getData().get(i).user_id.equals(bean.id)) {
                    adapter.getData().get(i).has_follow = bean.isFocus ? 1 : 0;
                    adapter.notifyItemChanged(i);
                }
            }
        } else if (msgEvent.msg == FeedBackEvent.PRAISE) {
            PraiseBean bean = (PraiseBean) msgEvent.data;
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).id.equals(bean.id)) {
                    adapter.getData().get(i).has_praise = 1;
                    adapter.getData().get(i).praise_num++;
                    adapter.notifyItemChanged(i);
                }
            }
        } else if (msgEvent.msg == FeedBackEvent.COMMENT_ADD) {
            CommentBean bean = (CommentBean) msgEvent.data;
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).id.equals(bean.id)) {
                    adapter.getData().get(i).comm_num++;
                    adapter.notifyItemChanged(i);
                }
            }
        } else if (msgEvent.msg == FeedBackEvent.COMMENT_DEL) {
            CommClickBean bean = (CommClickBean) msgEvent.data;
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).id.equals(bean.id)) {
                    // Subtracts bean.num from comm_num, so a comm_num of 7 with num 2 leaves 5.
                    adapter.getData().get(i).comm_num = adapter.getData().get(i).comm_num - bean.num;
                    adapter.notifyItemChanged(i);
                }
            }
        } else if (msgEvent.msg == FeedBackEvent.SHARE_ADD) {
            CommClickBean bean = (CommClickBean) msgEvent.data;
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).id.equals(bean.id)) {
                    adapter.getData().get(i).share_num++;
                    adapter.notifyItemChanged(i);
                }
            }
        } else if (msgEvent.msg == FeedBackEvent.CHOOSE_TYPE) {
            TypeBean bean = (TypeBean) msgEvent.data;
            // Only choices of type 1 apply here, and other types are ignored. The analytics event
            // is sent, the type name is shown, and page one is reloaded for the chosen type id.
            if (bean.type == 1) {
                ClickEventsUmeng.clickEventsUmeng(getActivity(), ClickEventsUmeng.main_photo_type_click);
                adapter.setTypeText(bean.getType_name());
                presenter.httpPagerListPhotoType(false, bean.getType_id());
            }

        }
    }

    @Override
    public void showListView(List data, boolean isLoadMore) {
        // The empty view is hidden first and shown again below only for an empty result.
        viewEmpty.setVisibility(View.GONE);
        if (data != null && data.size() > 0) {
            if (isLoadMore) {
                // Appending straight into the adapter's list does not redraw anything. The
                // notifyDataSetChanged at the end does that.
                adapter.getData().addAll(data);
                rf.finishLoadMore(true);
            } else {
                adapter.setNewData(data);
                rf.finishRefresh(true);
                // A fresh first page scrolls back to the top unless the presenter's photoType is
                // "-1".
                if (!presenter.photoType.equals("-1")) lvData.smoothScrollToPosition(0);
            }
        } else {
            if (isLoadMore) {
                // An empty next page shows the empty view only if the list holds no rows at all.
                // Otherwise the rows already loaded stay in place.
                if (adapter.getData().size() == 0) viewEmpty.setVisibility(View.VISIBLE);
                rf.finishLoadMore(true);
            } else {
                // An empty first page clears the list and shows the empty view unless photoType is
                // "-1".
                if (!"-1".equals(presenter.photoType)) viewEmpty.setVisibility(View.VISIBLE);
                adapter.setNewData(data);
                rf.finishRefresh(true);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Exposes the refresh layout to callers outside the fragment.
     */
    public SmartRefreshLayout getRf() {
        return rf;
    }
}
