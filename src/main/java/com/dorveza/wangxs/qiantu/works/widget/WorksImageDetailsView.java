/*
 * Shows a full-screen viewer for a multi-image work: a ViewPager of zoomable PhotoViews, a title
 * bar, and a bottom panel that slides up to show the current image's description, location and
 * camera details fetched from the server. Data enters through setCommWorksBean, which fills the
 * pager and then, via setData and setImageDes, refreshes counters and per-page texts. Page
 * changes, vertical drags and the ivUp button drive the panel through pullBottom, which hands
 * repeated height steps to a Handler. The surrounding MNGestureView turns a downward swipe into a
 * fade and closes the host Activity. Clicks route to share, comment, praise, collect, follow,
 * navigation and profile actions, and a reward dialog plus an EventBus subscriber handle payment;
 * the context must be an Activity, since most paths cast it.
 */
package com.dorveza.wangxs.qiantu.works.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.adapter.ImagePagerAdapter;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.bean.CommUpBean;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean;
import com.dorveza.wangxs.qiantu.bean.WxPayEntity;
import com.dorveza.wangxs.qiantu.bean.main.CommImageBean;
import com.dorveza.wangxs.qiantu.constants.ClickEventsUmeng;
import com.dorveza.wangxs.qiantu.constants.CommonMethods;
import com.dorveza.wangxs.qiantu.constants.Constants;
import com.dorveza.wangxs.qiantu.constants.ShareMethods;
import com.dorveza.wangxs.qiantu.factory.data.BaseData;
import com.dorveza.wangxs.qiantu.factory.net.HttpApi;
import com.dorveza.wangxs.qiantu.factory.net.HttpObserver;
import com.dorveza.wangxs.qiantu.factory.net.MainService;
import com.dorveza.wangxs.qiantu.http.BaseDataResponseHandler;
import com.dorveza.wangxs.qiantu.utils.CheckClientInstall;
import com.dorveza.wangxs.qiantu.utils.DisplayUtil;
import com.dorveza.wangxs.qiantu.utils.ImageToolUtil;
import com.dorveza.wangxs.qiantu.utils.MapNaviUtils;
import com.dorveza.wangxs.qiantu.utils.RxUtils;
import com.dorveza.wangxs.qiantu.utils.TextUtil;
import com.dorveza.wangxs.qiantu.utils.ToastUtil;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.dorveza.wangxs.qiantu.utils.UserUtils;
import com.dorveza.wangxs.qiantu.utils.WindowUtil;
import com.dorveza.wangxs.qiantu.utils.listener.IOnClickListener;
import com.dorveza.wangxs.qiantu.views.MNGestureView;
import com.dorveza.wangxs.qiantu.views.PayDialog;
import com.dorveza.wangxs.qiantu.views.PraiseDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uk.co.senab.photoview.PhotoView;

// 作品页
public class WorksImageDetailsView extends LinearLayout implements View.OnClickListener {

