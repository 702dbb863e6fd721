/*
 * Shows a list of the newest works that reloads fully on pull to refresh and patches rows in place
 * when app events report follows, likes, comments or shares. setupView builds the presenter, the
 * CommAdapter and the refresh listener. initData then starts a refresh, whose listener asks the
 * presenter for the list, and the presenter answers through showListView. onMessageEvent either
 * triggers the same full reload or edits matching rows in both the adapter's own list and its
 * nested adapterTravels list, then redraws only those rows.
 */
package com.dorveza.wangxs.qiantu.mainfragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.application.HeaderViewPagerFragment;
import com.dorveza.wangxs.qiantu.bean.CommClickBean;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean;
import com.dorveza.wangxs.qiantu.bean.CommentBean;
import com.dorveza.wangxs.qiantu.bean.FocusBean;
import com.dorveza.wangxs.qiantu.bean.PraiseBean;
import com.dorveza.wangxs.qiantu.mainfragment.adapter.CommAdapter;
import com.dorveza.wangxs.qiantu.mainfragment.presenter.FrMainNewestContract;
import com.dorveza.wangxs.qiantu.mainfragment.presenter.FrMainNewestPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MainNewestFragment extends HeaderViewPagerFragment implements FrMainNewestContract.IView {
    @BindView(R.id.lv_data)
    RecyclerView lvData;
    @BindView(R.id.rf)
    SmartRefreshLayout rf;
    @BindView(R.id.linBg)
    LinearLayout linBg;
    /**
     * Created in setupView. Every reload goes through it, so it must exist before initData runs or
     * any event arrives.
     */
    FrMainNewestPresenter presenter;
    private CommAdapter adapterPhoto;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_main_new_list;
    }

    @Override
    public void setupView() {
        linBg.setBackgroundResource(R.color.white);
        presenter = new FrMainNewestPresenter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        lvData.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) lvData.getItemAnimator()).setSupportsChangeAnimations(false);
        adapterPhoto = new CommAdapter();
        lvData.setAdapter(adapterPhoto);
        rf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Passing null asks for the plain list. The PUBLIC_PHOTO_UPDATE_NEWEST event
                // passes a bean instead.
                presenter.httpNewestList(null);
            }
        });
        // Only pull to refresh is offered, because this list has no paging.
        rf.setEnableLoadMore(false);
    }

    @Override
    public View getScrollableView() {
        return lvData;
    }

    @Override
    public void initData() {
        // Shows the refresh header and fires the listener set in setupView, so setupView must have
        // run first.
        rf.autoRefresh();
    }

    @Override
    public void onMessageEvent(FeedBackEvent msgEvent) {
        // These four events change which items belong on the list, so the whole list is fetched
        // again rather than patched.
        if (msgEvent.msg == FeedBackEvent.PUBLIC_SUCCESS || msgEvent.msg == FeedBackEvent.FOCUS_USER || msgEvent.msg == FeedBackEvent.DEL_WORK || msgEvent.msg == FeedBackEvent.TO_BLACK) {
            //主页需刷新
            presenter.httpNewestList(null);
        } else if (msgEvent.msg == FeedBackEvent.PUBLIC_PHOTO_UPDATE_NEWEST) {
            CommWorksBean bean = (CommWorksBean) msgEvent.data;
            presenter.httpNewestList(bean);
        } else if (msgEvent.msg == FeedBackEvent.FOCUS) {
            FocusBean bean = (FocusBean) msgEvent.data;
            // Rows are matched by author user_id, not by work id. The loop does not stop at the
            // first hit, so every work by that user gets the new follow flag. For example, if
            // bean.isFocus is true and rows 0 and 4 are by that user, both get has_follow 1 and
            // only those two rows are redrawn.
            for (int i = 0; i < adapterPhoto.adapterTravels.getData().size(); i++) {
                if (adapterPhoto.adapterTravels.getData().get(i).user_id.equals(bean.id)) {
                    adapterPhoto.adapterTravels.getData().get(i).has_follow = bean.isFocus ? 1 : 0;
                    adapterPhoto.adapterTravels.notifyItemChanged(i);
                }
            }
            for (int i = 0; i < adapterPhoto.getData().size(); i++) {
                if (adapterPhoto.getData().get(i).user_id.equals(bean.id)) {
                    adapterPhoto.getData().get(i).has_follow = bean.isFocus ? 1 : 0;
                    adapterPhoto.notifyItemChanged(i);
                }
            }
        } else if (msgEvent.msg == FeedBackEvent.PRAISE) {
            PraiseBean bean = (PraiseBean) msgEvent.data;
            // Each row whose work id matches gets has_praise 1 and one more like, so a praise_num
            // of 5 becomes 6. The nested list and the main list are each searched and updated
            // separately.
            for (int i = 0; i < adapterPhoto.adapterTravels.getData().size(); i++) {
                if (adapterPhoto.adapterTravels.getData().get(i).id.equals(bean.id)) {
                    adapterPhoto.adapterTravels.getData().get(i).has_praise = 1;
                    adapterPhoto.adapterTravels.getData().get(i).praise_num++;
                    adapterPhoto.adapterTravels.notifyItemChanged(i);
                }
            }
            for (int i = 0; i < adapterPhoto.getData().size(); i++) {
                if (adapterPhoto.getData().get(i).id.equals(bean.id)) {
                    adapterPhoto.getData().get(i).has_praise = 1;
                    adapterPhoto.getData().get(i).praise_num++;
                    adapterPhoto.notifyItemChanged(i);
                }
            }
        } else if (msgEvent.msg == FeedBackEvent.COMMENT_ADD) {
            // Adding a comment raises comm_num by exactly one on each matching row.
            CommentBean bean = (CommentBean) msgEvent.data;
            for (int i = 0; i < adapterPhoto.adapterTravels.getData().size(); i++) {
                if (adapterPhoto.adapterTravels.getData().get(i).id.equals(bean.id)) {
                    adapterPhoto.adapterTravels.getData().get(i).comm_num++;
                    adapterPhoto.adapterTravels.notifyItemChanged(i);
                }
            }
            for (int i = 0; i < adapterPhoto.getData().size(); i++) {
                if (adapterPhoto.getData().get(i).id.equals(bean.id)) {
                    adapterPhoto.getData().get(i).comm_num++;
                    adapterPhoto.notifyItemChanged(i);
                }
            }
        } else if (msgEvent.msg == FeedBackEvent.COMMENT_DEL) {
            CommClickBean bean = (CommClickBean) msgEvent.data;
            for (int i = 0; i < adapterPhoto.adapterTravels.getData().size(); i++) {
                if (adapterPhoto.adapterTravels.getData().get(i).id.equals(bean.id)) {
                    // The count drops by bean.num, so a comm_num of 7 with num 2 leaves 5.
                    adapterPhoto.adapterTravels.getData().get(i).comm_num = adapterPhoto.adapterTravels.getData().get(i).comm_num - bean.num;
                    adapterPhoto.adapterTravels.notifyItemChanged(i);
                }
            }
            for (int i = 0; i < adapterPhoto.getData().size(); i++) {
                if (adapterPhoto.getData().get(i).id.equals(bean.id)) {
                    adapterPhoto.getData().get(i).comm_num = adapterPhoto.getData().get(i).comm_num - bean.num;
                    adapterPhoto.notifyItemChanged(i);
                }
            }
        } else if (msgEvent.msg == FeedBackEvent.SHARE_ADD) {
            CommClickBean bean = (CommClickBean) msgEvent.data;
            for (int i = 0; i < adapterPhoto.adapterTravels.getData().size(); i++) {
                if (adapterPhoto.adapterTravels.getData().get(i).id.equals(bean.id)) {
                    adapterPhoto.adapterTravels.getData().get(i).share_num++;
                    adapterPhoto.adapterTravels.notifyItemChanged(i);
                }
            }
            for (int i = 0; i < adapterPhoto.getData().size(); i++) {
                if (adapterPhoto.getData().get(i).id.equals(bean.id)) {
                    adapterPhoto.getData().get(i).share_num++;
                    adapterPhoto.notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public void showListView(List data) {
        // An empty or null result clears the adapter by passing null, so the list shows no rows.
        // In both branches the refresh header is closed as successful.
        if (data != null && data.size() > 0) {
            adapterPhoto.setNewData(data);
            rf.finishRefresh(true);
        } else {
            adapterPhoto.setNewData(null);
            rf.finishRefresh(true);
        }
    }

}
