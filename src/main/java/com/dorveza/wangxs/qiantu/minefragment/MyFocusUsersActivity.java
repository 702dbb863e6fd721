/*
 * Shows the users the current user follows. A page is shown either as a paged RecyclerView inside
 * a SmartRefreshLayout or as a BannerFocus banner, chosen by the presenter's currentFlag when the
 * page arrives. Pull-to-refresh calls presenter.start and load-more calls httpPagerList(true), and
 * results return through showListView, which routes them to show or showBanner. EventBus focus and
 * block events either patch rows in place or reload. positionCur remembers the banner entry last
 * acted on, so a rebuilt banner reopens at it.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.BaseNewActivity;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.bean.FocusBean;
import com.dorveza.wangxs.qiantu.constants.CommonMethods;
import com.dorveza.wangxs.qiantu.minefragment.adapter.MyFocusUsersAdapter;
import com.dorveza.wangxs.qiantu.minefragment.presenter.MyFocusUsersContract;
import com.dorveza.wangxs.qiantu.minefragment.presenter.MyFocusUsersPresenter;
import com.dorveza.wangxs.qiantu.utils.GlideImageLoader;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.dorveza.wangxs.qiantu.views.BannerFocus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的关注
 */
public class MyFocusUsersActivity extends BaseNewActivity implements MyFocusUsersContract.IView {