    /**
     * Kept from the constructor and cast to Activity by nearly every action, so the view must be
     * inflated from an Activity.
     */
    private Context context;
    /**
     * Layout params of llBottom, captured once in init; showDes and setImageDes rewrite its height
     * and reapply the same object.
     */
    private RelativeLayout.LayoutParams params;
    /**
     * Raw screen Y recorded at ACTION_DOWN, the origin for measuring vertical drags in
     * onInterceptTouchEvent.
     */
    private float mDisplacementY;
    private ImagePagerAdapter imageAdapter;
    public TextView tvTitle;
    public TextView tvDes;
    private CommWorksBean commWorksBean;
    public TextView tvShare;
    public TextView tvComment;
    public TextView tvPraise;
    public TextView tvCollect;
    /**
     * Index into commWorksBean.content and allImages, kept in step with the pager's selected page.
     */
    private int currentPosition;
    private MNGestureView mnGestureView;
    public ImageView ivHead;
    public TextView tvUserName;
    private String mid = "";
    /**
     * True once camera info has been requested for the current raising of the panel; lowering
     * resets it, so each new raise fetches again.
     */
    private boolean has_camera = false;
    public TextView tvFocus;
    private PayDialog mPayDialog;
    private String payId;
    public LinearLayout llLocation;
    public TextView tvPosition;
    public TextView tvNavigation;
    /**
     * Image URLs in the same order as commWorksBean.content; feeds the pager adapter and gives
     * showMore the current image.
     */
    private List<String> allImages = new ArrayList<>();
    public TextView tvCameraDes, tv1, tv2, tv3, tv4, tv5, tv6;
    /**
     * Current panel height in pixels, kept by showDes between headHeight (collapsed) and maxHeight
     * (window height).
     */
    private int curBottomHeight;
    private int maxHeight = 0;
    private int headHeight = 0;
    public ImageView ivUp;
    public LinearLayout llBottom;
    public RelativeLayout rlBottom;
    /**
     * Direction the panel is heading: true from the moment a raise starts, false once a lowering
     * starts.
     */
    private boolean isShowingBottom = false;
    /**
     * True only while the panel sits at maxHeight, set and cleared by showDes.
     */
    private boolean hasShowCamera;
    /**
     * Set when the dismiss swipe is accepted; while true, vertical drags no longer move the panel,
     * until overSwipe clears it.
     */
    private boolean hasImageMove = false;
    /**
     * Latched from hasShowCamera in canSwipe so a gesture that began with the panel fully open
     * stays refused; cleared in overSwipe.
     */
    private boolean downShowCamera;
    private RelativeLayout rlBg;
    private LinearLayout llTitle;
    private ViewPager viewPager;
    /**
     * URL of the current image, set by setImageDes and sent with the camera info request.
     */
    private String curUrl;
    private String shareUrl;
    ImageView ivVip;
    /**
     * Chooses which dialog showMore opens: true after ivRight (share-and-report dialog), false
     * after tvShare (share popup).
     */
    boolean isMore;

    public WorksImageDetailsView(@NonNull Context context) {
        this(context, null);
    }

