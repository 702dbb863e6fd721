/*
 * Shows another user's profile: a collapsing header with cover, avatar, counts and intro, and a
 * ViewPager of two tabs backed by a photo fragment and a travels fragment. setupView builds the
 * fragments, the adapter and the presenter. Every onResume asks the presenter for the profile,
 * which comes back through setData and fills the header, tab titles and follow button. Event-bus
 * messages either refetch the profile or patch the follow state in place. onNewIntent reuses the
 * screen for a different user by repointing the presenter and both fragment presenters at the new
 * id.
 */
package com.dorveza.wangxs.qiantu.minefragment.activity;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.adapter.BaseFragmentStateAdapter;
import com.dorveza.wangxs.qiantu.application.BaseNewActivity;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean;
import com.dorveza.wangxs.qiantu.bean.FocusBean;
import com.dorveza.wangxs.qiantu.bean.UserBean;
import com.dorveza.wangxs.qiantu.constants.CommonMethods;
import com.dorveza.wangxs.qiantu.constants.ShareMethods;
import com.dorveza.wangxs.qiantu.minefragment.fragment.OtherPhotoFragment;
import com.dorveza.wangxs.qiantu.minefragment.fragment.OtherTravelsFragment;
import com.dorveza.wangxs.qiantu.minefragment.presenter.OtherInfoContract;
import com.dorveza.wangxs.qiantu.minefragment.presenter.OtherInfoPresenter;
import com.dorveza.wangxs.qiantu.utils.DisplayUtil;
import com.dorveza.wangxs.qiantu.utils.ImageToolUtil;
import com.dorveza.wangxs.qiantu.utils.StatusBarUtils;
import com.dorveza.wangxs.qiantu.utils.TextUtil;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.dorveza.wangxs.qiantu.utils.WindowUtil;
import com.dorveza.wangxs.qiantu.utils.listener.IOnItemClickListener;
import com.dorveza.wangxs.qiantu.views.AlxTextView;
import com.dorveza.wangxs.qiantu.views.TextPopup;

import java.util.ArrayList;
import java.util.List;