    @BindView(R.id.lv_data)
    RecyclerView lvData;
    @BindView(R.id.rf)
    SmartRefreshLayout rf;
    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.banner)
    BannerFocus mBanner;
    @BindView(R.id.llFocus)
    LinearLayout llFocus;
    MyFocusUsersPresenter presenter;
    private MyFocusUsersAdapter adapter;
    /**
     * The banner's current data. The banner click listener reads entries from it by position at
     * click time.
     */
    private List<FocusBean> listFocus;

    /**
     * -1 means no banner entry has been followed or unfollowed yet. Otherwise it holds the index
     * used to restore the banner page.
     */
    private int positionCur=-1;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_my_focus_users;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        }
    @Override
    public void setupView() {
        tbTitleText.setText("我的关注");
        presenter = new MyFocusUsersPresenter(this);
        adapter = new MyFocusUsersAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        lvData.setLayoutManager(manager);
        SimpleItemAnimator animator = (SimpleItemAnimator) lvData.getItemAnimator();
        // Turning off change animations stops rows from flashing when notifyItemChanged patches
        // their follow state.
        animator.setSupportsChangeAnimations(false);
        lvData.setAdapter(adapter);
        rf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts the presenter, whereas load-more below only asks for the next
                // page.
                presenter.start();
            }
        });
        rf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.httpPagerList(true);
            }
        });
        // With auto load-more off, load-more runs only when the user pulls up, not when the list
        // end scrolls into view.
        rf.setEnableAutoLoadMore(false);

    }

    @Override
    public void initData() {
        rf.autoRefresh();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void  onMessageEvent(FeedBackEvent event){
       // A follow change of the FOCUS_USER kind, or a block, restarts the presenter and reloads
       // everything.
       if(event.msg==FeedBackEvent.FOCUS_USER||event.msg==FeedBackEvent.TO_BLACK){
           presenter.start();
       }else if(event.msg==FeedBackEvent.FOCUS){
           FocusBean focusBean=(FocusBean)event.data;
           // The in-place update is tried only while the list is visible. When the banner is shown
           // instead, the presenter restarts.
           if(rf.getVisibility()==View.VISIBLE){//如果显示的是列表
               //动态更新列表数据
               boolean isShowList=false;
               for (int i=0;i<adapter.getData().size();i++){
                   if(adapter.getData().get(i).id.equals(focusBean.id)){
                       if(focusBean.isFocus){
                           adapter.getData().get(i).has_follow=1;
                           adapter.getData().get(i).fensi_num+=1;
                       }else {
                           adapter.getData().get(i).has_follow=0;
                           adapter.getData().get(i).fensi_num-=1;
                       }
                       adapter.notifyItemChanged(i);
                       isShowList=true;
                   }
               }
               // No row matched, meaning a user not in the list was followed or unfollowed, so the
               // first page is reloaded.
               if(!isShowList){//没有这个数据 刷新列表
                   presenter.httpPagerList(false);
               }else {//有这个数据 判断是扔需要刷新
                   // True here means no reload is needed. It becomes true only after an unfollow
                   // when some row still has has_follow 1. So a follow always reloads the first
                   // page, while an unfollow reloads only once no row is followed. For example,
                   // unfollowing one of three followed users keeps the list, but unfollowing the
                   // last of them reloads it.
                   boolean needReloadList=false;
                   if(!focusBean.isFocus){//取消
                       for (int i=0;i<adapter.getData().size();i++){
                           if(adapter.getData().get(i).has_follow==1){//还有其他被关注的用户,不需要刷新
                               needReloadList=true;
                           }
                       }
                   }
                   if(!needReloadList){
                       presenter.httpPagerList(false);
                   }
               }
           }else {
               presenter.start();
           }
       }
    }

    /**
     * The view shown is decided by presenter.currentFlag when each page arrives. A value of 0
     * shows the list and hides the banner container; any other value does the reverse and fills
     * the banner from the same data.
     */
    @Override
    public void showListView(List data, boolean isRefresh) {
        //显示没有动态的情况下显示banner推荐的摄影师列表 有动态的时候显示我关注的摄影师

        if (presenter.currentFlag == 0) {
            llFocus.setVisibility(View.GONE);
            rf.setVisibility(View.VISIBLE);
            show(data, isRefresh, adapter);
        } else {
            llFocus.setVisibility(View.VISIBLE);
            rf.setVisibility(View.GONE);
            // The raw list is passed where List<FocusBean> is expected, so the data must hold
            // FocusBean items.
            showBanner(data);
        }

    }


    /**
     * Rebuilds the banner from the given list each time it is called. A null list leaves the
     * banner as it was.
     */
    public void showBanner(List<FocusBean> list) {

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBanner.getLayoutParams();
        listFocus = list;
        if (listFocus != null) {
            mBanner.setLayoutParams(layoutParams);
            mBanner.setCanReScoll(true);
            mBanner.isAutoPlay(false);
            mBanner.setImageLoader(new GlideImageLoader());
            mBanner.setOnClickListener(new BannerFocus.IOnClickListener() {
                @Override
                public void onClick(int position, View view) {
                    if (view.getId() == R.id.ivCover) {
                        // The cover opens the works screen and the head opens the user's zone.
                        // Either follow button toggles follow: has_follow 0 asks to follow, and
                        // any other value asks to unfollow.
                        UIHelper.showPhotographyWorksActivity(MyFocusUsersActivity.this, listFocus.get(position).p_id,position, false,listFocus.get(position).mid);
                    } else if (view.getId() == R.id.ivHead) {
                        UIHelper.showPhotographerZone(MyFocusUsersActivity.this, listFocus.get(position).id);
                    } else if (view.getId() == R.id.tvFocus||view.getId()==R.id.tvFocused) {
                        // Stored before the request, so the banner rebuilt after the resulting
                        // event returns to this entry.
                        positionCur = position;
                        CommonMethods.userFocus(MyFocusUsersActivity.this, listFocus.get(position).id, listFocus.get(position).has_follow == 0);
                    }

                }
            });
            mBanner.setImages(list);
            mBanner.start();
            // The page index passed is positionCur + 1, so entry 0 maps to item 1 and entry 2 to
            // item 3.
            if (positionCur > -1) {
                mBanner.setCurrentItem(positionCur + 1);
            }
        }
    }

    @OnClick(R.id.tb_leftButton)
    public void onViewClicked() {
        finish();
    }
    /**
     * isRefresh true appends the page and ends a load-more, while false replaces the list and ends
     * a refresh. A null or empty page on load-more keeps the current rows, but on refresh it
     * becomes the new data and so clears the list.
     */
    public void show(List data, boolean isRefresh, BaseQuickAdapter adapter) {
        if (data != null && data.size() > 0) {
            if (isRefresh) {
                adapter.getData().addAll(data);
                rf.finishLoadMore(true);
            } else {
                adapter.setNewData(data);
                rf.finishRefresh(true);
            }
        } else {
            if (isRefresh) {
                rf.finishLoadMore(true);
            } else {
                adapter.setNewData(data);
                rf.finishRefresh(true);
            }
        }
        // A full redraw is needed because addAll on getData() changes the list without notifying
        // the adapter.
        adapter.notifyDataSetChanged();

    }




}