    public WorksImageDetailsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorksImageDetailsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Drives the panel animation on the looper of the thread that builds the view: what 0 lowers
     * by one DETAILS_MOVE_DISTANCE step and what 1 raises by one step. Each message reposts itself
     * until showDes has clamped the height to the end of its range, so one slide takes (maxHeight
     * - headHeight) / step messages, rounded up.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    showDes(false);
                    // Checked after showDes has clamped, so the loop stops on the message that
                    // lands exactly on headHeight.
                    if (curBottomHeight > headHeight) {
                        handler.sendEmptyMessage(0);
                    }
                    break;
                case 1:
                    showDes(true);
                    if (curBottomHeight < maxHeight) {
                        handler.sendEmptyMessage(1);
                    }
                    break;
            }

        }
    };

    /**
     * Inflates the layout into this LinearLayout and wires views and listeners; every setter
     * relies on what it binds, params above all. The collapsed panel height is 118dp converted to
     * pixels and the open height is the window height.
     */
    public void init() {
        maxHeight = WindowUtil.getWindowHeight(context);
        headHeight = DisplayUtil.dip2px(118);
        inflate(context, R.layout.view_works_image_details, this);
        findViewById(R.id.ivLeft).setOnClickListener(this);
        findViewById(R.id.ivRight).setOnClickListener(this);
        rlBottom = findViewById(R.id.rlBottom);
        rlBg = findViewById(R.id.rlBg);
        llTitle = findViewById(R.id.llTitle);
        tvTitle = findViewById(R.id.tvTitle);
        ivVip = findViewById(R.id.ivVip);
        ivHead = findViewById(R.id.ivHead);
        ivHead.setOnClickListener(this);
        tvFocus = findViewById(R.id.tvFocus);
        // Follow clicks arrive through an RxUtils click stream instead of onClick, so tvFocus has
        // no case in the onClick switch.
        RxUtils.clickView(tvFocus).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                focus();
            }
        });
        tvUserName = findViewById(R.id.tvUserName);
        mnGestureView = findViewById(R.id.mnGestureView);
        imageAdapter = new ImagePagerAdapter(context);
        viewPager = findViewById(R.id.viewPager);
        ivUp = findViewById(R.id.ivUp);
        ivUp.setOnClickListener(this);
        llLocation = findViewById(R.id.llLocation);
        tvCollect = findViewById(R.id.tvCollect);
        tvPraise = findViewById(R.id.tvPraise);
        tvCollect.setOnClickListener(this);
        tvPraise.setOnClickListener(this);
        tvComment = findViewById(R.id.tvComment);
        tvComment.setOnClickListener(this);
        tvShare = findViewById(R.id.tvShare);
        tvShare.setOnClickListener(this);
        llBottom = findViewById(R.id.llBottom);
        llBottom.setOnClickListener(this);
        tvDes = findViewById(R.id.tvDes);
        tvPosition = findViewById(R.id.tvPosition);
        tvNavigation = findViewById(R.id.tvNavigation);
        tvCameraDes = findViewById(R.id.tvCameraDes);
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        tv4 = findViewById(R.id.tv4);
        tv5 = findViewById(R.id.tv5);
        tv6 = findViewById(R.id.tv6);
        tvNavigation.setOnClickListener(this);

        // Decides whether MNGestureView may start a dismiss swipe. It refuses while the panel is
        // fully open or the current PhotoView is zoomed (scale not 1). On acceptance it sets
        // hasImageMove so the same drag can't also pull the panel.
        mnGestureView.setOnGestureListener(new MNGestureView.OnCanSwipeListener() {
            @Override
            public boolean canSwipe() {
                if (hasShowCamera)
                    downShowCamera = true;
                if (downShowCamera) {
                    return false;
                }
                if (((PhotoView) imageAdapter.getPrimaryItem()).getScale() != 1d) {
                    return false;
                }
                hasImageMove = true;
                return true;
            }
        });
        mnGestureView.setOnSwipeListener(new MNGestureView.OnSwipeListener() {
            @Override
            public void downSwipe() {
                finishBrowser();
            }

            // Swipe released without closing: restore the bars and background and clear both
            // latches so the next gesture is judged afresh.
            @Override
            public void overSwipe() {
                llBottom.setVisibility(VISIBLE);
                llTitle.setVisibility(VISIBLE);
                downShowCamera = false;
                hasImageMove = false;
                rlBg.setAlpha(1f);
            }

            // Background alpha is 1 - alphaRatio / 500, clamped to 0.3..1. For example 150 gives
            // 0.7, 400 gives 0.2 and is raised to 0.3, and -100 gives 1.2 and is cut to 1.
            @Override
            public void onSwiping(float alphaRatio) {
                llBottom.setVisibility(GONE);
                llTitle.setVisibility(GONE);
                float showRadio = 1 - alphaRatio / 500;
                if (showRadio < 0.3) {
                    showRadio = 0.3f;
                }
                if (showRadio > 1) {
                    showRadio = 1;
                }
                rlBg.setAlpha(showRadio);
            }
        });

        // A double tap on an image praises it, the same as tapping tvPraise.
        imageAdapter.setOnDoubleClickListener(new IOnClickListener() {
            @Override
            public void onClick(View v) {
                praise();
            }
        });

        params = (RelativeLayout.LayoutParams) llBottom.getLayoutParams();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(// 页面滚动、切换时
                                       int position, // 滚动或切换到的页面索引
                                       float positionOffset, // 偏移百分比
                                       int positionOffsetPixels// 偏移的像素值
            ) {
            }

            @Override
            public void onPageSelected(int position) { // 页面被选中——页面滚动或切换完成后
                // setCurrentPosition stores the index before moving the pager, so the initial jump
                // finds equal positions and does not trigger a collapse.
                if (position != currentPosition) {
                    // Lowering also clears has_camera, so the next raise fetches camera info for
                    // the new image. setImageDes then snaps the height to headHeight at once, so
                    // the first posted lowering step just clamps and the loop ends.
                    pullBottom(false);
                }
                currentPosition = position;
                setImageDes();
            }

            @Override
            public void onPageScrollStateChanged(int state) { // 页面滚动、切换状态改变时

            }
        });
    }


    /**
     * One animation step. Raising adds the step and, on reaching maxHeight, marks ivUp selected,
     * sets hasShowCamera and hides rlBottom. Lowering mirrors this at headHeight. Either way the
     * new height is applied to llBottom.
     */
    public void showDes(boolean needShow) {
        if (needShow) {
            curBottomHeight += Constants.DETAILS_MOVE_DISTANCE;
            if (curBottomHeight >= maxHeight) {
                curBottomHeight = maxHeight;
                ivUp.setSelected(true);
                hasShowCamera = true;
                rlBottom.setVisibility(GONE);
            }
        } else {
            curBottomHeight -= Constants.DETAILS_MOVE_DISTANCE;
            if (curBottomHeight <= headHeight) {
                curBottomHeight = headHeight;
                ivUp.setSelected(false);
                hasShowCamera = false;
                rlBottom.setVisibility(VISIBLE);
            }
        }
        params.height = curBottomHeight;
        llBottom.setLayoutParams(params);
    }

    /**
     * Watches drags without ever intercepting (it always returns false), so the pager and images
     * still get every event. On MOVE, if the image isn't zoomed and no dismiss swipe is active, an
     * upward drag past DETAILS_MOVE_DISTANCE raises the panel and a downward one lowers it; for
     * example, down at y 900 and a move to 820 gives deltaY 80, which raises only if 80 exceeds
     * the step.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDisplacementY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                PhotoView photoView = (PhotoView) imageAdapter.getPrimaryItem();
                if (photoView == null) {
                    break;
                }
                // A zoomed image is being panned, so the drag must not move the panel.
                if (photoView.getScale() != 1) {
                    return false;
                }
                if (!hasImageMove) {
                    float deltaY = mDisplacementY - ev.getRawY();
                    if (deltaY > Constants.DETAILS_MOVE_DISTANCE) {
                        // Guarded by isShowingBottom so the stream of MOVE events starts one
                        // raise, not one per event.
                        if (!isShowingBottom) {
                            pullBottom(true);
                        }
                    } else if (deltaY < -Constants.DETAILS_MOVE_DISTANCE) {
                        if (isShowingBottom) {
                            pullBottom(false);
                        }
                    }
                }
                break;
        }
        return false;
    }


    /**
     * Hides the bars and background before finishing so the exit animation shows only the image.
     * overridePendingTransition after finish sets no enter animation and the browser exit
     * animation.
     */
    private void finishBrowser() {
        Activity activity = (Activity) context;
        llTitle.setVisibility(GONE);
        llBottom.setVisibility(GONE);
        rlBg.setAlpha(0);
        activity.finish();
        activity.overridePendingTransition(0, R.anim.browser_exit_anim);
    }


    /**
     * Starts a slide. Raising requests camera info for curUrl once per opening, cancels pending
     * lowering steps and posts the first raising step, so only one loop runs. Lowering does the
     * reverse and clears has_camera.
     */
    public void pullBottom(boolean isRise) {
        if (isRise) {
            if (!has_camera) {
                httpCameraInfo(curUrl);
                has_camera = true;
            }
            isShowingBottom = true;
            handler.removeMessages(0);
            handler.sendEmptyMessage(1);
            // The half-transparent background is shown only while the panel is up.
            llBottom.setBackgroundResource(R.color.transparent_half);
        } else {
            has_camera = false;
            isShowingBottom = false;
            llBottom.setBackgroundResource(R.color.transparent);
            handler.removeMessages(1);
            handler.sendEmptyMessage(0);
        }
    }


    /**
     * Refreshes the per-page UI from content[currentPosition], then collapses the panel and
     * records curUrl. Reads the field commWorksBean, so the bean must already be stored.
     */
    public void setImageDes() {
        if (commWorksBean.content == null)
            return;
        // currentPosition + 1 is added as numbers before joining the string: position 2 of 5
        // images titled Sea shows "3/5 Sea".
        tvTitle.setText(currentPosition + 1 + "/" + commWorksBean.content.size() + " " + commWorksBean.title);
        // Collect state belongs to the whole work, while praise state is read per image.
        if (commWorksBean.has_collect == 0) {
            tvCollect.setSelected(false);
        } else {
            tvCollect.setSelected(true);
        }
        if (commWorksBean.content.get(currentPosition).has_praise == 0) {
            tvPraise.setSelected(false);
        } else {
            tvPraise.setSelected(true);
        }
        if (TextUtil.isEmpty(commWorksBean.content.get(currentPosition).address)) {
            tvPosition.setVisibility(GONE);
        } else {
            tvPosition.setVisibility(VISIBLE);
            tvPosition.setText(commWorksBean.content.get(currentPosition).address);
        }
        String latitude = commWorksBean.content.get(currentPosition).latitude;
        // Coordinates count as absent when latitude is empty, "0", or parses to zero, such as
        // "0.000"; showMore uses the same rule.
        if (TextUtil.isEmpty(latitude) || latitude.equals("0") || Double.parseDouble(latitude) == 0) {
            tvNavigation.setVisibility(GONE);
        } else {
            tvNavigation.setVisibility(VISIBLE);
            // With coordinates present the position line is shown even without an address, falling
            // back to the no_location string.
            tvPosition.setVisibility(VISIBLE);
            if (TextUtil.isEmpty(commWorksBean.content.get(currentPosition).address)) {
                tvPosition.setText(R.string.no_location);
            } else {
                tvPosition.setText(commWorksBean.content.get(currentPosition).address);
            }
        }
        if (tvPosition.getVisibility() == GONE && tvNavigation.getVisibility() == GONE) {
            // INVISIBLE, not GONE, so the location row keeps its space in the layout.
            llLocation.setVisibility(INVISIBLE);
        } else {
            llLocation.setVisibility(VISIBLE);
        }
        String text = commWorksBean.content.get(currentPosition).text;
        if (TextUtil.isEmpty(text)) {
            tvDes.setVisibility(View.GONE);
        } else {
            tvDes.setVisibility(View.VISIBLE);
        }
        tvDes.setText(text);
        // Snaps straight to the collapsed height so a newly shown page starts with the panel
        // closed.
        curBottomHeight = headHeight;
        params.height = curBottomHeight;
        llBottom.setLayoutParams(params);
        curUrl = commWorksBean.content.get(currentPosition).image;
    }


    /**
     * Initial bind: stores the bean, sets the follow button, avatar and name, appends each image
     * URL in content order, attaches the adapter, then runs setData for counters and page texts. A
     * null bean is ignored.
     */
    public void setCommWorksBean(CommWorksBean commWorksBean) {
        if (commWorksBean == null) {
            return;
        }
        this.commWorksBean = commWorksBean;
        setFocus(this.commWorksBean);
        ImageToolUtil.setCircleImage((Activity) context, ivHead, commWorksBean.avatar);
        tvUserName.setText(commWorksBean.nickname);
        for (CommImageBean bean : commWorksBean.content
                ) {
            allImages.add(bean.image);
        }

        ivVip.setVisibility(commWorksBean.is_contract == 1 ? VISIBLE : GONE);
        imageAdapter.setData(allImages);
        viewPager.setAdapter(imageAdapter);
        imageAdapter.notifyDataSetChanged();
        setData(commWorksBean);
    }

    /**
     * Writes the four counters as strings, then refreshes the page texts; setImageDes reads the
     * stored field, not this parameter.
     */
    public void setData(CommWorksBean commWorksBean) {
        if (commWorksBean == null) {
            return;
        }
        tvComment.setText(commWorksBean.comm_num + "");
        tvShare.setText(commWorksBean.share_num + "");
        tvPraise.setText(commWorksBean.praise_num + "");
        tvCollect.setText(commWorksBean.collect_num + "");
        setImageDes();
    }

    /**
     * The follow button shows only when the viewer doesn't follow the author and the work isn't
     * their own.
     */
    public void setFocus(CommWorksBean commWorksBean) {
        if (commWorksBean == null) {
            return;
        }
        if (commWorksBean.has_follow == 0 && !commWorksBean.user_id.equals(UserUtils.getUserId())) {
            tvFocus.setVisibility(VISIBLE);
        } else {
            tvFocus.setVisibility(GONE);
        }
    }

    /**
     * Refreshes after a server-side change: replaces the bean and updates the follow button,
     * praise, comment and share counts and the current image's praise state. The collect count and
     * selection, title and pager are left as they were.
     */
    public void setUpdatedDate(CommWorksBean commWorksBean) {
        this.commWorksBean = commWorksBean;
        if (commWorksBean.has_follow == 0 && !commWorksBean.user_id.equals(UserUtils.getUserId())) {
            tvFocus.setVisibility(VISIBLE);
        } else {
            tvFocus.setVisibility(GONE);
        }
        tvPraise.setText(commWorksBean.praise_num + "");
        tvComment.setText(commWorksBean.comm_num + "");
        tvShare.setText(commWorksBean.share_num + "");
        if (commWorksBean.content != null) {
            if (commWorksBean.content.get(currentPosition).has_praise == 0) {
                tvPraise.setSelected(false);
            } else {
                tvPraise.setSelected(true);
            }
        }
    }

    /**
     * Builds the reward dialog with a default amount of 200. On confirm it sends price, payId and
     * the chosen pay type to AppContext.pay. For pay type 2 the returned value is handed to wxPay
     * when the WeChat client is installed; any other type is treated as finished on success and
     * closes the dialog.
     */
    public void initPayDialog() {
        mPayDialog = new PayDialog().setTitle("打赏").setMoney("200").setVisible(true);
        mPayDialog.setConfirmListener(new PayDialog.ConfirmListener() {
            @Override
            public void confirm(String price) {
                AppContext.getInstance().pay(price, payId, mPayDialog.getCurrentPayStype() + "", new BaseDataResponseHandler((Activity) context) {
                    @Override
                    public void onSuccess(int code, String value, String data) throws Exception {
                        super.onSuccess(code, value, data);
                        if (mPayDialog.getCurrentPayStype() == 2) {
                            if (CheckClientInstall.isWeixinInstalled(context)) {
                                wxPay(value);
                            } else {
                                ToastUtil.s("请安装微信客户端");
                            }
                        } else {
                            ToastUtil.s("打赏成功");
                            mPayDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(int code, String value, String response) {
                        super.onFailure(code, value, response);
                    }
                });
            }
        });
    }

    /**
     * Stores the index before moving the pager; see the equality check in onPageSelected.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        viewPager.setCurrentItem(currentPosition);
    }

    /**
     * Opens a share dialog for the current image, passing whether navigation is available (same
     * latitude rule as setImageDes) and shareUrl. isMore, set by the last click, picks the
     * share-and-report dialog or the share popup, which also logs a click event.
     */
    public void showMore() {
        if (commWorksBean == null) {
            return;
        }
        boolean isShow;
        String latitude = commWorksBean.content.get(currentPosition).latitude;
        if (TextUtil.isEmpty(latitude) || latitude.equals("0") || Double.parseDouble(latitude) == 0) {
            isShow = false;
        } else {
            isShow = true;
        }
        if (isMore) {
            if (commWorksBean.content != null) {
                CommonMethods.dialogShareReport(isShow, (Activity) context, commWorksBean, allImages.get(currentPosition), commWorksBean.content.get(viewPager.getCurrentItem()).mid, shareUrl, 0);
            }
        } else {
            ClickEventsUmeng.clickEventsUmeng((Activity) getContext(), ClickEventsUmeng.photo_share);
            ShareMethods.initNewPopupWindow(commWorksBean.content.get(viewPager.getCurrentItem()).mid, isShow, (Activity) context, commWorksBean, allImages.get(currentPosition), shareUrl, 0, 0);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored until a bean with content has been set.
        if (commWorksBean == null || commWorksBean.content == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.tvNavigation:
                if (commWorksBean.content != null) {
                    if (TextUtil.isEmpty(commWorksBean.content.get(viewPager.getCurrentItem()).latitude)) {
                        return;
                    }
                    ClickEventsUmeng.clickEventsUmeng((Activity) context, ClickEventsUmeng.photo_navigation);
                    MapNaviUtils.showMap(context, Double.parseDouble(commWorksBean.content.get(viewPager.getCurrentItem()).latitude),
                            Double.parseDouble(commWorksBean.content.get(viewPager.getCurrentItem()).longitude),
                            commWorksBean.content.get(viewPager.getCurrentItem()).address);
                }
                break;
            case R.id.ivUp:
                // ivUp is selected only when the panel is fully open, so a click while it is lower
                // or mid-slide raises it, and a click when fully open lowers it.
                pullBottom(!ivUp.isSelected());
                break;
            case R.id.llBottom:
                // Tapping an open panel closes it; tapping the collapsed one does nothing.
                if (isShowingBottom) {
                    pullBottom(false);
                }
                break;
            case R.id.tvShare:
                // tvShare and ivRight make the same share-URL request and differ only in isMore,
                // which showMore reads afterwards.
                isMore = false;
                ShareMethods.getShareUrl((Activity) context, commWorksBean.id, 2);
                break;
            case R.id.tvComment:
                showTalkDialog();
                break;
            case R.id.ivRight:
                isMore = true;
                ShareMethods.getShareUrl((Activity) context, commWorksBean.id, 2);
                break;
            case R.id.tvPraise:
                praise();
                break;
            case R.id.tvCollect:
                // Passes true (collect) unless has_collect is 1, so this toggles the work's
                // collect state.
                CommonMethods.collect((Activity) context, commWorksBean.id, commWorksBean.has_collect != 1, 2);
                break;
            case R.id.ivLeft:
                ((Activity) context).finish();
                break;
            case R.id.ivHead:
                UIHelper.showPhotographerZone((Activity) context, commWorksBean.user_id);
                break;
        }
    }

    /**
     * 关注用户
     */
    public void focus() {
        // Follows only when the work isn't the viewer's own and isn't already followed; there is
        // no unfollow path here.
        if (commWorksBean.content == null) {
            return;
        }
        if (commWorksBean.user_id.equals(UserUtils.getUserId())) {
            return;
        }
        if (commWorksBean.has_follow == 0) {
            CommonMethods.userFocus((Activity) context, commWorksBean.user_id, true);
        }
    }


    /**
     * Opens the comment list screen for the whole work with type 2, once content exists.
     */
    public void showTalkDialog() {
        if (commWorksBean.content == null)
            return;
        UIHelper.showCommentListActivity((Activity) context, commWorksBean, 2, true);
    }

    /**
     * Praises the current image, by work id and image mid, only if it isn't praised yet, and logs
     * a click event; an already praised image shows a PraiseDialog. tvPraise isn't flipped here;
     * it changes when setData or setUpdatedDate gets a new bean.
     */
    public void praise() {
        if (commWorksBean == null || commWorksBean.content == null) {
            return;
        }
        CommImageBean mCommImageBeans = commWorksBean.content.get(currentPosition);
        if (mCommImageBeans == null) {
            return;
        }
        if (mCommImageBeans.has_praise == 0) {
            ClickEventsUmeng.clickEventsUmeng((Activity) context, ClickEventsUmeng.photo_praise);
            CommonMethods.praise((Activity) context, commWorksBean.id, mCommImageBeans.mid);
        } else {
            new PraiseDialog(context).show();
        }
    }

    /**
     * Parses the server's order JSON with fastjson, copies it into a WeChat SDK PayReq (timestamp
     * turned into a string) and sends it through AppContext.wxApi; empty data ends in a failure
     * toast.
     */
    private void wxPay(String data) {
        if (TextUtils.isEmpty(data)) {
            ToastUtil.s("支付失败");
            return;
        }
        WxPayEntity payEntity = JSON.parseObject(data, WxPayEntity.class);
        PayReq request = new PayReq();
        request.appId = payEntity.getAppid();
        request.partnerId = payEntity.getPartnerid();
        request.prepayId = payEntity.getPrepayid();
        request.nonceStr = payEntity.getNoncestr();
        request.timeStamp = payEntity.getTimestamp() + "";
        request.packageValue = payEntity.getPackageX();
        request.sign = payEntity.getSign();

        AppContext.wxApi.sendReq(request);
    }

    /**
     * EventBus subscriber run on the main thread; it reacts only to its two exact result strings
     * and only while the pay dialog is showing. It reads mPayDialog, so initPayDialog must have
     * run first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccessed(String result) {
        if (result.equals("微信支付成功")) {
            if (mPayDialog.getDialog() != null && mPayDialog.getDialog().isShowing()) {
                ToastUtil.s("支付成功");
                mPayDialog.dismiss();
            }
        } else if (result.equals("微信支付失败")) {
            if (mPayDialog.getDialog() != null && mPayDialog.getDialog().isShowing()) {
                ToastUtil.s("支付失败请重试");
                mPayDialog.dismiss();
            }
        }
    }


    /**
     * Posts the image URL in a CommUpBean on the io scheduler and delivers the reply on the main
     * thread, where its data fills the camera fields.
     */
    public void httpCameraInfo(String url) {
        CommUpBean bean = new CommUpBean();
        bean.url = url;
        HttpApi.getInstance()
                .getService(MainService.class)
                .getCameraInfo(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseData<CommImageBean>>((Activity) context, false, false) {
                    @Override
                    public void onHandleSuccess(BaseData<CommImageBean> commImageBeans) {
                        super.onHandleSuccess(commImageBeans);
                        showCamera(commImageBeans.data);
                    }
                });
    }

    /**
     * Writes the camera model and six fields named after EXIF tags into the panel's text views.
     */
    public void showCamera(CommImageBean commImageBean) {
        tvCameraDes.setText(commImageBean.camera);
        tv1.setText(commImageBean.ApertureFNumber);
        tv2.setText(commImageBean.ExposureTime);
        tv3.setText(commImageBean.FocalLength);
        tv4.setText(commImageBean.Flash);
        tv5.setText(commImageBean.ISOSpeedRatings);
        tv6.setText(commImageBean.WhiteBalance);
    }

    public CommWorksBean getCommWorksBean() {
        return commWorksBean;
    }

    /**
     * Consumed by showMore when it opens either share dialog.
     */
    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
