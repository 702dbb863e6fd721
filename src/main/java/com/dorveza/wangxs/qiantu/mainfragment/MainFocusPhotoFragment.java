/*
 * Shows the photo feed of the focus tab. It asks FrFocusPresenter for data with classify 2 and
 * shows the result either as a vertical RecyclerView inside the refresh layout or as a banner of
 * FocusBean cards; showListView and showBanner each hide the other container. setupView must run
 * before initData, because initData's autoRefresh fires the refresh listener that calls
 * presenter.start. EventBus events change follow state, likes, comments and shares in the loaded
 * items in place, or trigger a full reload. The banner click handler, showBanner and the FOCUS
 * event branch share listFocus and positionCur.
 */
package com.dorveza.wangxs.qiantu.mainfragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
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
import com.dorveza.wangxs.qiantu.bean.TypeBean;
import com.dorveza.wangxs.qiantu.constants.CommonMethods;
import com.dorveza.wangxs.qiantu.mainfragment.adapter.CommAdapter;
import com.dorveza.wangxs.qiantu.mainfragment.presenter.FrFocusContract;
import com.dorveza.wangxs.qiantu.mainfragment.presenter.FrFocusPresenter;
import com.dorveza.wangxs.qiantu.utils.GlideImageLoader;
import com.dorveza.wangxs.qiantu.utils.ResourceUtil;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.dorveza.wangxs.qiantu.utils.refresh.view.EmptyView;
import com.dorveza.wangxs.qiantu.views.BannerFocus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainFocusPhotoFragment extends HeaderViewPagerFragment implements FrFocusContract.IView {

    @BindView(R.id.lv_data)
    RecyclerView lvData;
    @BindView(R.id.rf)
    SmartRefreshLayout rf;
    @BindView(R.id.banner)
    BannerFocus mBanner;
    @BindView(R.id.llFocus)
    LinearLayout llFocus;
    @BindView(R.id.viewEmpty)
    EmptyView viewEmpty;

    /**
     * Created in setupView. The event handler reads its hasFinish flag, and show reads its
     * bean.type_id.
     */
    FrFocusPresenter presenter;
    private CommAdapter adapter;
    /**
     * Passed to every presenter call to pick which feed is loaded; the travels fragment passes 1.
     */
    private int classify = 2;
    /**
     * Holds the cards in the banner. Each showBanner call replaces it, and a FOCUS event edits it
     * in place.
     */
    private List<FocusBean> listFocus;
    /**
     * Set when a follow button on a card is tapped or a FOCUS event matches a card. The banner
     * then reopens at positionCur + 1, so card index 2 becomes banner item 3.
     */
    private int positionCur = -1;//默认无选中，0起始

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void setupView() {

        // The presenter and adapter are created here, before any listener below can fire.
        presenter = new FrFocusPresenter(this);
        adapter = new CommAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //优化右边滑动不流畅的表现
        layoutManager.setSmoothScrollbarEnabled(true);
        lvData.setLayoutManager(layoutManager);
        //删除RecyclerView刷新动画
        ((SimpleItemAnimator) lvData.getItemAnimator()).setSupportsChangeAnimations(false);
        lvData.setAdapter(adapter);


        rf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh clears the type label that a CHOOSE_TYPE event set, then
                // reloads through presenter.start.
                adapter.setTypeText("");
                presenter.start(classify);
            }
        });
        rf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.httpPagerList(true, classify);
            }
        });
        // Load-more then runs only when the user pulls up. It does not start on its own when the
        // list reaches its end.
        rf.setEnableAutoLoadMore(false);


        // 设置空视图及其点击监听器
        viewEmpty.setTextContent("该分类没有数据");
        viewEmpty.setImageRes(R.drawable.blank_class);
        viewEmpty.getTvClick().setText("挑选其他分类");
        viewEmpty.getTvClick().setVisibility(View.VISIBLE);
        viewEmpty.getTvClick().setTextColor(ResourceUtil.getColor(R.color.orange));
        viewEmpty.getTvClick().setBackgroundResource(R.drawable.rect_orange_white_25);
        // The button opens the type chooser with 2. The CHOOSE_TYPE branch below only acts on
        // TypeBean values whose type is 2.
        viewEmpty.getTvClick().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showChooseTypeActivity(getActivity(),2);
            }
        });
    }

    @Override
    public void initData() {
        // autoRefresh triggers the OnRefreshListener set in setupView, so the first load takes the
        // same path as a manual pull.
        rf.autoRefresh();
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FeedBackEvent event) {
        // MAIN_FOCUS_FINISH, FOCUS_USER and TO_BLACK all drop local edits and reload the whole
        // feed through presenter.start.
        if (event.msg == FeedBackEvent.MAIN_FOCUS_FINISH) {
            presenter.start(classify);
            return;
        }

        if (event.msg == FeedBackEvent.FOCUS_USER || event.msg == FeedBackEvent.TO_BLACK) {
            presenter.start(classify);
            return;
        }
        if (event.msg == FeedBackEvent.FOCUS) {

            // Once the presenter has finished loading, the follow state is changed in place;
            // before that, the whole feed is reloaded.
            if (presenter.hasFinish) {
                FocusBean bean = (FocusBean) event.data;
                // The visible container shows which data is on screen: list rows are matched by
                // user_id, banner cards by id.
                if (rf.getVisibility() == View.VISIBLE) {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (adapter.getData().get(i).user_id.equals(bean.id)) {
                            // Every row whose user_id matches is updated, not only the first one.
                            adapter.getData().get(i).has_follow = bean.isFocus ? 1 : 0;
                            adapter.notifyItemChanged(i);
                        }
                    }
                } else {
                    for (int i = 0; i < listFocus.size(); i++) {
                        if (listFocus.get(i).id.equals(bean.id)) {
                            listFocus.get(i).has_follow = bean.isFocus ? 1 : 0;
                            // The banner is rebuilt from listFocus and moved back to the changed
                            // card, so i = 0 gives setCurrentItem(1). The loop stops at the first
                            // match.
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
                    // Adds one to praise_num and sets has_praise for each matching row. A repeated
                    // event adds one again.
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
                    // Subtracts the number of removed comments, so comm_num 5 with bean.num 2
                    // becomes 3.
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
        if (event.msg == FeedBackEvent.CHOOSE_TYPE) {

            TypeBean bean = (TypeBean) event.data;
            // Only type 2 selections apply here. The label is set before httpPhoto so the adapter
            // shows the chosen type name.
            if (bean.type == 2) {
                adapter.setTypeText(bean.getType_name());
                presenter.httpPhoto(bean.getType_id(), classify);
            }
        }
    }


    @Override
    public void showListView(List data, boolean isLoadMore) {
        // Shows the refresh layout and hides the banner container before filling the list adapter.
        llFocus.setVisibility(View.GONE);
        rf.setVisibility(View.VISIBLE);
        show(data, isLoadMore, adapter);
    }

    @Override
    public void showBanner(List data, boolean isLoadMore) {
        // The reverse of showListView: the banner container becomes visible and the list is
        // hidden.
        llFocus.setVisibility(View.VISIBLE);
        rf.setVisibility(View.GONE);
        showBanner(data);
    }

    public void showBanner(List<FocusBean> lists) {

        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mBanner.getLayoutParams(); //取轮播控件当前的布局参数

        // listFocus is replaced even when lists is null; in that case the banner is left as it
        // was.
        listFocus = lists;

        if (listFocus != null) {
            mBanner.setLayoutParams(linearParams);
            mBanner.setCanReScoll(true); // 可不可以手工刷新切换
            mBanner.isAutoPlay(false); // 关闭自动轮播
            mBanner.setImageLoader(new GlideImageLoader());
            // Click positions index into listFocus, so they only match while the banner shows that
            // same list.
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
                        // Passes true to follow when has_follow is 0, and false to unfollow
                        // otherwise. positionCur is saved first so a rebuilt banner returns to
                        // this card.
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
        // The empty view is hidden first and shown again below only when there is nothing to
        // display.
        viewEmpty.setVisibility(View.GONE);
        if (data != null && data.size() > 0) {


            if (isLoadMore) {
                quickAdapter.getData().addAll(data);
                rf.finishLoadMore(true);
            } else {
                quickAdapter.setNewData(data);
                rf.finishRefresh(true);
                // After a fresh load with a type set in presenter.bean, the list scrolls back to
                // the top.
                if (!presenter.bean.type_id.equals(""))//单选指定分类后回到顶部
                {
                    lvData.smoothScrollToPosition(0);
                }
            }

        } else {
            if (isLoadMore) {
                // An empty load-more page shows the empty view only when the adapter holds no
                // rows, for example 0 rows so far followed by an empty page.
                if (quickAdapter.getData().size() == 0) {
                    viewEmpty.setVisibility(View.VISIBLE);
                }
                rf.finishLoadMore(true);
            } else {
                viewEmpty.setVisibility(View.VISIBLE);
                // A refresh with no data still replaces the adapter contents, so old rows
                // disappear.
                quickAdapter.setNewData(data);
                rf.finishRefresh(true);
            }
        }


        // Redraws the whole list on every path. The addAll on the adapter's list above does not
        // notify by itself.
        quickAdapter.notifyDataSetChanged();
    }


    @Override
    public View getScrollableView() {
        // Gives the list to the base fragment as its scrollable view.
        return lvData;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_main_focus_photo;
    }
}