public class OtherInfoActivity extends BaseNewActivity implements OtherInfoContract.IView, AppBarLayout.OnOffsetChangedListener {
    @BindView(R.id.ivCover)
    ImageView ivCover;
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.tvFansNum)
    TextView tvFansNum;
    @BindView(R.id.tvFollowNum)
    TextView tvFollowNum;
    @BindView(R.id.tvPraiseNum)
    TextView tvPraiseNum;
    @BindView(R.id.tvDes)
    TextView tvDes;
    @BindView(R.id.rlBlacklist)
    RelativeLayout rlBlacklist;
    @BindView(R.id.tvDelBlacklist)
    TextView tvDelBlacklist;
    @BindView(R.id.ivBackTitle)
    ImageView ivBackTitle;
    @BindView(R.id.tl_mine)
    TabLayout tlMine;
    @BindView(R.id.myappbar)
    AppBarLayout myappbar;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.ivVip)
    ImageView ivVip;
    @BindView(R.id.vp_mine)
    ViewPager vpMine;
    @BindView(R.id.tvNickNameTitle)
    TextView tvNickNameTitle;
    @BindView(R.id.tvFocus)
    TextView tvFocus;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ivHeadTitle)
    ImageView ivHeadTitle;
    @BindView(R.id.tvDes1)
    TextView tvDes1;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.iVbackBtn)
    ImageView iVbackBtn;
    @BindView(R.id.backTopView)
    View backTopView;
    /**
     * Created in setupView; onNewIntent reaches into their presenters, so both must exist before a
     * new intent arrives.
     */
    OtherPhotoFragment otherPhotoFragment;
    OtherTravelsFragment otherTravelsFragment;

    private BaseFragmentStateAdapter adapter;
    /**
     * Index 0 is the photo tab and index 1 the travels tab, matching the fragment order in
     * setupView. setData overwrites both entries in place with counts and then notifies the
     * adapter.
     */
    private String[] tabTitle = {"摄影", "游记"};
    /**
     * Latest profile delivered by setData; null until the first response, which is why the click
     * handlers and the popup return early on null.
     */
    private UserBean userBean;
    private OtherInfoPresenter presenter;

    //图片的高度
    private int ivCoverHeight;
    /**
     * True while the full intro (tvDes) is shown. It is kept across setData refreshes, so an
     * expanded intro stays expanded after a refetch.
     */
    boolean isClickMore = false;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String user_id = intent.getStringExtra("user_id");
        // Same user: the lists are left as they are. The header is not refetched here; it is
        // refreshed by onResume, which Android runs after onNewIntent when the activity comes back
        // to the front.
        if (presenter.userId.equals(user_id)) {
            return;
        } else {
            // Both fragment presenters are reloaded with the new id, so their lists switch to the
            // new user's photos and travels.
            presenter.userId = user_id;
            otherPhotoFragment.presenter.userId = user_id;
            otherPhotoFragment.presenter.httpPagerList(false);
            otherTravelsFragment.presenter.userId = user_id;
            otherTravelsFragment.presenter.httpPagerList(false);
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_other_info;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so follow, block or praise changes made on other screens show
        // here. The result arrives through setData.
        presenter.getOtherInfo();
    }

    @Override
    protected void setupView() {
        // The window draws behind a transparent status bar (flags and changeToTrans below).
        // backTopView, the toolbar margin and rlTitle's top padding each reserve the status-bar
        // height, so the content starts below it.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) backTopView.getLayoutParams();
        layoutParams.height = WindowUtil.getStatueHeight(this);
        backTopView.setLayoutParams(layoutParams);
        FrameLayout.LayoutParams toolParams = (FrameLayout.LayoutParams) toolbar.getLayoutParams();
        toolParams.setMargins(0, WindowUtil.getStatueHeight(this), 0, 0);
        toolbar.setLayoutParams(toolParams);
        rlTitle.setPadding(0, WindowUtil.getStatueHeight(this), 0, 0);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // 状态栏透明化
        StatusBarUtils.changeToTrans(this);
        // Scroll distance of 125dp, in pixels, past which the collapsed title bar starts to fade
        // in (see onOffsetChanged).
        ivCoverHeight = DisplayUtil.dip2px(125.0F);

        tlMine = findViewById(R.id.tl_mine);
        vpMine = findViewById(R.id.vp_mine);
        tlMine.setupWithViewPager(vpMine);
        List<Fragment> fragments = new ArrayList<Fragment>();
        otherPhotoFragment = new OtherPhotoFragment();
        otherTravelsFragment = new OtherTravelsFragment();
        // This order fixes the tab positions: photo first, travels second, matching tabTitle.
        fragments.add(otherPhotoFragment);
        fragments.add(otherTravelsFragment);
        adapter = new BaseFragmentStateAdapter(getSupportFragmentManager(), tabTitle, fragments);
        vpMine.setAdapter(adapter);
        myappbar.addOnOffsetChangedListener(this);

        initToolbar();
        // The presenter is created last. onResume calls getOtherInfo on it, so setupView must have
        // run before the first resume.
        presenter = new OtherInfoPresenter(this);
    }

    private void initToolbar() {
        toolbar.setNavigationIcon(R.drawable.icon_arrow_left_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        toolbar.inflateMenu(R.menu.mine_more_white);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Only action_edit is handled. Every item returns false.
                if (item.getItemId() == R.id.action_edit) {
                    showMore();
                }
                return false;
            }
        });
    }

    public void showMore() {
        // The whole menu, including report and block, is unavailable until the presenter has a
        // share URL.
        if (TextUtil.isEmpty(presenter.shareUrl)) {
            return;
        }
        TextPopup.getInstance(this, new String[]{"分享", "举报", "拉黑"}).setOnItemClickListener(new IOnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions follow the array above: 0 share, 1 report, 2 block.
                if (userBean == null) {
                    return;
                }
                switch (position) {
                    case 0:
                        //分享
                        CommWorksBean workBean = new CommWorksBean();
                        workBean.title = userBean.nickname;
                        workBean.nickname = userBean.nickname;
                        workBean.avatar = userBean.avatar;
                        // Uses the user's cover image, or a fixed fallback image when the cover is
                        // empty.
                        String shareImage = TextUtil.isEmpty(userBean.background_image) ? "http://app.share.example/static/web/res/images/img_my_empty.png" : userBean.background_image;
                        workBean.praise_num = userBean.praise_num;
                        workBean.fensi_num = userBean.fensi_num;
                        // Total works is the sum of both tab counts, e.g. 12 photos + 3 travels =
                        // 15.
                        workBean.works_num = userBean.shootCount + userBean.travelsCount;
                        workBean.introduce = userBean.introduce;
                        ShareMethods.initNewPopupWindow("0",false,OtherInfoActivity.this, workBean, shareImage, presenter.shareUrl, 5, 0);
                        break;
                    case 1:
                        //举报
                        CommonMethods.showReportPopup(OtherInfoActivity.this, "", "", userBean.id);
                        break;
                    case 2:
                        // Blocking goes through the presenter's getBlackListLimit rather than
                        // being applied here.
                        presenter.getBlackListLimit();
                        break;
                    default:
                        break;
                }
            }
        }).showPopupWindow();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset runs from 0 to -scrollRange as the header collapses. With ivCoverHeight =
        // 300px and scrollRange = 500px, an offset of 400 gives alpha (400-300)/(500-300) = 0.5,
        // and the bar is hidden at any offset of 300 or less. The float cast keeps the division
        // from truncating to 0.
        int offset = Math.abs(verticalOffset);
        int scrollRange = appBarLayout.getTotalScrollRange();  //最大滑动距离
        if (offset > ivCoverHeight) {
            float f = (offset - ivCoverHeight) / (scrollRange - (float) ivCoverHeight);
            rlTitle.setAlpha(f);
            rlTitle.setVisibility(View.VISIBLE);
        } else {
            rlTitle.setVisibility(View.GONE);
        }
    }

    /**
     * ivCover, ivHead and llPraiseNum are routed here but have no case, so clicking them does
     * nothing.
     */
    @OnClick({R.id.ivBackTitle, R.id.ivEditTitle, R.id.llPraiseNum, R.id.llFollowNum, R.id.tvFocus, R.id.llFansNum, R.id.tvDelBlacklist, R.id.iVbackBtn, R.id.tvMore, R.id.rlBlacklist, R.id.ivCover, R.id.ivHead})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iVbackBtn:
            case R.id.ivBackTitle:
                finish();
                break;
            case R.id.tvDelBlacklist:
                presenter.delBlacklist();
                break;
            case R.id.ivEditTitle:
                showMore();
                break;
            case R.id.llFansNum:
                //粉丝
                if (userBean == null) {
                    return;
                }
                UIHelper.showMyFansActivity(this, userBean.id);
                break;
            case R.id.llFollowNum:
                //关注
                if (userBean == null) {
                    return;
                }
                UIHelper.showOtherFocusUsersActivity(this, userBean.id);
                break;
            case R.id.tvFocus:
                if (userBean == null) {
                    return;
                }
                // The second argument is true when the user is not yet followed, so each tap
                // toggles. The new state comes back through the FOCUS event in onMessageEvent.
                CommonMethods.userFocus(this, userBean.id, userBean.isfollow == 0);
                break;
            case R.id.tvMore:
                // Toggles between the clipped intro (tvDes1) and the full one (tvDes). The button
                // reads "更多" while collapsed and "收起" while expanded.
                if (isClickMore) {
                    tvMore.setText("更多");
                    tvDes1.setVisibility(View.VISIBLE);
                    tvDes.setVisibility(View.GONE);
                } else {
                    tvMore.setText("收起");
                    tvDes1.setVisibility(View.GONE);
                    tvDes.setVisibility(View.VISIBLE);
                }
                isClickMore = !isClickMore;
                break;
            default:
                break;

        }
    }

    @Override
    public void setData(UserBean bean) {
        userBean = bean;
        // For a blocked user the blacklist layer is shown and the toolbar's back arrow is replaced
        // with a transparent drawable.
        rlBlacklist.setVisibility(userBean.is_black == 1 ? View.VISIBLE : View.GONE);
        if(userBean.is_black == 1){
            toolbar.setNavigationIcon(R.color.transparent);
        }else{
            toolbar.setNavigationIcon(R.drawable.icon_arrow_left_white);
        }
        if (TextUtils.isEmpty(userBean.background_image)) {
            ImageToolUtil.setRectImage(this, ivCover, R.drawable.otct_dft_img_bg);
        } else {
            ImageToolUtil.setRectImage(this, ivCover, userBean.background_image);
        }
        ImageToolUtil.setCircleImage(this, ivHead, userBean.avatar);
        ImageToolUtil.setCircleImage(this, ivHeadTitle, userBean.avatar);
        tvFollowNum.setText(userBean.getFollowNum());
        tvFansNum.setText(userBean.getFensiNum());
        tvPraiseNum.setText(userBean.getPraiseNum());
        tvNickName.setText(userBean.nickname);
        // Gender 0 gets the man icon and the selected state; any other value gets the woman icon
        // and an unselected name.
        tvNickName.setCompoundDrawablesWithIntrinsicBounds(0, 0, userBean.gender == 0 ? R.drawable.icon_gender_man : R.drawable.icon_gender_woman, 0);
        tvNickNameTitle.setText(userBean.nickname);
        if (userBean.gender == 0) {
            tvNickName.setSelected(true);
        } else {
            tvNickName.setSelected(false);
        }
        tvDes.setText(userBean.introduce);
        tvDes1.setText(userBean.introduce);
        // Measures the full intro at tvDes's width and compares the height it returns in
        // desBounds[1] with tvDes1's current height. If it is taller, the more/less toggle is
        // offered and the current isClickMore choice is reapplied; otherwise only the short view
        // shows.
        int[] desBounds = AlxTextView.measureTextViewHeight(tvDes, userBean.introduce, tvDes.getWidth(), 20);
        if (desBounds[1] > tvDes1.getHeight()) {
            tvMore.setVisibility(View.VISIBLE);
            if (isClickMore) {
                tvDes1.setVisibility(View.GONE);
                tvDes.setVisibility(View.VISIBLE);
            } else {
                tvDes1.setVisibility(View.VISIBLE);
                tvDes.setVisibility(View.GONE);
            }
        } else {
            tvMore.setVisibility(View.GONE);
            tvDes1.setVisibility(View.VISIBLE);
            tvDes.setVisibility(View.GONE);
        }
        // The follow button and title back arrow stay hidden until profile data has been applied
        // once.
        tvFocus.setVisibility(View.VISIBLE);
        ivBackTitle.setVisibility(View.VISIBLE);
        ivVip.setVisibility(userBean.is_contract == 1 ? View.VISIBLE : View.GONE);
        // A shootCount of 12 gives "摄影(12)". Both titles are rewritten on every refresh, so the
        // counts stay current.
        tabTitle[0] = "摄影(" + userBean.shootCount + ")";
        adapter.notifyDataSetChanged();
        tabTitle[1] = "游记(" + userBean.travelsCount + ")";
        adapter.notifyDataSetChanged();
        setFocus();
    }

    /**
     * Refreshes the follow button from isfollow: 1 shows "已关注" and a selected button, anything
     * else shows "关注". This runs after setData and after a matching FOCUS event.
     */
    public void setFocus() {
        if (userBean == null) {
            return;
        }
        tvFocus.setText(userBean.isfollow == 1 ? "已关注" : "关注");
        tvFocus.setSelected(userBean.isfollow == 1);
    }

    @Override
    public void onMessageEvent(FeedBackEvent event) {
        super.onMessageEvent(event);
        // Block and praise changes refetch the whole profile. A follow change only patches
        // isfollow, and only when the event's id matches the user shown here.
        switch (event.msg) {
            case FeedBackEvent.TO_BLACK:
                presenter.getOtherInfo();
                break;
            case FeedBackEvent.FOCUS:
                // For FOCUS events, event.data is taken to be a FocusBean.
                FocusBean focusBean = (FocusBean) event.data;
                if (userBean != null && userBean.id.equals(focusBean.id)) {
                    userBean.isfollow = focusBean.isFocus ? 1 : 0;
                    setFocus();
                }
                break;
            case FeedBackEvent.PRAISE:
                presenter.getOtherInfo();
                break;
        }
    }
}
