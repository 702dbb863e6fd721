/*
 * Shows one travel post: a top bar with the author's avatar and name, a bottom bar with date,
 * view, comment, collect, praise and share counts, and a two-column staggered grid whose header
 * view (TravelsDetailsHead) holds the post body and its comments. TravelsDetailsPresenter fetches
 * the data and calls back into showData, showListView and showComment; pull-to-refresh and
 * load-more both go through httpPagerList. Taps on collect, praise and follow only call
 * CommonMethods, and the shown counts change when matching FeedBackEvent messages arrive in
 * onMessageEvent, which edits the cached worksBean and the grid items. The bottom bar hides once
 * scrolling passes a point derived from the header height.
 */
package com.dorveza.wangxs.qiantu.works;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.BaseApplication;
import com.dorveza.wangxs.qiantu.application.BaseNewActivity;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.bean.CommClickBean;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean;
import com.dorveza.wangxs.qiantu.bean.CommentBean;
import com.dorveza.wangxs.qiantu.bean.FocusBean;
import com.dorveza.wangxs.qiantu.bean.PraiseBean;
import com.dorveza.wangxs.qiantu.constants.ClickEventsUmeng;
import com.dorveza.wangxs.qiantu.constants.CommonMethods;
import com.dorveza.wangxs.qiantu.constants.ShareMethods;
import com.dorveza.wangxs.qiantu.main.adapter.FrNewNearbyAdapter2;
import com.dorveza.wangxs.qiantu.utils.ImageToolUtil;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.dorveza.wangxs.qiantu.utils.UserUtils;
import com.dorveza.wangxs.qiantu.utils.WindowUtil;
import com.dorveza.wangxs.qiantu.works.presenter.TravelsDetailsContract;
import com.dorveza.wangxs.qiantu.works.presenter.TravelsDetailsPresenter;
import com.dorveza.wangxs.qiantu.works.widget.TravelsDetailsHead;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class TravelsDetailsActivity extends BaseNewActivity implements TravelsDetailsContract.IView {
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvFocus)
    TextView tvFocus;
    @BindView(R.id.tvComment)
    TextView tvComment;
    @BindView(R.id.tvCollect)
    TextView tvCollect;
    @BindView(R.id.tvPraise)
    TextView tvPraise;
    @BindView(R.id.ivPraise)
    ImageView ivPraise;
    @BindView(R.id.tvShare)
    TextView tvShare;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.rlBg)
    RelativeLayout rlBg;

    @BindView(R.id.rvList)
    RecyclerView rvList;

    @BindView(R.id.rf)
    SmartRefreshLayout rf;
    private FrNewNearbyAdapter2 adapter;
    /**
     * Latest post data passed to showData; null until the first call, which is why most click and
     * event branches check it first. onMessageEvent edits its counters in place and then redraws
     * from it.
     */
    private CommWorksBean worksBean;
    private TravelsDetailsHead head;
    /**
     * Running sum of every dy the list reports since setup, so it is the downward scroll distance
     * in pixels; scrolling up subtracts.
     */
    private int totalDy=0;
    /**
     * Scroll offset past which the bottom bar hides; 0 means not yet computed, and once it is set
     * to a non-zero value it is never recomputed.
     */
    private int moveHeight=0;
    private TravelsDetailsPresenter presenter;
    /**
     * Share link taken from a SHARE_LINK event and passed to both share entry points; it stays
     * null until that event arrives.
     */
    private String shareUrl;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_travels_details;
    }

    @Override
    protected void setupView() {
        // Created first because the refresh listeners and the header both hold this presenter.
        presenter=new TravelsDetailsPresenter(this);
        rf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // false asks for a fresh page, which showListView then uses to replace the grid
                // data; the load-more listener below passes true so results are appended instead.
                presenter.httpPagerList(false);
            }
        });
        rf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.httpPagerList(true);
            }
        });
        head=new TravelsDetailsHead(this);
        head.setPresenter(presenter);
        adapter=new FrNewNearbyAdapter2();
        // The header takes adapter position 0, so each data item at index i sits at adapter
        // position i+1.
        adapter.addHeaderView(head);
        ((SimpleItemAnimator) rvList.getItemAnimator()).setSupportsChangeAnimations(false);
        rvList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rvList.setAdapter(adapter);
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalDy=totalDy+dy;
                // hide the bottom bar once the list has scrolled past the header area
                if(moveHeight==0&&totalDy>100){
                    // Computed at the first scroll past 100 px, after the header has been laid
                    // out: header height minus half the window height minus 100. Example: a 2000
                    // px header in a 1600 px window gives 2000 - 800 - 100 = 1100. A short header
                    // can make this negative, and then the bar hides as soon as this runs.
                    moveHeight=head.getHeadHeight()-WindowUtil.getWindowHeight(TravelsDetailsActivity.this) / 2-100;
                }
                // With moveHeight 1100 the bar hides while totalDy exceeds 1100 and shows again
                // once the user scrolls back to 1100 or less; before moveHeight is known it stays
                // visible.
                if(totalDy>moveHeight&&moveHeight!=0){
                    llBottom.setVisibility(View.GONE);
                }else{
                    llBottom.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    public void showListView(List list,boolean isLoadMore) {
        // Four cases: a non-empty load-more appends and ends loading; a non-empty refresh replaces
        // the data; an empty load-more only ends loading and keeps the current items; an empty or
        // null refresh hands that list to setNewData and ends the refresh.
        if(list!=null&&list.size()>0){
            if(isLoadMore){
                // Appends straight into the adapter's backing list with no range notify; the
                // notifyDataSetChanged at the end of the method redraws the grid on every path.
                adapter.getData().addAll(list);
                rf.finishLoadMore(true);
            }else {
                adapter.setNewData(list);
                rf.finishRefresh(true);
            }
        }else {
            if(isLoadMore){
                rf.finishLoadMore(true);
            }else {
                adapter.setNewData(list);
                rf.finishRefresh(true);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showData(CommWorksBean worksBean,boolean isFrist) {
        // With isFrist true the avatar, name, header body and background are set; the counters
        // below are rewritten on every call, so onMessageEvent passes false to redraw just the
        // counts.
        if(worksBean==null){
            return;
        }
        this.worksBean=worksBean;
        if(isFrist){
            ImageToolUtil.setCircleImage(this, ivHead, worksBean.avatar);
            tvUserName.setText(worksBean.nickname);
            head.showData(worksBean);
            head.setBg(rlBg,worksBean.model_type,worksBean.fone_image);
        }
        // Shows interval_days, then the view count followed by a readers suffix.
        tvDate.setText(worksBean.interval_days + " " + worksBean.brows_num + "人阅读");
        // has_collect 1 selects the collect view, which drives its collected look.
        tvCollect.setSelected(worksBean.has_collect==1);
        tvComment.setText(worksBean.comm_num + "");
        tvCollect.setText(worksBean.collect_num + "");
        setPraise(worksBean);
        tvShare.setText(worksBean.share_num + "");
        setFocus(worksBean);

    }

    /**
     * Praise count plus the praise icon's selected state, which is on when has_praise is 1.
     */
    public void setPraise(CommWorksBean worksBean){
        if(worksBean==null){
            return;
        }
        tvPraise.setText(worksBean.praise_num + "");
        ivPraise.setSelected(worksBean.has_praise==1);
    }
    public void setFocus(CommWorksBean worksBean){
        if(worksBean==null){
            return;
        }
        // The follow button is hidden when the post's user_id equals the signed-in user's id;
        // otherwise its selected state and label follow has_follow, where 1 means already
        // followed.
        if(worksBean.user_id.equals(UserUtils.getUserId())){
            tvFocus.setVisibility(View.GONE);

        }else {
            tvFocus.setVisibility(View.VISIBLE);
            if(worksBean.has_follow==1){
                tvFocus.setSelected(true);
                tvFocus.setText("已关注");
            }else {
                tvFocus.setSelected(false);
                tvFocus.setText(R.string.focus);

            }
        }
    }

    @Override
    public void showComment(List listComment,int total,CommWorksBean bean) {
        // Comments are drawn inside the grid's header view, not as grid items.
        head.showComment(listComment,total,bean);
    }

    @OnClick({R.id.ivHead, R.id.ivRight, R.id.ivLeft, R.id.tvShare, R.id.tvFocus, R.id.tvCollect, R.id.llPraise,R.id.tvComment })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivHead:
                // Each action that reads worksBean ignores taps until showData has stored it.
                if(worksBean==null){
                    return;
                }
                UIHelper.showPhotographerZone(this,worksBean.user_id);
                break;
            case R.id.ivRight:
                if(worksBean==null){
                    return;
                }
                // shareUrl is still null here if no SHARE_LINK event has arrived yet.
                CommonMethods.dialogShareReport(false, this, worksBean, worksBean.cover_image, "0",  shareUrl,2);
                break;
            case R.id.ivLeft:
                finish();
                break;
            case R.id.llPraise:
                if(worksBean==null){
                    return;
                }
                // A praise is sent only when not yet praised, so there is no unpraise path; the
                // count and icon change only when the PRAISE event comes back.
                if(worksBean.has_praise==0) {
                    CommonMethods.praise(this, worksBean.id, "");

                }
                break;
            case R.id.tvCollect: //收藏
                if(worksBean==null){
                    return;
                }
                // Asks for the opposite of has_collect: uncollect when it is 1, collect otherwise.
                // The count is updated later by the COLLECT event.
                CommonMethods.collect(this,worksBean.id,worksBean.has_collect==1?false:true,1);
                break;
            case R.id.tvComment:
                UIHelper.showCommentListActivity(this,worksBean,1,true);
                break;
            case R.id.tvFocus: //关注
                if(worksBean==null){
                    return;
                }
                // The travels_focus click event is recorded only for a follow, not for an
                // unfollow.
                if(worksBean.has_follow==0) {
                    ClickEventsUmeng.clickEventsUmeng(this,ClickEventsUmeng.travels_focus);
                }
                // Same toggle as collect: the request flips has_follow, and the FOCUS event later
                // stores the new state.
                CommonMethods.userFocus(this,worksBean.user_id,worksBean.has_follow==1?false:true);
                break;
            case R.id.tvShare: //分享
                if(worksBean==null){
                    return;
                }
                ClickEventsUmeng.clickEventsUmeng(this,ClickEventsUmeng.travels_share);
                ShareMethods.initNewPopupWindow("0", false, this, worksBean, worksBean.cover_image, shareUrl,2,0);

                break;
        }
    }

    /**
     * Reacts to app-wide events by msg code. Branches that read worksBean do nothing until
     * showData has set it.
     */
    @Override
    public void onMessageEvent(FeedBackEvent event) {
        if (event.msg == FeedBackEvent.COLLECT) {  //收藏
            FocusBean bean=(FocusBean) event.data;
            // Matches only events whose classify is 1, the value this screen passes to
            // CommonMethods.collect, and whose id is this post's. Example: collect_num 5 with
            // isFocus true becomes 6 and has_collect 1; with isFocus false it becomes 4 and
            // has_collect 0.
            if(bean.classify==1&&worksBean!=null&&worksBean.id.equals(bean.id)){
                worksBean.has_collect=bean.isFocus?1:0;
                if(bean.isFocus){
                    worksBean.collect_num++;
                }else {
                    worksBean.collect_num--;
                }
                showData(worksBean,false);
            }
        } else if (event.msg == FeedBackEvent.COMMENT_PRAISE) {
            // Comment praises and deletions reload the comment block; a deletion also reloads the
            // post info with false.
            presenter.httpComment();
        } else if (event.msg == FeedBackEvent.COMMENT_DEL) {
            presenter.httpComment();
            presenter.httpWorksInfo(false);
        }else if(event.msg==FeedBackEvent.FOCUS_USER) {
            // A data value of 3 is ignored; any other value reloads the post info.
            if(((Integer)event.data)==3){
                return;
            }
            presenter.httpWorksInfo(false);
        }else if(event.msg== FeedBackEvent.DEL_WORK){ //关闭本页面
            finish();
        }else if(event.msg== FeedBackEvent.TO_BLACK){ //关闭本页面
            finish();
        }else if(event.msg== FeedBackEvent.SHARE_LINK){
            shareUrl=(String) event.data;
            BaseApplication.getInstance().shareUrlTravels=shareUrl;
        }else if(event.msg== FeedBackEvent.PUBLIC_EDIT_SUCCESS){ //关闭本页面
            finish();
        }else if (event.msg == FeedBackEvent.FOCUS) { //关注
            FocusBean bean=(FocusBean) event.data;
            if(worksBean==null){
                return;
            }
            // The new follow state is applied without comparing ids, so every FOCUS event updates
            // this screen's button.
            worksBean.has_follow=bean.isFocus?1:0;
            setFocus(worksBean);
        } else if (event.msg == FeedBackEvent.PRAISE) {//点赞
            PraiseBean bean=(PraiseBean) event.data;
            // The bottom bar and the grid are updated separately, because the praised work may be
            // this post or one of the listed ones.
            if(worksBean!=null&&worksBean.id.equals(bean.id)){
                worksBean.has_praise=1;
                worksBean.praise_num++;
                setPraise(worksBean);
            }
            // Only the first grid item with a matching id is updated; the return ends the handler
            // there.
            for(int i=0;i<adapter.getData().size();i++){
                if(adapter.getData().get(i).id.equals(bean.id)){
                    adapter.getData().get(i).has_praise=1;
                    adapter.getData().get(i).praise_num++;
                    // position is offset by the header view
                    adapter.notifyItemChanged(i+1);
                    return;
                }
            }
        } else if (event.msg == FeedBackEvent.COMMENT_ADD) {//评论
            CommentBean bean=(CommentBean) event.data;
            // The comment count is bumped locally and only the comment block reloads, rather than
            // refetching the whole post.
            if(worksBean!=null&&worksBean.id.equals(bean.id)){
                presenter.initCommentContent();
                presenter.httpComment();
                worksBean.comm_num++;
                tvComment.setText(worksBean.comm_num+"");
            }
        } else if (event.msg == FeedBackEvent.SHARE_ADD) {//分享
            CommClickBean bean =(CommClickBean) event.data;
            // The share count is incremented locally, and only when the event's id is this post's.
            if(worksBean!=null&&worksBean.id.equals(bean.id)){
                worksBean.share_num++;
                tvShare.setText(worksBean.share_num+"");
            }
        }
    }
}
