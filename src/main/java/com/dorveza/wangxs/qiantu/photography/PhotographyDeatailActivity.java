/*
 * Shows one photography post, fetched by the p_id intent extra, as a header, a list of text and
 * picture blocks, and a paged comment list. It also lets the viewer like, collect, tip, follow the
 * author, comment, share and unlock map navigation to a picture's location. Requests go through
 * AppContext with BaseDataResponseHandler callbacks, and those callbacks change shared fields such
 * as currentPhotography, detailBeans, comments, imgs and infoList. The detail response drives the
 * rest: it fills the header and content list, builds the link-share popup and loads comment page
 * 0, so most later handlers assume currentPhotography is set. Tapping a picture opens a
 * full-screen browser whose overlay reads imgs and infoList by the same index, and WeChat payments
 * finish through a String EventBus event rather than through the pay response.
 */
package com.dorveza.wangxs.qiantu.photography;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.listeners.OnClickListener;
import com.maning.imagebrowserlibrary.listeners.OnPageChangeListener;
import com.maning.imagebrowserlibrary.listeners.OnUpPullListener;
import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.adapter.ChildCommentAdapter;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.utils.UserUtils;
import com.dorveza.wangxs.qiantu.application.BaseActivity;
import com.dorveza.wangxs.qiantu.bean.Comment;
import com.dorveza.wangxs.qiantu.bean.FindBean;
import com.dorveza.wangxs.qiantu.bean.FocusEvent;
import com.dorveza.wangxs.qiantu.bean.ImageBean;
import com.dorveza.wangxs.qiantu.bean.LabelBean;
import com.dorveza.wangxs.qiantu.bean.OpenMapEntity;
import com.dorveza.wangxs.qiantu.bean.PhotographyContentBean;
import com.dorveza.wangxs.qiantu.bean.PhotographyDetailBean;
import com.dorveza.wangxs.qiantu.bean.RefreshMsg;
import com.dorveza.wangxs.qiantu.bean.UpdateUIEntity;
import com.dorveza.wangxs.qiantu.bean.WxPayEntity;
import com.dorveza.wangxs.qiantu.http.BaseDataResponseHandler;
import com.dorveza.wangxs.qiantu.mainfragment.ImageCommentActivity;
import com.dorveza.wangxs.qiantu.publish.CreateFindActivity;
import com.dorveza.wangxs.qiantu.utils.BitmapUtils;
import com.dorveza.wangxs.qiantu.utils.CheckClientInstall;
import com.dorveza.wangxs.qiantu.utils.DensityUtil;
import com.dorveza.wangxs.qiantu.utils.GlideApp;
import com.dorveza.wangxs.qiantu.utils.GlideImageEngine;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.dorveza.wangxs.qiantu.views.CommentDialog;
import com.dorveza.wangxs.qiantu.views.ConfirmDialog;
import com.dorveza.wangxs.qiantu.views.PayDialog;
import com.dorveza.wangxs.qiantu.views.RoundImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tencent.mm.opensdk.modelpay.PayReq;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhotographyDeatailActivity extends BaseActivity implements DialogInterface.OnDismissListener {
    /**
     * Request code for the edit screen. When that request returns, onActivityResult closes this
     * screen unless the result is RESULT_CANCELED.
     */
    private static final int EDIT_FIND = 0;

    /**
     * The views below are injected by ButterKnife.bind in onCreate, which has to run before
     * initView or any click handler touches them.
     */
    @BindView(R.id.tb_leftButton)
    Button tbLeftButton;
    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tb_tv_right)
    TextView tbTvRight;
    @BindView(R.id.iv_photography_detail_head)
    CircleImageView ivPhotographyDetailHead;
    @BindView(R.id.iv_photography_detail_username)
    TextView ivPhotographyDetailUsername;
    @BindView(R.id.tv_association)
    TextView tvAssociation;
    @BindView(R.id.iv_is_member)
    ImageView ivIsMember;
    @BindView(R.id.tv_photography_detail_location)
    TextView tvPhotographyDetailLocation;
    @BindView(R.id.bt_follow)
    ImageView btFollow;
    @BindView(R.id.tv_photography_detail_title)
    TextView tvPhotographyDetailTitle;
    @BindView(R.id.tv_photography_detail_createtime)
    TextView tvPhotographyDetailCreatetime;
    @BindView(R.id.tv_photography_detail_browsenum)
    TextView tvPhotographyDetailBrowsenum;
    @BindView(R.id.tv_photography_detail_talknum)
    TextView tvPhotographyDetailTalknum;
    /**
     * Holds the post's like count as a bare integer. The like toggle parses this text back with
     * Integer.parseInt, so text that is not a number would throw on the next like.
     */
    @BindView(R.id.iv_talkbar_likenum)
    TextView ivTalkbarLikenum;
    @BindView(R.id.iv_talkbar_like)
    ImageView ivTalkbarLike;
    @BindView(R.id.talk_bar_like)
    LinearLayout talkBarLike;
    @BindView(R.id.iv_talkbar_money)
    ImageView ivTalkbarMoney;
    @BindView(R.id.talk_bar_money)
    LinearLayout talkBarMoney;
    /**
     * Shows the collect count (collect_num, set in initData). The collect toggle parses it back as
     * an integer the same way the like count is parsed.
     */
    @BindView(R.id.iv_talkbar_talknub)
    TextView ivTalkbarTalknub;
    @BindView(R.id.talk_bar_talk)
    LinearLayout talkBarTalk;
    @BindView(R.id.iv_talkbar_talk)
    ImageView ivTalkbarTalk;
    @BindView(R.id.rl_photography_detail_content)
    RecyclerView rlPhotographyDetailContent;
    /**
     * Wraps the comment list for load-more paging only; initView turns refresh off.
     */
    @BindView(R.id.rf)
    SmartRefreshLayout rf;
    @BindView(R.id.iv_photography_detail_alltalknum)
    TextView ivPhotographyDetailAlltalknum;
    @BindView(R.id.rl_photography_detail_talk)
    RecyclerView rlPhotographyDetailTalk;
    @BindView(R.id.et_talkbar_talk)
    TextView etTalkbarTalk;

    /**
     * Parsed detail of the post. It stays null until the detail request succeeds, and the header,
     * comment rows, menus, sharing and the image browser all read it.
     */
    private PhotographyDetailBean currentPhotography;
    /**
     * Adapter over detailBeans. Both refer to the same list, so initData only has to addAll and
     * notify.
     */
    private Adapter contentAdapter;
    /**
     * Content blocks in server order. Navigation unlocks mark entries here by adapter position,
     * and the edit action converts them to FindBean items.
     */
    private List<PhotographyContentBean> detailBeans = new ArrayList<>();
    /**
     * Mirrors whether the viewer likes the post. The like handler flips it before the request and
     * flips it back on failure.
     */
    private boolean isPraise;
    /**
     * Tip dialog shared by the post and by every picture in the image browser. payId is set just
     * before the dialog is shown and decides what is being paid for.
     */
    private PayDialog mPayDialog;
    /**
     * Text sent with link shares: the first non-empty block text, or the share_text string
     * resource when no block has text.
     */
    private String shareContent;
    private CommonAdapter<Comment> commonAdapter;
    /**
     * Comments shown in the talk list. Page 0 replaces its contents; later pages append to it.
     */
    private List<Comment> comments = new ArrayList<>();
    /**
     * Last requested comment page. getComments resets it to 0 on a page-0 load and steps it back
     * when a later page fails.
     */
    private int currentPage = 0;
    /**
     * Base of the share link. The post id is appended to it in showShare and for the share card's
     * QR code, so for post 15 the link is this string followed by 15.
     */
    private String shareLink = "https://share.example/api/Photography/share_photography?p_id=";
    private String p_id;
    private boolean isCollect;
    /**
     * Picture URLs in first-bind order, handed to the image browser as its list. showImageDetail
     * casts it to ArrayList, which holds because it is created as one.
     */
    private List<String> imgs = new ArrayList<>();
    /**
     * Per-picture data for the browser overlay, kept in step with imgs so that index i in both
     * refers to the same picture.
     */
    private List<ImageBean> infoList = new ArrayList<>();
    /**
     * Index into imgs and infoList of the page the browser shows. It is set on open and on each
     * page change, and every overlay button reads it.
     */
    private int currentPosition;
    private Handler handler;
    /**
     * URL of the first block that has a thumb_url. It is used as the link-share image and as the
     * link popup's preview.
     */
    private String firstImg;
    /**
     * File name of the last rendered share card: a millisecond timestamp plus .png. It is saved by
     * BitmapUtils and read back under AppContext.FILE_PATH.
     */
    private String shareCardName;
    private PopupWindow popupWindow2;
    private PopupWindow popupWindow;
    private int shareType = 0;
    /**
     * Navigation price from getPhotoCost. It stays 0.0 until that response arrives.
     */
    private double navigationCost;
    /**
     * Pay dialog for unlocking navigation. It is shown from a picture row after a free unlock
     * fails.
     */
    private PayDialog payForNavigationDialog;
    /**
     * Adapter position, which is also the detailBeans index, of the block the navigation payment
     * is for. The non-WeChat success path and onPaySuccessed read it.
     */
    private int currenPayForNaviImgIndex;
    /**
     * mid of the block being unlocked, sent as the id in the navigation payment.
     */
    private String naviPayId;
    /**
     * Target of the tip dialog: the post id from the bottom bar, or a picture's m_id from the
     * browser.
     */
    private String payId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photography_detail);
        ButterKnife.bind(this);
        // The id is read before initData because every request on this screen is keyed by it.
        p_id = getIntent().getStringExtra("p_id");

        initView();
        initData();
        // Registration is for the payment-result String events that onPaySuccessed handles;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        // This handler is used only to delay finish() after a post is deleted.
        handler = new Handler();


    }

    private void initView() {
        // Tip dialog with a preset amount of 200. On confirm it sends the entered password, the
        // current payId and the chosen pay type as a string.
        mPayDialog = new PayDialog().setTitle("打赏").setMoney("200").setVisible(true);
        mPayDialog.setConfirmListener(new PayDialog.ConfirmListener() {
            @Override
            public void confirm(final String pw) {
                AppContext.getInstance().pay(pw, payId, mPayDialog.getCurrentPayStype() + "", new BaseDataResponseHandler(PhotographyDeatailActivity.this){
                    @Override
                    public void onSuccess(int code, String data, String msg) throws Exception {
                        super.onSuccess(code, data, msg);

                        // Pay type 2 takes the WeChat path. The response body goes to wxPay and
                        // the outcome arrives later in onPaySuccessed; any other type is settled
                        // by this response alone.
                        if (mPayDialog.getCurrentPayStype() == 2) {
                            if (CheckClientInstall.isWeixinInstalled(PhotographyDeatailActivity.this)) {
                                wxPay(data);
                            } else {
                                toastCenter("请安装微信客户端");
                            }
                        } else {


                            toastShort("打赏成功");
                            mPayDialog.dismiss();

                        }

                    }

                    @Override
                    public void onFailure(int code, String data, String msg) {
                        super.onFailure(code, data, msg);

                    }
                });
            }
        });
        payForNavigationDialog = new PayDialog();
        // The amount comes from navigationCost, which is still 0.0 here, so the dialog shows "0.0"
        // until initData's cost request replaces it.
        payForNavigationDialog.setTitle("付费导航").setMoney(navigationCost + "").setVisible(false).setConfirmListener(new PayDialog.ConfirmListener() {
            @Override
            public void confirm(String pw) {
                // The type sent is the dialog's type plus one, added as numbers before the string
                // join, so type 2 goes out as "3". The unshifted value 2 still selects the WeChat
                // branch below.
                AppContext.getInstance().payForPhotoNavigation(naviPayId, payForNavigationDialog.getCurrentPayStype() + 1 + "", new BaseDataResponseHandler(PhotographyDeatailActivity.this) {
                    @Override
                    public void onSuccess(int code, String data, String msg) throws Exception {
                        super.onSuccess(code, data, msg);
                        if (payForNavigationDialog.getCurrentPayStype() == 2) {
                            if (CheckClientInstall.isWeixinInstalled(PhotographyDeatailActivity.this)) {
                                wxPay(data);
                            } else {
                                toastCenter("请安装微信客户端");
                            }
                        } else {
                            toastShort("解锁成功");
                            payForNavigationDialog.dismiss();
                            // Marks the block at the position saved when the pay dialog opened.
                            // PictureViewHolder's click listener holds this same object, so later
                            // taps on that picture open the map directly.
                            detailBeans.get(currenPayForNaviImgIndex).setIs_navigation(1);
                            OpenMapEntity openMapEntity = new OpenMapEntity();
                            openMapEntity.setLat(detailBeans.get(currenPayForNaviImgIndex).getLatitude());
                            openMapEntity.setLng(detailBeans.get(currenPayForNaviImgIndex).getLongitude());
                            if (!TextUtils.isEmpty(detailBeans.get(currenPayForNaviImgIndex).getThumb_url())) {
                                openMapEntity.setUrl(detailBeans.get(currenPayForNaviImgIndex).getThumb_url());
                            }

                            UIHelper.showOpenMapActivity(PhotographyDeatailActivity.this, openMapEntity);
                        }
                    }


                });
            }
        });
        // The content list gets a vertical linear layout; the comment list is given its adapter
        // later, in setCommentAdapter.
        contentAdapter = new Adapter(detailBeans, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        rlPhotographyDetailContent.setLayoutManager(layoutManager);
        rlPhotographyDetailContent.setNestedScrollingEnabled(true);
        rlPhotographyDetailContent.setHasFixedSize(true);
        rlPhotographyDetailContent.setAdapter(contentAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);//改善滑动卡顿
        rlPhotographyDetailTalk.setLayoutManager(linearLayoutManager);
        rlPhotographyDetailTalk.setNestedScrollingEnabled(true);
        ((SimpleItemAnimator) rlPhotographyDetailTalk.getItemAnimator()).setSupportsChangeAnimations(false);//去掉闪烁动画
        // Draws the more icon on the left of the right-side toolbar text. Tapping it opens the
        // post menu in onViewClicked.
        tbTvRight.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_more), null, null, null);
        // Pull-to-refresh is off and load-more waits for a pull. Page 0 is reloaded by getComments
        // after a post, not by a gesture.
        rf.setEnableAutoLoadMore(false);
        rf.setEnableRefresh(false);
        rf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request. getComments steps it back if that page
                // fails, so the next pull asks for the same page again.
                currentPage++;
                getComments(currentPage, false);
            }
        });
        rf.setNestedScrollingEnabled(true);
    }

    private void initData() {
        // This request runs alongside the detail request, so either may answer first; the
        // navigation dialog's amount is patched whenever this one arrives.
        AppContext.getInstance().getPhotoCost(new BaseDataResponseHandler(this){
            @Override
            public void onSuccess(int code, String data, String msg) throws Exception {
                super.onSuccess(code, data, msg);
                JSONObject jsonObject = JSON.parseObject(data);
                // Reads the navigation price as a double. A value of 2 becomes 2.0 and is shown as
                // "2.0" in the dialog and in the unlock prompt.
                navigationCost = jsonObject.getDoubleValue("navigation");
                payForNavigationDialog.setMoney(navigationCost + "");
            }
        });
        AppContext.getInstance().getPhotographyDetail(p_id, new BaseDataResponseHandler(PhotographyDeatailActivity.this){
            @Override
            public void onSuccess(int code, String data, String msg) throws Exception {
                super.onSuccess(code, data, msg);
                // The parsed bean is kept for the life of the screen and mutated in place by the
                // follow, comment and delete handlers.
                currentPhotography = JSON.parseObject(data, PhotographyDetailBean.class);
                tbTitleText.setText(currentPhotography.getTitle());
                tvPhotographyDetailTitle.setText(currentPhotography.getTitle());

                AppContext.getInstance().setImageViewPath(currentPhotography.getThumb_url(), ivPhotographyDetailHead);
                ivPhotographyDetailUsername.setText(currentPhotography.getNikename());
                //协会
                if (TextUtils.isEmpty(currentPhotography.getAssociation())) {
                    tvAssociation.setVisibility(View.GONE);
                } else {
                    tvAssociation.setText(currentPhotography.getAssociation());
                }
                //是否关注
                if (currentPhotography.getHas_follow().equals("0")) {
                    // Any has_follow value other than "0" counts as followed, here and in every
                    // other follow check.
                    btFollow.setSelected(false);
                } else {
                    btFollow.setSelected(true);
                }
                //地点
                if (TextUtils.isEmpty(currentPhotography.getMddname())) {
                    tvPhotographyDetailLocation.setVisibility(View.GONE);
                } else {
                    tvPhotographyDetailLocation.setText(currentPhotography.getMddname());
                }
                tvPhotographyDetailCreatetime.setText(currentPhotography.getAdd_time());
                tvPhotographyDetailBrowsenum.setText("浏览：" + currentPhotography.getBrows_num());
                tvPhotographyDetailTalknum.setText("评论：" + currentPhotography.getComm_num());
                ivPhotographyDetailAlltalknum.setText(currentPhotography.getComm_num() + "条评论");
                if (currentPhotography.getIs_apply().equals("0")) {
                    // is_apply "0" hides the member badge; any other value shows it.
                    ivIsMember.setVisibility(View.GONE);
                } else {
                    ivIsMember.setVisibility(View.VISIBLE);
                }
                ivTalkbarLikenum.setText(currentPhotography.getAll_praise() + "");
                ivTalkbarTalknub.setText(currentPhotography.getCollect_num() + "");
                if (currentPhotography.getHas_collect().equals("1")) {
                    // Only "1" selects the collect icon. isCollect is then read back from the
                    // icon, so the two start in step.
                    ivTalkbarTalk.setSelected(true);
                }
                isCollect = ivTalkbarTalk.isSelected();
                if (currentPhotography.getHas_praise().equals("1")) {
                    ivTalkbarLike.setSelected(true);
                } else {
                    ivTalkbarLike.setSelected(false);
                }
                // The author id is compared with the signed-in user's id as text. On one's own
                // post the follow button and its tv_follow label are hidden.
                if (currentPhotography.getAuthor().equals(UserUtils.getUserIdLone() + "")){
                    btFollow.setVisibility(View.GONE);
                }else {
                    btFollow.setVisibility(View.VISIBLE);
                }
                findViewById(R.id.tv_follow).setVisibility(btFollow.getVisibility());
                // isPraise is taken from the icon so the like toggle starts from the server's
                // state.
                isPraise = ivTalkbarLike.isSelected();
                // The contents are added to the list the adapter already holds;
                // notifyDataSetChanged then renders them and triggers picture binds that fill imgs
                // and infoList.
                detailBeans.addAll(currentPhotography.getContents());
                contentAdapter.notifyDataSetChanged();

                //从contents中找出第一个Text为分享内容，如果没有则使用默认的分享内容
                for (int i = 0; i < detailBeans.size(); i++) {

                    PhotographyContentBean bean = detailBeans.get(i);
                    if (!TextUtils.isEmpty(bean.getText())) {
                        shareContent = bean.getText();
                        break;
                    }
                }
                // If no block has text, the share_text string resource is used instead.
                if (TextUtils.isEmpty(shareContent)) {
                    shareContent = getString(R.string.share_text);
                }

                // The link popup and the first comment page start only here, because both read
                // currentPhotography and detailBeans.
                initPopupWindow();
                getComments(0, true);
            }

            @Override
            public void onFailure(int code, String data, String msg) {
                super.onFailure(code, data, msg);
                // Only code 600 closes the screen; any other failure leaves it open with whatever
                // it already shows.
                if (code == 600) {
                    finish();
                }
            }
        });
    }

    /**
     * Builds the comment adapter over comments and attaches it to the talk list. getComments calls
     * this only for the first load; later loads just notify the existing adapter.
     */
    private void setCommentAdapter() {

        commonAdapter = new CommonAdapter<Comment>(this, comments, R.layout.item_comment) {
            @Override
            public void convert(ViewHolder holder, final Comment comment) {

                ImageView head = holder.getView(R.id.iv_head);
                AppContext.getInstance().setImageViewPath(comment.getThumb_url(), head);
                holder.setText(R.id.tv_username, comment.getNikename());
                holder.setText(R.id.tv_date, comment.getAdd_time());
                holder.setText(R.id.tv_content, comment.getContent());
                holder.setText(R.id.tv_praise, comment.getPrise() + "");
                // is_prise 1 selects the praise label; any other value clears it, since rows are
                // recycled.
                if (comment.getIs_prise() == 1) {
                    holder.setSelected(R.id.tv_praise, true);
                } else {
                    holder.setSelected(R.id.tv_praise, false);
                }
                // tv_delete is always shown. On the viewer's own comments it is a delete action;
                // on others it becomes a reply label with its listener removed, because replying
                // goes through the row click below.
                holder.setVisible(R.id.tv_delete, true);
                // Ownership is checked by comparing the comment's user id with the signed-in user
                // id as numbers.
                if (comment.getC_user_id() == UserUtils.getUserIdLone()) {
                    holder.setText(R.id.tv_delete, "删除");
                    holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new AlertView(null, null, "取消", new String[]{"确认删除"}, null, PhotographyDeatailActivity.this, AlertView.Style.ActionSheet, new OnItemClickListener() {
                                @Override
                                public void onItemClick(Object o, int position) {
                                    if (position == 0) {
                                        // The comment id is sent as a string along with the
                                        // constant "1".
                                        AppContext.getInstance().deleteComment(comment.getComm_id() + "", "1", new BaseDataResponseHandler(PhotographyDeatailActivity.this){
                                            @Override
                                            public void onSuccess(int code, String data, String msg) throws Exception {
                                                super.onSuccess(code, data, msg);
                                                // The index is taken before removal.
                                                // notifyItemRemoved plus a range change from that
                                                // index to the end rebinds the rows that shifted, so
                                                // removing index 2 of 5 leaves 4 rows and rebinds
                                                // indexes 2 and 3.
                                                int i = comments.indexOf(comment);
                                                comments.remove(comment);
                                                notifyItemRemoved(i);
                                                notifyItemRangeChanged(i, comments.size() - i);
                                                // The header count is decremented locally rather
                                                // than reloaded.
                                                currentPhotography.setComm_num(currentPhotography.getComm_num() - 1);
                                                ivPhotographyDetailAlltalknum.setText(currentPhotography.getComm_num() + "条评论");
                                            }
                                        });
                                    }
                                }
                            }).show();
                        }
                    });
                } else {
                    holder.setText(R.id.tv_delete, "回复");
                    holder.getView(R.id.tv_delete).setOnClickListener(null);
                    holder.getView(R.id.tv_delete).setClickable(false);
                }
                TextView praise = holder.getView(R.id.tv_praise);
                praise.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The stored is_prise picks the action: 0 adds a praise, anything else
                        // removes one. The flag and count change only after the server succeeds.
                        if (comment.getIs_prise() == 0) {
                            AppContext.getInstance().addCommentPraise(comment.getComm_id() + "", new BaseDataResponseHandler(PhotographyDeatailActivity.this){
                                @Override
                                public void onSuccess(int code, String data, String msg) throws Exception {
                                    super.onSuccess(code, data, msg);
                                    comment.setIs_prise(1);
                                    comment.setPrise(comment.getPrise() + 1);
                                    // The row is found again by indexOf, because its position may
                                    // have shifted since it was bound.
                                    notifyItemChanged(comments.indexOf(comment));
                                }

                                @Override
                                public void onFailure(int code, String data, String msg) {
                                    super.onFailure(code, data, msg);
                                }
                            });
                        } else {
                            AppContext.getInstance().deleteCommentPraise(comment.getComm_id() + "", "1", new BaseDataResponseHandler(PhotographyDeatailActivity.this){
                                @Override
                                public void onSuccess(int code, String data, String msg) throws Exception {
                                    super.onSuccess(code, data, msg);
                                    comment.setIs_prise(0);
                                    comment.setPrise(comment.getPrise() - 1);
                                    notifyItemChanged(comments.indexOf(comment));
                                }
                            });
                        }
                    }
                });

                // Child replies get a new ChildCommentAdapter on every bind, built from the
                // comment, its count, the post id and the constant 1.
                RecyclerView rlChildData = holder.getView(R.id.lv_data);
                rlChildData.setLayoutManager(new LinearLayoutManager(PhotographyDeatailActivity.this));
                ChildCommentAdapter adapter = new ChildCommentAdapter(PhotographyDeatailActivity.this, comment, comment.getCount(), currentPhotography.getP_id() + "", 1);
                rlChildData.setAdapter(adapter);

                adapter.setCommentList(comment.getChild());

            }
        };
        // Tapping a row opens a reply dialog addressed to that comment's author.
        commonAdapter.setOnItemClickListener(new com.mcxtzhang.commonadapter.rv.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, final Object item, int position) {
                new CommentDialog("回复" + ((Comment) item).getNikename() + ":", new CommentDialog.SendListener() {
                    @Override
                    public void sendComment(String comment) {
                        BaseDataResponseHandler handler = new BaseDataResponseHandler(PhotographyDeatailActivity.this){
                            @Override
                            public void onSuccess(int code, String data, String msg) throws Exception {
                                super.onSuccess(code, data, msg);
                                toastCenter("发表成功");
                                getComments(0, false);
                            }
                        };
                        // Replies are grouped under a top-level comment. Replying to comment 42
                        // whose parent is 0 uses 42 as the parent; replying to comment 57 whose
                        // parent is 42 also uses 42, with 57 as the comment replied to.
                        int parent_comm_id = ((Comment) item).getParent_comm_id() == 0 ? ((Comment) item).getComm_id() : ((Comment) item).getParent_comm_id();
                        // Arguments in order: post id, text, parent comment id, replied-to user id
                        // and replied-to comment id. On success page 0 is reloaded.
                        AppContext.getInstance().addPhotographyComment(p_id, comment, parent_comm_id + "", ((Comment) item).getC_user_id() + "", ((Comment) item).getComm_id() + "", handler);
                    }
                }).show(getSupportFragmentManager(), "comment");
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object item, int position) {
                return false;
            }

        });
        rlPhotographyDetailTalk.setAdapter(commonAdapter);
    }

    /**
     * One ButterKnife handler serves all listed ids. Most branches read currentPhotography and so
     * need the detail to have loaded.
     */
    @OnClick({R.id.tb_leftButton, R.id.tb_tv_right, R.id.bt_follow, R.id.talk_bar_like, R.id.talk_bar_money, R.id.iv_photography_detail_head, R.id.talk_bar_talk, R.id.et_talkbar_talk, R.id.iv_talkbar_talk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_follow:
                // The follow state flips in the UI and in currentPhotography before the request is
                // sent. FocusEvent is posted only after the server succeeds.
                if (currentPhotography.getHas_follow().equals("0")) {
                    btFollow.setSelected(true);
                    currentPhotography.setHas_follow("1");

                    AppContext.getInstance().focusUser(currentPhotography.getAuthor(), new BaseDataResponseHandler(PhotographyDeatailActivity.this){
                        @Override
                        public void onSuccess(int code, String data, String msg) throws Exception {
                            super.onSuccess(code, data, msg);
                            EventBus.getDefault().post(new FocusEvent());
                        }
                    });
                } else {
                    btFollow.setSelected(false);
                    currentPhotography.setHas_follow("0");

                    AppContext.getInstance().deleteFocusUser(currentPhotography.getAuthor(), new BaseDataResponseHandler(PhotographyDeatailActivity.this){
                        @Override
                        public void onSuccess(int code, String data, String msg) throws Exception {
                            super.onSuccess(code, data, msg);
                            EventBus.getDefault().post(new FocusEvent());
                        }
                    });
                }
                // UpdateUIEntity is posted at once on every follow click, whatever the request's
                // outcome.
                EventBus.getDefault().post(new UpdateUIEntity("更新我的界面"));
                break;

            case R.id.et_talkbar_talk:
                // Opens the dialog for a new top-level comment on the post.
                new CommentDialog("写评论...", new CommentDialog.SendListener() {
                    @Override
                    public void sendComment(String comment) {
                        // For a top-level comment the parent and replied-to comment ids are "0"
                        // and the replied-to user is the post's author.
                        AppContext.getInstance().addPhotographyComment(p_id, comment, "0", currentPhotography.getAuthor(), "0", new BaseDataResponseHandler(PhotographyDeatailActivity.this){
                            @Override
                            public void onSuccess(int code, String data, String msg) throws Exception {
                                super.onSuccess(code, data, msg);
                                toastShort("发表成功");
                                // Hides the soft keyboard, using the comment entry view's window
                                // token.
                                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                inputManager.hideSoftInputFromWindow(etTalkbarTalk.getWindowToken(), 0);
                                // The count is bumped locally, then page 0 is reloaded, which
                                // clears and refills comments.
                                currentPhotography.setComm_num(currentPhotography.getComm_num() + 1);
                                ivPhotographyDetailAlltalknum.setText(currentPhotography.getComm_num() + "条评论");
                                getComments(0, false);
                            }

                            @Override
                            public void onFailure(int code, String data, String msg) {
                                super.onFailure(code, data, msg);
                            }
                        });

                    }
                }).show(getSupportFragmentManager(), "comment");
                break;
            case R.id.iv_photography_detail_head:
                UIHelper.showPhotographerZone(this, currentPhotography.getAuthor());
                break;
            case R.id.talk_bar_like:
                // isPraise flips first and the request follows its new value. Icon and count
                // change only on success, and onFailure flips isPraise back so the next tap
                // retries the same action.
                isPraise = !isPraise;
                if (isPraise) {
                    AppContext.getInstance().addPhotographyPraise(p_id, new BaseDataResponseHandler(PhotographyDeatailActivity.this){
                        @Override
                        public void onSuccess(int code, String data, String msg) throws Exception {
                            super.onSuccess(code, data, msg);
                            ivTalkbarLike.setSelected(isPraise);
                            // The count is read from the label, not from currentPhotography, so
                            // "12" becomes "13" on a like and "11" on an unlike.
                            int num = Integer.parseInt(ivTalkbarLikenum.getText().toString().trim());
                            num++;
                            ivTalkbarLikenum.setText(num + "");
                        }

                        @Override
                        public void onFailure(int code, String data, String msg) {
                            super.onFailure(code, data, msg);
                            isPraise = !isPraise;
                        }
                    });
                } else {
                    AppContext.getInstance().delPhotographyPraise(p_id, new BaseDataResponseHandler(PhotographyDeatailActivity.this){
                        @Override
                        public void onSuccess(int code, String data, String msg) throws Exception {
                            super.onSuccess(code, data, msg);
                            ivTalkbarLike.setSelected(isPraise);
                            int num = Integer.parseInt(ivTalkbarLikenum.getText().toString().trim());
                            num--;
                            ivTalkbarLikenum.setText(num + "");
                        }

                        @Override
                        public void onFailure(int code, String data, String msg) {
                            super.onFailure(code, data, msg);
                            isPraise = !isPraise;
                        }
                    });
                }

                break;
            case R.id.talk_bar_money:
                // Tips the post itself. The browser's pay button instead sets payId to a picture's
                // m_id before showing the same dialog.
                payId = p_id;
                mPayDialog.show(getSupportFragmentManager(), "pay_dialog");
                break;
            case R.id.iv_talkbar_talk:

                // A click on the collect icon itself does nothing here; collecting is handled by
                // the talk_bar_talk case.
                break;
            case R.id.talk_bar_talk:
                // Collect works like the like toggle, but the toast appears before the server
                // answers; the icon and count change only on success.
                isCollect = !isCollect;
                if (isCollect) {
                    toastCenter("收藏成功");
                    AppContext.getInstance().addPhotographyCollect(p_id, new BaseDataResponseHandler(PhotographyDeatailActivity.this){
                        @Override
                        public void onSuccess(int code, String data, String msg) throws Exception {
                            super.onSuccess(code, data, msg);
                            ivTalkbarTalk.setSelected(isCollect);
                            int num = Integer.parseInt(ivTalkbarTalknub.getText().toString().trim());
                            num++;
                            ivTalkbarTalknub.setText(num + "");
                        }

                        @Override
                        public void onFailure(int code, String data, String msg) {
                            super.onFailure(code, data, msg);
                            isCollect = !isCollect;
                        }
                    });
                } else {
                    toastCenter("取消收藏成功");
                    AppContext.getInstance().delPhotographyCollect(p_id, new BaseDataResponseHandler(PhotographyDeatailActivity.this){
                        @Override
                        public void onSuccess(int code, String data, String msg) throws Exception {
                            super.onSuccess(code, data, msg);
                            ivTalkbarTalk.setSelected(isCollect);
                            int num = Integer.parseInt(ivTalkbarTalknub.getText().toString().trim());
                            num--;
                            ivTalkbarTalknub.setText(num + "");
                        }

                        @Override
                        public void onFailure(int code, String data, String msg) {
                            super.onFailure(code, data, msg);
                            isCollect = !isCollect;
                        }
                    });
                }
                break;
            case R.id.tb_leftButton:
                finish();
                break;
            case R.id.tb_tv_right:
                // Only the author gets the edit, share and delete sheet; everyone else goes
                // straight to the share popup.
                if (currentPhotography.getAuthor().equals(UserUtils.getUserIdLone() + "")) {
                    new AlertView(null, null, "取消", new String[]{"删除"}, new String[]{"编辑", "分享"}, this, AlertView.Style.ActionSheet, new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            // The sheet lists 删除 first, so positions 1, 2 and 0 are edit, share
                            // and delete.
                            if (position == 1) {
                                // Converts each block for the editor. For blocks [text, picture
                                // labelled a and b, picture], the types are 1, 0, 0, the first
                                // picture gets two LabelBeans, and imgcount is 2.
                                List<FindBean> findBeans = new ArrayList<>();
                                int picNum = 0;
                                for (PhotographyContentBean bean : detailBeans) {
                                    FindBean content = new FindBean();
                                    // A block with an empty mid is sent as text (type 1); one with
                                    // a mid is sent as a picture (type 0) with its classify,
                                    // labels and thumb_url.
                                    if (TextUtils.isEmpty(bean.getMid())) {
                                        //文字
                                        content.setType(1);
                                        content.setLat(bean.getLatitude());
                                        content.setLng(bean.getLongitude());
                                        content.setCategory("");
                                        content.setFirst(0);
                                        content.setMid(bean.getMid());
                                        content.setContent(bean.getText());
                                    } else {
                                        //图片
                                        content.setType(0);
                                        content.setLat(bean.getLatitude());
                                        content.setLng(bean.getLongitude());
                                        content.setCategory(bean.getClassify());
                                        content.setFirst(0);
                                        content.setMid(bean.getMid());
                                        content.setContent(bean.getText());
                                        // Each label string becomes a LabelBean of type 1. A
                                        // picture block with a null labels array would throw here.
                                        for (int i = 0; i < bean.getLabels().length; i++) {
                                            LabelBean labelBean = new LabelBean();
                                            labelBean.setText(bean.getLabels()[i]);
                                            labelBean.setType(1);
                                            content.getLabelList().add(labelBean);
                                        }
                                        content.setImgURL(bean.getThumb_url());
                                        picNum++;
                                    }
                                    findBeans.add(content);
                                }
                                Intent intent = new Intent(PhotographyDeatailActivity.this, CreateFindActivity.class);
                                intent.putExtra("type", 1);
                                // The cast holds because findBeans is created as an ArrayList of
                                // FindBean.
                                intent.putParcelableArrayListExtra("contents", (ArrayList<? extends Parcelable>) findBeans);
                                intent.putExtra("imgcount", picNum);
                                intent.putExtra("title", currentPhotography.getTitle());
                                intent.putExtra("p_id", currentPhotography.getP_id() + "");
                                // When the editor returns with a result other than cancel,
                                // onActivityResult closes this screen.
                                startActivityForResult(intent, EDIT_FIND);
                            } else if (position == 2) {
                                //分享
                                shareType = 0;
                                showPopWindow();

                            } else if (position == 0) {
                                //删除
                                AppContext.getInstance().deletePhotography(currentPhotography.getP_id() + "", new BaseDataResponseHandler(PhotographyDeatailActivity.this){
                                    @Override
                                    public void onSuccess(int code, String data, String msg) throws Exception {
                                        super.onSuccess(code, data, msg);

                                        // After deletion, RefreshMsg is posted for other screens,
                                        // and the handler closes this one 500 ms later.
                                        toastShort("删除成功");
                                        EventBus.getDefault().post(new RefreshMsg());
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                finish();
                                            }
                                        }, 500);
                                    }
                                });
                            }
                        }
                    }).show();
                } else {
                    //分享
                    shareType = 0;
                    // For other users the menu icon opens the share popup built in
                    // initPopupWindow.
                    showPopWindow();
                }
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // When any dialog that uses this activity as its dismiss listener closes, every comment
        // row is rebound.
        commonAdapter.notifyDataSetChanged();
    }

    /**
     * Renders detailBeans as two kinds of row, chosen per position by whether the block has a
     * thumb_url.
     */
    class Adapter extends RecyclerView.Adapter {

        private List<PhotographyContentBean> contents;
        private Context context;

        public Adapter(List<PhotographyContentBean> contents, Context context) {
            this.contents = contents;
            this.context = context;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // View type 0 inflates the text layout and type 1 the picture layout, matching
            // getItemViewType.
            if (viewType == 0) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_preview_content, parent, false);
                return new ContentViewHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_preview_picture, parent, false);
                return new PictureViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            // Binding goes by the holder's class, so each holder fills only its own views.
            if (holder instanceof PictureViewHolder) {
                ((PictureViewHolder) holder).bindView(contents.get(position));
            } else if (holder instanceof ContentViewHolder) {
                ((ContentViewHolder) holder).bindView(contents.get(position));
            }
        }

        @Override
        public int getItemCount() {
            return contents.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The kind depends on thumb_url alone. A block with both text and a picture URL is a
            // picture row, and its text becomes the caption.
            if (TextUtils.isEmpty(contents.get(position).getThumb_url())) {
                return 0;
            } else {
                return 1;
            }
        }

        /**
         * Text block row: it shows the text, plus a free navigation link when the block has
         * coordinates.
         */
        class ContentViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_content)
            TextView tvContent;
            @BindView(R.id.tv_navigation)
            TextView tvNavigation;

            ContentViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            void bindView(final PhotographyContentBean content) {

                // The link shows only when both coordinates are non-zero. A block at latitude 0
                // and longitude 116 hides it, the same as a block with no location.
                if (content.getLongitude() != 0 && content.getLatitude() != 0) {
                    tvNavigation.setVisibility(View.VISIBLE);
                } else {
                    tvNavigation.setVisibility(View.GONE);
                }
                tvNavigation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The click checks the coordinates again and shows a toast if either one
                        // is zero.
                        if (content.getLatitude() != 0 && content.getLongitude() != 0) {
                            OpenMapEntity openMapEntity = new OpenMapEntity();
                            openMapEntity.setLat(content.getLatitude());
                            openMapEntity.setLng(content.getLongitude());
                            if (!TextUtils.isEmpty(content.getThumb_url())) {
                                openMapEntity.setUrl(content.getThumb_url());
                            }
                            UIHelper.showOpenMapActivity(PhotographyDeatailActivity.this, openMapEntity);
                        } else {
                            Toast.makeText(tvNavigation.getContext(), "暂无定位信息", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                tvContent.setText(content.getText());
            }
        }

        /**
         * Picture block row: cover, caption, shooting time, and navigation that may need to be
         * unlocked first.
         */
        class PictureViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_cover)
            RoundImageView ivCover;
            @BindView(R.id.tv_dis)
            TextView tvDis;
            @BindView(R.id.tv_date)
            TextView tvDate;
            @BindView(R.id.tv_navigation)
            TextView tvNavigation;

            PictureViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            void bindView(final PhotographyContentBean content) {
                // The cover loads through AppContext's image helper on every bind.
                AppContext.getInstance().setImageViewPath(content.getThumb_url(), ivCover);
                // imgs and infoList grow together, one entry per picture on its first bind, and the
                // image browser reads both by the same index.
                boolean firstBind = !imgs.contains(content.getThumb_url());
                if (firstBind) imgs.add(content.getThumb_url());
                // A fresh ImageBean is built on every bind but only the first one per URL is kept,
                // so rebinds do not refresh infoList from content.
                ImageBean imageBean = new ImageBean();
                imageBean.setComm_num(content.getComm_num());
                imageBean.setShare_num(content.getShare_num());
                imageBean.setPraise_num(content.getPraise_num());
                imageBean.setThumb_url(content.getThumb_url());
                imageBean.setIsShow(0);
                // m_id is parsed from mid as an int, so a picture block whose mid is not a decimal
                // integer makes this bind throw NumberFormatException.
                imageBean.setM_id(Integer.parseInt(content.getMid()));
                imageBean.setHas_praise(content.getHas_praise());
                imageBean.setHas_collect(content.getHas_collect());
                imageBean.setContent(content.getText());
                // Every picture is credited to the post's author, whose id the browser's follow
                // button then uses.
                imageBean.setUser_id(currentPhotography.getAuthor());
                if (firstBind) infoList.add(imageBean);
                if (TextUtils.isEmpty(content.getText())) {
                    tvDis.setVisibility(View.GONE);
                } else {
                    tvDis.setVisibility(View.VISIBLE);
                    // Turns literal backslash-n pairs in the text into real line breaks, so "a\nb"
                    // as typed characters shows as two lines.
                    tvDis.setText(content.getText().replace("\\n", "\n"));
                }
                // An empty taketime hides the date view; otherwise the date is shown as given.
                if (TextUtils.isEmpty(content.getTaketime())) {
                    tvDate.setVisibility(View.GONE);
                } else {
                    tvDate.setText(content.getTaketime());
                    tvDate.setVisibility(View.VISIBLE);
                }
                // Same zero-coordinate rule as text rows: both latitude and longitude must be
                // non-zero for the link to show.
                if (content.getLongitude() != 0 && content.getLatitude() != 0) {
                    tvNavigation.setVisibility(View.VISIBLE);
                } else {
                    tvNavigation.setVisibility(View.GONE);
                }
                tvNavigation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // is_navigation 1 means the block is already unlocked, so the map opens
                        // without a request.
                        if(content.getIs_navigation() == 1){
                            OpenMapEntity openMapEntity = new OpenMapEntity();
                            openMapEntity.setLat(content.getLatitude());
                            openMapEntity.setLng(content.getLongitude());
                            if (!TextUtils.isEmpty(content.getThumb_url())) {
                                openMapEntity.setUrl(content.getThumb_url());
                            }
                            UIHelper.showOpenMapActivity(PhotographyDeatailActivity.this, openMapEntity);
                        }else{
                            // Tries an unlock with type "1" first. Success marks the block and
                            // opens the map; failure offers paid navigation priced at
                            // navigationCost.
                            AppContext.getInstance().payForPhotoNavigation(content.getMid() + "", "1", new BaseDataResponseHandler(PhotographyDeatailActivity.this){
                                @Override
                                public void onSuccess(int code, String data, String msg) throws Exception {
                                    super.onSuccess(code, data, msg);
                                    toastShort("解锁成功");
                                    content.setIs_navigation(1);
                                    OpenMapEntity openMapEntity = new OpenMapEntity();
                                    openMapEntity.setLat(content.getLatitude());
                                    openMapEntity.setLng(content.getLongitude());
                                    if (!TextUtils.isEmpty(content.getThumb_url())) {
                                        openMapEntity.setUrl(content.getThumb_url());
                                    }
                                    UIHelper.showOpenMapActivity(PhotographyDeatailActivity.this, openMapEntity);
                                }
                                @Override
                                public void onFailure(int code, String data, String msg) {
                                    super.onFailure(code, data, msg);
                                    final ConfirmDialog confirmDialog = new ConfirmDialog(PhotographyDeatailActivity.this, R.style.MyDialogTheme);
                                    confirmDialog.setMsg("免费导航次数已用完\n本次导航需要对作者付费" + navigationCost + "元");
                                    confirmDialog.setRightButton("去支付", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The dialog is shown first and then told which block
                                            // it is for. These values are read only when a payment
                                            // succeeds, which cannot happen before the user
                                            // confirms.
                                            payForNavigationDialog.show(getSupportFragmentManager(), "PAY_DIALOG");
                                            naviPayId = content.getMid();
                                            // The adapter position doubles as the detailBeans
                                            // index, because the adapter lists detailBeans
                                            // directly.
                                            currenPayForNaviImgIndex = getAdapterPosition();
                                            confirmDialog.dismiss();
                                        }
                                    });
                                    confirmDialog.setLeftButton("取消", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            confirmDialog.dismiss();
                                        }
                                    });
                                    confirmDialog.show();
                                }
                            });
                        }

                    }
                });
                // Opens the browser at this picture's index in imgs, which is also its infoList
                // index, passing the cover view to the browser's show call.
                ivCover.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        //触发底部查看图片详情
                        showImageDetail(imgs.indexOf(content.getThumb_url()), PictureViewHolder.this.ivCover);
                    }
                });
            }
        }
    }

    /**
     * Loads one page of post comments. needToSetAdapter must be true only on the first call, which
     * creates the adapter; later calls notify the existing one.
     */
    private void getComments(final int page, final boolean needToSetAdapter) {
        AppContext.getInstance().getPhotographyComment(p_id, page + "", new BaseDataResponseHandler(PhotographyDeatailActivity.this){
            @Override
            public void onSuccess(int code, String data, String msg) throws Exception {
                super.onSuccess(code, data, msg);
                // Page 0 replaces the list and resets paging, so load-more works again after a new
                // comment is posted.
                if (page == 0) {
                    comments.clear();
                    currentPage = 0;
                    rf.setNoMoreData(false);
                } else {
                    // For later pages, a two-character body (the empty JSON array) ends paging and
                    // stops further load-more pulls.
                    if (data.length() == 2) {
                        rf.finishLoadMoreWithNoMoreData();
                    } else {
                        rf.finishLoadMore(true);
                    }
                }
                // The parsed page is appended; on page 0 this follows the clear above, so the list
                // holds just that page.
                comments.addAll(JSON.parseArray(data, Comment.class));
                if (needToSetAdapter) {
                    setCommentAdapter();
                } else {
                    commonAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int code, String data, String msg) {
                super.onFailure(code, data, msg);
                // A failed later page steps currentPage back, so the next pull asks for the same
                // page; a failed page 0 changes nothing.
                if (page != 0) {
                    currentPage--;
                    rf.finishLoadMore(false);
                }
            }
        });
    }

    /**
     * Opens the full-screen image browser over imgs at index. Its overlay, built from
     * activity_browse_photo, shows the author, the caption and like, comment, share, tip, follow
     * and comment-entry controls for the current picture.
     */
    private void showImageDetail(int index, View view) {
        currentPosition = index;
        View shadeView = LayoutInflater.from(this).inflate(R.layout.activity_browse_photo, null);
        final RelativeLayout rlTitle = shadeView.findViewById(R.id.rl_title);
        CircleImageView iv_head = shadeView.findViewById(R.id.iv_head);
        TextView tv_username = shadeView.findViewById(R.id.tv_username);
        ImageView iv_close = shadeView.findViewById(R.id.iv_close);
        final ImageView iv_focus = shadeView.findViewById(R.id.iv_focus);
        final TextView tvDis = shadeView.findViewById(R.id.tv_dis);

        RelativeLayout rlBottom = shadeView.findViewById(R.id.rl_bottom);
        final TextView ed_comments = shadeView.findViewById(R.id.ed_comments);
        final TextView tv_great = shadeView.findViewById(R.id.tv_great);
        final TextView tv_talk = shadeView.findViewById(R.id.tv_talk);
        final TextView tv_share = shadeView.findViewById(R.id.tv_share);
        final TextView tv_pay = shadeView.findViewById(R.id.tv_pay);
        TextView tv_more_picture_info = shadeView.findViewById(R.id.tv_more_picture_info);

        // The overlay reads infoList at the same index as imgs, relying on the two lists being
        // filled in step.
        final ImageBean item = infoList.get(index);

        tvDis.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(item.getContent())) {
            // The caption is position/total followed by the content, or by the post title when the
            // content is empty. The first of three pictures with no content reads "1/3 " then the
            // title.
            tvDis.setText((imgs.indexOf(item.getThumb_url()) + 1) + "/" + imgs.size() + " " + currentPhotography.getTitle());
        } else {
            tvDis.setText((imgs.indexOf(item.getThumb_url()) + 1) + "/" + imgs.size() + "  " + item.getContent());
        }
        // The ellipsis check waits for a posted runnable because a TextView has no Layout until it
        // has been measured.
        tvDis.post(new Runnable() {
            @Override
            public void run() {
                // If the second line, index 1, is not ellipsized, the caption fits and the expand
                // arrow is removed.
                if (tvDis.getLayout().getEllipsisCount(1) == 0) {
                    tvDis.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
            }
        });

        // The follow icon starts from the post's follow flag, which the bottom-bar follow button
        // also changes.
        if (currentPhotography.getHas_follow().equals("0")) {
            iv_focus.setSelected(false);
        } else {
            iv_focus.setSelected(true);
        }
        tv_great.setText(item.getPraise_num() + "");
        tv_talk.setText(item.getComm_num() + "");
        tv_share.setText(item.getShare_num() + "");

        AppContext.getInstance().setImageViewPath(currentPhotography.getThumb_url(), iv_head);
        tv_username.setText(currentPhotography.getNikename());

        if (item.getHas_praise().equals("0")) {
            tv_great.setSelected(false);
        } else {
            tv_great.setSelected(true);
        }

        // The browser gets imgs as its list and the shade view as its overlay. The listeners below
        // update that overlay as the user interacts.
        MNImageBrowser.with(this)
                .setCurrentPosition(index)
                .setImageEngine(new GlideImageEngine())
                .setImageList((ArrayList<String>) imgs)
                .setIndicatorHide(true)
                .setCustomShadeView(shadeView)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(FragmentActivity activity, ImageView view, int index, String data) {
                        // Tapping an image hides or shows the title bar, bottom bar and caption
                        // together.
                        if (rlTitle.getVisibility() == View.VISIBLE) {
                            rlTitle.setVisibility(View.GONE);
                            rlBottom.setVisibility(View.GONE);
                            tvDis.setVisibility(View.GONE);
                        } else {
                            rlTitle.setVisibility(View.VISIBLE);
                            rlBottom.setVisibility(View.VISIBLE);
                            tvDis.setVisibility(View.VISIBLE);
                        }
                    }
                })
                .setOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageSelected(int index) {
                        final ImageBean item = infoList.get(index);
                        tvDis.setMaxLines(2);
                        tvDis.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_combined_up), null);
                        // The previous page's caption is marked collapsed before currentPosition
                        // moves to the new page. Updating currentPosition first would reset the
                        // wrong picture.
                        infoList.get(currentPosition).setIsShow(0);
                        tvDis.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(item.getContent())) {
                            tvDis.setText((imgs.indexOf(item.getThumb_url()) + 1) + "/" + imgs.size() + " " + currentPhotography.getTitle());
                        } else {
                            tvDis.setText((imgs.indexOf(item.getThumb_url()) + 1) + "/" + imgs.size() + "  " + item.getContent());
                        }
                        if (tvDis.getLayout().getEllipsisCount(1) == 0) {
                            tvDis.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        }
                        tv_great.setText(item.getPraise_num() + "");
                        tv_talk.setText(item.getComm_num() + "");
                        tv_share.setText(item.getShare_num() + "");
                        if (item.getHas_praise().equals("0")) {
                            tv_great.setSelected(false);
                        } else {
                            tv_great.setSelected(true);
                        }
                        // currentPosition is updated last, after the old page has been reset and
                        // the new page's data shown.
                        currentPosition = index;

                    }
                })
                .setOnUpPullListener(new OnUpPullListener() {
                    @Override
                    public void onUpPull() {
                        // Pulling up opens ImageInfoActivity for the current picture, started from
                        // the browser's own activity so it opens above the browser.
                        Intent intent = new Intent(MNImageBrowser.getCurrentActivity(), ImageInfoActivity.class);
                        intent.putExtra("m_id", infoList.get(currentPosition).getM_id() + "");
                        MNImageBrowser.getCurrentActivity().startActivity(intent);
                        MNImageBrowser.getCurrentActivity().overridePendingTransition(R.anim.actionsheet_in, R.anim.activity_stay);
                    }
                })
                .setFullScreenMode(false)
                .show(view);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MNImageBrowser.finishImageBrowser();
            }
        });
        iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIHelper.showPhotographerZone(PhotographyDeatailActivity.this, currentPhotography.getAuthor());
            }
        });
        tv_talk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PhotographyDeatailActivity.this, ImageCommentActivity.class);
                intent.putExtra("image_id", infoList.get(currentPosition).getM_id() + "");
                startActivity(intent);
            }
        });
        // Likes in the browser are optimistic. The flag and count change at once, and the
        // request's result is not checked.
        tv_great.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final ImageBean item = infoList.get(currentPosition);
                if (item.getHas_praise().equals("0")) {
                    item.setHas_praise("1");
                    item.setPraise_num(item.getPraise_num() + 1);
                    tv_great.setText(item.getPraise_num() + "");
                    tv_great.setSelected(true);
                    AppContext.getInstance().addPhotoPraise(item.getM_id() + "", new BaseDataResponseHandler(PhotographyDeatailActivity.this));
                } else {
                    item.setHas_praise("0");
                    tv_great.setSelected(false);
                    item.setPraise_num(item.getPraise_num() - 1);
                    tv_great.setText(item.getPraise_num() + "");
                    AppContext.getInstance().deletePhotoPraise(item.getM_id() + "", new BaseDataResponseHandler(PhotographyDeatailActivity.this));
                }
            }
        });
        // Sharing from the browser renders a share card first; initPopupWindow2 shows its popup
        // only after rendering.
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initPopupWindow2();
            }
        });
        tvDis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isShow 0 means collapsed. A tap expands to unlimited lines when the second line
                // is ellipsized; otherwise it only drops the arrow. When isShow is 1, a tap
                // collapses back to two lines.
                if (infoList.get(currentPosition).getIsShow() == 0) {
                    if (tvDis.getLayout().getEllipsisCount(1) == 0) {
                        tvDis.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    } else {
                        infoList.get(currentPosition).setIsShow(1);
                        tvDis.setMaxLines(Integer.MAX_VALUE);
                        tvDis.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_combined_down), null);
                    }
                } else {
                    infoList.get(currentPosition).setIsShow(0);
                    tvDis.setMaxLines(2);
                    tvDis.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_combined_up), null);

                }
            }
        });
        tv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Points the shared tip dialog at this picture rather than the post.
                payId = infoList.get(currentPosition).getM_id() + "";
                // The dialog uses the browser activity's fragment manager, so it opens over the
                // browser.
                mPayDialog.show(MNImageBrowser.getCurrentActivity().getSupportFragmentManager(), "pay_dialog");
            }
        });
        iv_focus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Follows the picture's user_id, which is always the post's author, and updates
                // currentPhotography's flag that the bottom-bar follow button reads.
                ImageBean m_id = infoList.get(currentPosition);
                if (currentPhotography.getHas_follow().equals("0")) {
                    currentPhotography.setHas_follow("1");
                    iv_focus.setSelected(true);
                    AppContext.getInstance().focusUser(m_id.getUser_id(), new BaseDataResponseHandler(PhotographyDeatailActivity.this));
                } else {
                    currentPhotography.setHas_follow("0");
                    iv_focus.setSelected(false);
                    AppContext.getInstance().deleteFocusUser(m_id.getUser_id(), new BaseDataResponseHandler(PhotographyDeatailActivity.this));
                }
            }
        });
        ed_comments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new CommentDialog("写评论...", new CommentDialog.SendListener() {
                    @Override
                    public void sendComment(String comment) {
                        // Comments on the current picture with "0" for the parent, replied-to user
                        // and replied-to comment. On success the picture's comment count is bumped
                        // locally.
                        AppContext.getInstance().addPhotoComment(infoList.get(currentPosition).getM_id() + "", comment, "0", "0", "0", new BaseDataResponseHandler(PhotographyDeatailActivity.this){
                            @Override
                            public void onSuccess(int code, String data, String msg) throws Exception {
                                super.onSuccess(code, data, msg);
                                toastShort("发表成功");
                                infoList.get(currentPosition).setComm_num(infoList.get(currentPosition).getComm_num() + 1);
                                tv_talk.setText(infoList.get(currentPosition).getComm_num() + "");
                            }
                        });

                    }
                }).show(MNImageBrowser.getCurrentActivity().getSupportFragmentManager(), "comment");
            }
        });
    }

    /**
     * Builds the link-share popup once the detail has loaded. showPopWindow needs it, which is why
     * initData calls this before any share can be chosen.
     */
    private void initPopupWindow() {
        // The first block with a picture URL becomes the share image and preview.
        for (PhotographyContentBean bean : detailBeans) {
            if (!TextUtils.isEmpty(bean.getThumb_url())) {
                firstImg = bean.getThumb_url();
                break;
            }
        }
        View popupWindow_view = LayoutInflater.from(this).inflate(R.layout.dialog_sheet_link, null);
        popupWindow = new PopupWindow(popupWindow_view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.SheetDialogAnimation);
        RelativeLayout rlCard = popupWindow_view.findViewById(R.id.rl_card);
        LinearLayout llLink = popupWindow_view.findViewById(R.id.ll_link);
        RoundImageView iv_main = popupWindow_view.findViewById(R.id.iv_main);
        TextView tv_title = popupWindow_view.findViewById(R.id.tv_title);
        ImageView iv_is_selected = popupWindow_view.findViewById(R.id.iv_is_selected);
        ImageView iv_is_selected_card = popupWindow_view.findViewById(R.id.iv_is_selected_card);
        ImageView iv_qq = popupWindow_view.findViewById(R.id.iv_qq);
        ImageView iv_wechat = popupWindow_view.findViewById(R.id.iv_wechat);
        ImageView iv_weibo = popupWindow_view.findViewById(R.id.iv_weibo);
        ImageView iv_wechat_moment = popupWindow_view.findViewById(R.id.iv_wechat_moment);
        ImageView iv_qq_zone = popupWindow_view.findViewById(R.id.iv_qq_zone);
        Button bt_cancle = popupWindow_view.findViewById(R.id.bt_cancle);

        rlCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rlCard.setSelected(true);
                iv_is_selected_card.setSelected(true);
                llLink.setSelected(false);
                iv_is_selected.setSelected(false);
            }
        });
        // The card option is hidden in this popup, so link sharing is the only choice.
        rlCard.setVisibility(View.GONE);
        llLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rlCard.setSelected(false);
                iv_is_selected_card.setSelected(false);
                llLink.setSelected(true);
                iv_is_selected.setSelected(true);
            }
        });
        // Link is selected by default. The platform buttons below share the link no matter what is
        // selected.
        llLink.setSelected(true);
        iv_is_selected.setSelected(true);
        bt_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        iv_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare(Wechat.NAME);
                // Each platform records one share of the post, with type "1" and the post id.
                AppContext.getInstance().addShareCounts(p_id, "1", new BaseDataResponseHandler(PhotographyDeatailActivity.this));
            }
        });
        iv_wechat_moment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare(WechatMoments.NAME);
                AppContext.getInstance().addShareCounts(p_id, "1", new BaseDataResponseHandler(PhotographyDeatailActivity.this));
            }
        });
        iv_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare(QQ.NAME);
                AppContext.getInstance().addShareCounts(p_id, "1", new BaseDataResponseHandler(PhotographyDeatailActivity.this));
            }
        });
        iv_qq_zone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare(QZone.NAME);
                AppContext.getInstance().addShareCounts(p_id, "1", new BaseDataResponseHandler(PhotographyDeatailActivity.this));
            }
        });
        iv_weibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare(SinaWeibo.NAME);
                AppContext.getInstance().addShareCounts(p_id, "1", new BaseDataResponseHandler(PhotographyDeatailActivity.this));

            }
        });
        AppContext.getInstance().setImageViewPath(firstImg, iv_main);
        if (!TextUtils.isEmpty(currentPhotography.getTitle())) {
            tv_title.setText(currentPhotography.getTitle());
        }
    }


    /**
     * Places the link popup at the bottom edge. A freshly inflated layout is passed only because
     * showAtLocation needs a parent view.
     */
    private void showPopWindow() {
        View rootview = LayoutInflater.from(this).inflate(R.layout.activity_photography_detail, null);
        popupWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);

    }

    /**
     * Shares the post as a web page. The parameters for each platform differ, and any name other
     * than the first four falls through to the Weibo branch.
     */
    private void showShare(String platform) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        // WeChat and Moments take the link through setUrl, while QQ and QZone take it through
        // setTitleUrl.
        if (platform.equals(Wechat.NAME)) {
            sp.setTitle(currentPhotography.getTitle());
            sp.setUrl(shareLink + currentPhotography.getP_id());
            sp.setText(shareContent);
            sp.setImageUrl(firstImg);
            Platform wchat = ShareSDK.getPlatform(Wechat.NAME);
            wchat.setPlatformActionListener(listener);
            wchat.share(sp);
        } else if (platform.equals(WechatMoments.NAME)) {
            sp.setTitle(currentPhotography.getTitle());
            sp.setUrl(shareLink + currentPhotography.getP_id());
            sp.setText(shareContent);
            sp.setImageUrl(firstImg);
            Platform pyq = ShareSDK.getPlatform(WechatMoments.NAME);
            pyq.setPlatformActionListener(listener);
            pyq.share(sp);
        } else if (platform.equals(QQ.NAME)) {
            sp.setTitle(currentPhotography.getTitle());
            sp.setTitleUrl(shareLink + currentPhotography.getP_id());
            sp.setText(shareContent);
            sp.setImageUrl(firstImg);
            Platform qq = ShareSDK.getPlatform(QQ.NAME);
            qq.setPlatformActionListener(listener);
            qq.share(sp);
        } else if (platform.equals(QZone.NAME)) {
            sp.setTitle(currentPhotography.getTitle());
            sp.setTitleUrl(shareLink + currentPhotography.getP_id());
            sp.setText(shareContent);
            sp.setImageUrl(firstImg);
            sp.setSite("千途");
            sp.setSiteUrl(shareLink + currentPhotography.getP_id());
            Platform zone = ShareSDK.getPlatform(QZone.NAME);
            zone.setPlatformActionListener(listener);
            zone.share(sp);
        } else {
            sp.setText(currentPhotography.getTitle() + " " + shareLink + currentPhotography.getP_id());
            sp.setImageUrl(firstImg);
            Platform sina = ShareSDK.getPlatform(SinaWeibo.NAME);
            sina.setPlatformActionListener(listener);
            sina.share(sp);
        }
        // The link popup is closed right after the share starts, and listener closes it again on
        // completion or cancel.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Shares a single image. type 0 treats path as a remote URL for setImageUrl; any other type
     * treats it as a local file for setImagePath.
     */
    private void showShare(String platform, String title, String path, int type) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_IMAGE);
        if (platform.equals(Wechat.NAME)) {
            sp.setTitle(title);
            if (type == 0) {
                sp.setImageUrl(path);
            } else {
                sp.setImagePath(path);
            }
            sp.setText(getString(R.string.share_text));
            Platform wchat = ShareSDK.getPlatform(Wechat.NAME);
            wchat.setPlatformActionListener(listener);
            wchat.share(sp);
        } else if (platform.equals(WechatMoments.NAME)) {
            sp.setTitle(title);
            if (type == 0) {
                sp.setImageUrl(path);
            } else {
                sp.setImagePath(path);
            }
            sp.setText(getString(R.string.share_text));
            Platform pyq = ShareSDK.getPlatform(WechatMoments.NAME);
            pyq.setPlatformActionListener(listener);
            pyq.share(sp);
        } else if (platform.equals(QQ.NAME)) {
            if (type == 0) {
                sp.setImageUrl(path);
            } else {
                sp.setImagePath(path);
            }
            Platform qq = ShareSDK.getPlatform(QQ.NAME);
            qq.setPlatformActionListener(listener);
            qq.share(sp);
        } else if (platform.equals(QZone.NAME)) {
            // QZone gets a fixed site name and site URL, and the title as its text.
            sp.setSite("千途");
            sp.setSiteUrl("http://www.club.example/");
            sp.setText(title);
            if (type == 0) {
                sp.setImageUrl(path);
            } else {
                sp.setImagePath(path);
            }
            Platform zone = ShareSDK.getPlatform(QZone.NAME);
            zone.setPlatformActionListener(listener);
            zone.share(sp);
        } else {
            sp.setText(getString(R.string.share_text));
            if (type == 0) {
                sp.setImageUrl(path);
            } else {
                sp.setImagePath(path);
            }
            Platform sina = ShareSDK.getPlatform(SinaWeibo.NAME);
            sina.setPlatformActionListener(listener);
            sina.share(sp);
        }
        // The browser's share popup is closed once the share has been handed to ShareSDK.
        if (popupWindow2 != null && popupWindow2.isShowing()) {
            popupWindow2.dismiss();
        }
    }


    /**
     * One listener serves both share paths. Completion closes any open share popup and shows a
     * toast; cancel closes them silently.
     */
    PlatformActionListener listener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            if (popupWindow2 != null && popupWindow2.isShowing()) {
                popupWindow2.dismiss();
            }
            toastShort("分享成功");
        }

        // Errors are ignored, so any share popup still showing stays open.
        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
        }

        @Override
        public void onCancel(Platform platform, int i) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            if (popupWindow2 != null && popupWindow2.isShowing()) {
                popupWindow2.dismiss();
            }
        }
    };


    /**
     * Builds the browser's share popup. It renders a share card (title, author, QR code of the
     * post link, current picture and author avatar) to a PNG and shows the popup only after that
     * file is saved.
     */
    private void initPopupWindow2() {
        // Inflated with the browser activity, which is on screen while this runs.
        View popupWindow_view = LayoutInflater.from(MNImageBrowser.getCurrentActivity()).inflate(R.layout.dialog_sheet_link, null, false);
        View shareCard = LayoutInflater.from(this).inflate(R.layout.share_card, null);
        TextView tv_title = shareCard.findViewById(R.id.tv_title);
        tv_title.setText(currentPhotography.getTitle());
        TextView tv_name = shareCard.findViewById(R.id.tv_name);
        tv_name.setText(currentPhotography.getNikename());
        // The QR code encodes the post's share link as a 60 dp square bitmap.
        Bitmap bitmap = BitmapUtils.createQRImage(shareLink + currentPhotography.getP_id(), DensityUtil.dip2px(this, 60), DensityUtil.dip2px(this, 60));
        ImageView iv_qr_code = shareCard.findViewById(R.id.iv_qr_code);
        iv_qr_code.setImageBitmap(bitmap);
        popupWindow2 = new PopupWindow(MNImageBrowser.getCurrentActivity());
        popupWindow2.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow2.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow2.setContentView(popupWindow_view);
        popupWindow2.setOutsideTouchable(true);
        popupWindow2.setTouchable(true);
        popupWindow2.setAnimationStyle(R.style.SheetDialogAnimation);
        RelativeLayout rlCard = popupWindow_view.findViewById(R.id.rl_card);
        LinearLayout llLink = popupWindow_view.findViewById(R.id.ll_link);
        RoundImageView iv_main = popupWindow_view.findViewById(R.id.iv_main);
        TextView tv_title2 = popupWindow_view.findViewById(R.id.tv_title);
        ImageView iv_is_selected = popupWindow_view.findViewById(R.id.iv_is_selected);
        ImageView iv_card = popupWindow_view.findViewById(R.id.iv_card);
        ImageView iv_is_selected_card = popupWindow_view.findViewById(R.id.iv_is_selected_card);
        ImageView iv_qq = popupWindow_view.findViewById(R.id.iv_qq);
        ImageView iv_wechat = popupWindow_view.findViewById(R.id.iv_wechat);
        ImageView iv_weibo = popupWindow_view.findViewById(R.id.iv_weibo);
        ImageView iv_wechat_moment = popupWindow_view.findViewById(R.id.iv_wechat_moment);
        ImageView iv_qq_zone = popupWindow_view.findViewById(R.id.iv_qq_zone);
        Button bt_cancle = popupWindow_view.findViewById(R.id.bt_cancle);

        rlCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rlCard.setSelected(true);
                iv_is_selected_card.setSelected(true);
                llLink.setSelected(false);
                iv_is_selected.setSelected(false);
            }
        });
        llLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rlCard.setSelected(false);
                iv_is_selected_card.setSelected(false);
                llLink.setSelected(true);
                iv_is_selected.setSelected(true);

            }
        });
        // Card is selected by default. Link mode shares the current picture's URL instead of the
        // rendered card.
        rlCard.setSelected(true);
        iv_is_selected_card.setSelected(true);

        bt_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow2.dismiss();
            }
        });
        // Previews the saved card file. shareCardName is set before the popup appears, so it names
        // the current card.
        iv_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                UIHelper.showShareCardPreviewActivity(PhotographyDeatailActivity.this, shareCardName);
            }
        });

        iv_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection decides the payload: the picture URL with type 0, or the saved
                // card under FILE_PATH with type 1.
                if (llLink.isSelected()) {
                    showShare(Wechat.NAME, currentPhotography.getTitle(), imgs.get(currentPosition), 0);
                } else if (rlCard.isSelected()) {
                    showShare(Wechat.NAME, currentPhotography.getTitle(), AppContext.FILE_PATH + "/" + shareCardName, 1);
                }
                // Records one share of the current picture, with type "2" and its m_id.
                AppContext.getInstance().addShareCounts(infoList.get(currentPosition).getM_id() + "", "2", new BaseDataResponseHandler(PhotographyDeatailActivity.this));
            }
        });
        iv_wechat_moment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (llLink.isSelected()) {
                    showShare(WechatMoments.NAME, currentPhotography.getTitle(), imgs.get(currentPosition), 0);
                } else if (rlCard.isSelected()) {
                    showShare(WechatMoments.NAME, currentPhotography.getTitle(), AppContext.FILE_PATH + "/" + shareCardName, 1);
                }
                AppContext.getInstance().addShareCounts(infoList.get(currentPosition).getM_id() + "", "2", new BaseDataResponseHandler(PhotographyDeatailActivity.this));
            }
        });
        iv_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (llLink.isSelected()) {
                    showShare(QQ.NAME, currentPhotography.getTitle(), imgs.get(currentPosition), 0);
                } else if (rlCard.isSelected()) {
                    showShare(QQ.NAME, currentPhotography.getTitle(), AppContext.FILE_PATH + "/" + shareCardName, 1);
                }
                AppContext.getInstance().addShareCounts(infoList.get(currentPosition).getM_id() + "", "2", new BaseDataResponseHandler(PhotographyDeatailActivity.this));
            }
        });
        iv_qq_zone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (llLink.isSelected()) {
                    showShare(QZone.NAME, currentPhotography.getTitle(), imgs.get(currentPosition), 0);
                } else if (rlCard.isSelected()) {
                    showShare(QZone.NAME, currentPhotography.getTitle(), AppContext.FILE_PATH + "/" + shareCardName, 1);
                }
                AppContext.getInstance().addShareCounts(infoList.get(currentPosition).getM_id() + "", "2", new BaseDataResponseHandler(PhotographyDeatailActivity.this));
            }
        });
        iv_weibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (llLink.isSelected()) {
                    showShare(SinaWeibo.NAME, currentPhotography.getTitle(), imgs.get(currentPosition), 0);
                } else if (rlCard.isSelected()) {
                    showShare(SinaWeibo.NAME, currentPhotography.getTitle(), AppContext.FILE_PATH + "/" + shareCardName, 1);
                }
                AppContext.getInstance().addShareCounts(infoList.get(currentPosition).getM_id() + "", "2", new BaseDataResponseHandler(PhotographyDeatailActivity.this));
            }
        });

        AppContext.getInstance().setImageViewPath(imgs.get(currentPosition), iv_main);
        tv_title2.setText(currentPhotography.getTitle());
        // The picture and then the author avatar load one after the other. If either load fails,
        // no card is rendered and the popup is never shown.
        GlideApp.with(this).asBitmap().load(imgs.get(currentPosition)).listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                ImageView iv_cover = shareCard.findViewById(R.id.iv_cover);
                iv_cover.setImageBitmap(resource);
                GlideApp.with(PhotographyDeatailActivity.this).asBitmap().load(currentPhotography.getThumb_url()).listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        ImageView iv_head = shareCard.findViewById(R.id.iv_head);
                        iv_head.setImageBitmap(resource);
                        // Renders the card view at device width by 320 dp, saves it under a new
                        // timestamp name and shows it as the card thumbnail.
                        Bitmap bitmap = BitmapUtils.createBitmap3(shareCard, AppContext.getInstance().getDeviceWidth(), DensityUtil.dip2px(PhotographyDeatailActivity.this, 320));
                        shareCardName = System.currentTimeMillis() + ".png";
                        BitmapUtils.saveBitmap(bitmap, shareCardName);
                        GlideApp.with(PhotographyDeatailActivity.this).load(bitmap).into(iv_card);
                        showPopWindow2();
                        return true;
                    }
                }).preload();
                return true;
            }
        }).preload();
    }

    /**
     * Places the browser's share popup at the bottom edge, passing a freshly inflated browser
     * layout only as the parent view.
     */
    private void showPopWindow2() {
        View rootview = LayoutInflater.from(this).inflate(R.layout.activity_browse_photo, null);
        popupWindow2.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);

    }


    /**
     * Unregisters from EventBus, matching the registration in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives payment results as String events on the main thread; strings other than the two
     * compared here are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccessed(String s) {
        if (s.equals("微信支付成功")) {
            toastShort("支付成功");
            // Closes the tip dialog if it is open. The same event can also complete a navigation
            // payment below.
            if (mPayDialog.getDialog() != null && mPayDialog.getDialog().isShowing()) {
                mPayDialog.dismiss();
            }
            // The map opens only if the navigation pay dialog is still showing, which is how this
            // event is told apart from a tip payment.
            if (payForNavigationDialog.getDialog() != null && payForNavigationDialog.getDialog().isShowing()) {
                payForNavigationDialog.dismiss();
                detailBeans.get(currenPayForNaviImgIndex).setIs_navigation(1);
                OpenMapEntity openMapEntity = new OpenMapEntity();
                openMapEntity.setLat(detailBeans.get(currenPayForNaviImgIndex).getLatitude());
                openMapEntity.setLng(detailBeans.get(currenPayForNaviImgIndex).getLongitude());
                if (!TextUtils.isEmpty(detailBeans.get(currenPayForNaviImgIndex).getThumb_url())) {
                    openMapEntity.setUrl(detailBeans.get(currenPayForNaviImgIndex).getThumb_url());
                }
                UIHelper.showOpenMapActivity(PhotographyDeatailActivity.this, openMapEntity);

            }
        } else if (s.equals("微信支付失败")) {
            // A failed payment closes whichever of the two dialogs is open.
            toastShort("支付失败请重试");
            if (mPayDialog.getDialog() != null && mPayDialog.getDialog().isShowing()) {
                mPayDialog.dismiss();
            }
            if (payForNavigationDialog.getDialog() != null && payForNavigationDialog.getDialog().isShowing()) {
                payForNavigationDialog.dismiss();
            }
        }
    }

    /**
     * Sends a WeChat pay request built from the server's JSON. The result comes back later as an
     * EventBus string.
     */
    private void wxPay(String data) {


        // An empty body shows a failure toast and skips WeChat entirely.
        if (TextUtils.isEmpty(data)) {
            toastShort("支付失败");
            return;
        }
        WxPayEntity wxpay = JSON.parseObject(data, WxPayEntity.class);
        PayReq request = new PayReq();
        request.appId = wxpay.getAppid();
        request.partnerId = wxpay.getPartnerid();
        request.prepayId = wxpay.getPrepayid();
        request.nonceStr = wxpay.getNoncestr();
        // The timestamp is turned into a string for the request field.
        request.timeStamp = wxpay.getTimestamp() + "";
        request.packageValue = wxpay.getPackageX();
        request.sign = wxpay.getSign();

        // The request goes through the app-wide WeChat API object held in AppContext.
        AppContext.wxApi.sendReq(request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor leaves this screen open; any other result for EDIT_FIND closes it.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        switch (requestCode) {
            case EDIT_FIND:
                finish();
                break;
        }
    }
}
