/*
 * Shows a travel work's images full screen in a ViewPager, with a title, description and location
 * for each image, and a bottom panel that slides open to show the full description and camera
 * details fetched from the server. Call setCurrentPosition before setCommWorksBean, because
 * setCommWorksBean attaches the adapter, jumps to that page, fills the text and measures the
 * panel. Upward or downward drags caught in onInterceptTouchEvent, and taps on ivUp, go through
 * pullBottom. pullBottom drives the handler, which resizes llBottom one DETAILS_MOVE_DISTANCE step
 * per message. The shared flags hasShowCamera, hasImageMove and isMoveText decide whether a drag
 * moves the panel, scrolls the text or swipes the browser closed.
 */
package com.dorveza.wangxs.qiantu.works.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.adapter.ImagePagerAdapter;
import com.dorveza.wangxs.qiantu.application.BaseApplication;
import com.dorveza.wangxs.qiantu.bean.CommUpBean;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean;
import com.dorveza.wangxs.qiantu.bean.main.CommImageBean;
import com.dorveza.wangxs.qiantu.constants.CommonMethods;
import com.dorveza.wangxs.qiantu.constants.Constants;
import com.dorveza.wangxs.qiantu.factory.data.BaseData;
import com.dorveza.wangxs.qiantu.factory.net.HttpApi;
import com.dorveza.wangxs.qiantu.factory.net.HttpObserver;
import com.dorveza.wangxs.qiantu.factory.net.MainService;
import com.dorveza.wangxs.qiantu.utils.MapNaviUtils;
import com.dorveza.wangxs.qiantu.utils.TextUtil;
import com.dorveza.wangxs.qiantu.utils.WindowUtil;
import com.dorveza.wangxs.qiantu.utils.listener.IOnClickListener;
import com.dorveza.wangxs.qiantu.views.MNGestureView;
import com.dorveza.wangxs.qiantu.views.PraiseDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class TravelsImageDetailsView extends LinearLayout implements View.OnClickListener {
    /**
     * Set when camera info is requested for the current opening of the panel and cleared when the
     * panel closes, so each new opening requests it again.
     */
    private boolean has_camera = false;//已经请求过相机信息
    private MNGestureView mnGestureView;
    private CommWorksBean commWorksBean;//数据
    private ViewPager viewPager;
    private List<String> allImages = new ArrayList<>();
    private int currentPosition;
    public TextView tvTitle;
    private RelativeLayout rlBottomBg;
    /**
     * Raw Y at ACTION_DOWN; ACTION_MOVE subtracts the current Y from it, so a positive result
     * means the finger moved up.
     */
    private float mDisplacementY;//手指移动时起始点Y坐标
    public LinearLayout llBottom;//底部简介显示区域
    /**
     * Measured full height of llBottom and the upper bound for curBottomHeight; it stays 0 until
     * setCommWorksBean measures it.
     */
    private int maxHeight = 0;
    public TextView tvDes, tv1, tv2, tv3, tv4, tv5, tv6, tvDes2, tvPosition, tvNavigation, tvCameraDes;
    private String curUrl;
    /**
     * True once the panel has reached maxHeight and false once it is back at 0; it stays unchanged
     * while the panel is part way.
     */
    private boolean hasShowCamera;
    private RelativeLayout.LayoutParams params;
    private boolean isShowingBottom = false;//已经弹出底部
    private RelativeLayout rlBg;
    private LinearLayout llTitle;//标题栏
    public LinearLayout llLocation;//地点区
    /**
     * Latched in canSwipe while the panel is fully open, so the rest of that gesture cannot start
     * a dismiss swipe; cleared in overSwipe.
     */
    private boolean downShowCamera;
    public LinearLayout rlBottom;
    private ImagePagerAdapter imageAdapter;//适配器
    /**
     * Set when the gesture view accepts a swipe; until overSwipe clears it, onInterceptTouchEvent
     * leaves drags to the swipe.
     */
    private boolean hasImageMove;//在滑动图片
    /**
     * True while a description longer than six lines is being touched, so drags scroll the text
     * instead of moving the panel.
     */
    private boolean isMoveText;//长文本滑动
    public ImageView ivUp, ivClose;
    /**
     * Current panel height in pixels, kept between 0 and maxHeight by showDes.
     */
    private int curBottomHeight;

    public TravelsImageDetailsView(Context context) {
        this(context, null);
    }

    public TravelsImageDetailsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    Context context;

    public TravelsImageDetailsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public void init() {
        inflate(context, R.layout.view_travels_images, this);
        tvTitle = findViewById(R.id.tvTitle);
        ImageView ivRight = findViewById(R.id.ivRight);
        ivRight.setOnClickListener(this);
        rlBottomBg = findViewById(R.id.rlBottomBg);
        rlBottom = findViewById(R.id.rlBottom);
        mnGestureView = findViewById(R.id.mnGestureView);
        rlBg = findViewById(R.id.rlBg);
        llLocation = findViewById(R.id.llLocation);
        llTitle = findViewById(R.id.llTitle);
        imageAdapter = new ImagePagerAdapter(context);
        viewPager = findViewById(R.id.viewPager);
        ivUp = findViewById(R.id.ivUp);
        ivUp.setOnClickListener(this);
        llBottom = findViewById(R.id.llBottom);//简介和相机信息区域
        rlBottomBg.setOnClickListener(this);
        llBottom.setOnClickListener(this);

        tvDes = findViewById(R.id.tvDes);
        tvDes2 = findViewById(R.id.tvDes2);
        tvDes2.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Any event other than ACTION_UP marks a text drag when the text runs past six lines.
        // Returning false lets ScrollingMovementMethod still scroll the text.
        tvDes2.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    isMoveText = false;
                } else {
                    if (tvDes2.getLineCount() > 6) {
                        isMoveText = true;
                    }
                }
                return false;
            }
        });
        tvPosition = findViewById(R.id.tvPosition);
        tvNavigation = findViewById(R.id.tvNavigation);

        tvCameraDes = findViewById(R.id.tvCameraDes);
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        tv4 = findViewById(R.id.tv4);
        tv5 = findViewById(R.id.tv5);
        tv6 = findViewById(R.id.tv6);

        findViewById(R.id.ivLeft).setOnClickListener(this);
        tvNavigation.setOnClickListener(this);

        mnGestureView.setOnGestureListener(new MNGestureView.OnCanSwipeListener() {
            @Override
            public boolean canSwipe() {
                // The swipe to close is refused when the panel was open at touch-down, or when the
                // current image is zoomed, so that a drag on a zoomed image pans it instead.
                if (hasShowCamera) {
                    downShowCamera = true;//如果手指按下时显示相机信息，则此次手势操作不响应缩小效果
                }
                if (downShowCamera) {
                    return false;
                }
                // This cast assumes the adapter's current page is a PhotoView.
                if (((PhotoView) imageAdapter.getPrimaryItem()).getScale() != 1.0) {//有放大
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

            @Override
            public void overSwipe() {
                rlBottom.setVisibility(VISIBLE);
                llTitle.setVisibility(VISIBLE);
                downShowCamera = false;
                hasImageMove = false;
                rlBg.setAlpha(1f);
            }

            @Override
            public void onSwiping(float distance) {
                rlBottom.setVisibility(GONE);
                llTitle.setVisibility(GONE);
                // Background alpha fades with swipe distance: 0 gives 1, 250 gives 0.5, and 400
                // would give 0.2 but is clamped to 0.3. A negative distance would go above 1 and
                // is clamped to 1.
                float al = 1 - (distance / 500);
                if (al < 0.3) {
                    al = 0.3f;
                }
                if (al > 1) {
                    al = 1;
                }
                rlBg.setAlpha(al);
            }
        });
        imageAdapter.setOnDoubleClickListener(new IOnClickListener() {
            @Override
            public void onClick(View view) {
                PraiseDialog praiseDialog = new PraiseDialog(context);
                praiseDialog.show();
            }
        });
    }

    /**
     * Hides the title bar and bottom bar and makes the background transparent before finishing. No
     * enter animation is used, and browser_exit_anim plays on exit.
     */
    private void finishBrowser() {
        Activity activity = (Activity) context;
        llTitle.setVisibility(GONE);
        rlBottom.setVisibility(GONE);
        rlBg.setAlpha(0);
        activity.finish();
        activity.overridePendingTransition(0, R.anim.browser_exit_anim);
    }

    /**
     * Moves the panel one step. Pulling hides the short tvDes and shows the scrollable tvDes2 when
     * there is text; collapsing does the reverse. For example, with maxHeight 250 and a step of
     * 100, pulling gives heights 100, 200, then 300 clamped to 250, which marks the panel fully
     * open.
     */
    public void showDes(boolean pull) {
        isMoveText = false;
        if (pull) {
            rlBottomBg.setVisibility(VISIBLE);
            if (TextUtil.isEmpty(tvDes.getText().toString().trim())) {
                tvDes2.setVisibility(GONE);
            } else {
                tvDes2.setVisibility(VISIBLE);
            }
            tvDes.setVisibility(GONE);
            curBottomHeight += Constants.DETAILS_MOVE_DISTANCE;
            if (curBottomHeight >= maxHeight) {
                curBottomHeight = maxHeight;
                ivUp.setSelected(true);
                hasShowCamera = true;
            }
        } else {
            tvDes.setVisibility(VISIBLE);
            tvDes2.setVisibility(GONE);
            curBottomHeight -= Constants.DETAILS_MOVE_DISTANCE;
            if (curBottomHeight <= 0) {
                curBottomHeight = 0;
                rlBottomBg.setVisibility(GONE);
                ivUp.setSelected(false);
                hasShowCamera = false;
            }
        }
        // params is only obtained in setCommWorksBean, so this method needs that call to have run
        // first.
        params.height = curBottomHeight;
        llBottom.setLayoutParams(params);
    }

    /**
     * Message 0 collapses the panel and message 1 expands it. Each re-posts itself while the
     * height is strictly between 0 and maxHeight, so the panel moves one step per pass of the
     * message loop until it reaches an end.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    showDes(false);
                    if (curBottomHeight > 0 && curBottomHeight < maxHeight) {
                        handler.sendEmptyMessage(0);
                    }
                    break;
                case 1:
                    showDes(true);
                    if (curBottomHeight > 0 && curBottomHeight < maxHeight) {
                        handler.sendEmptyMessage(1);
                    }
                    break;
            }
        }
    };

    /**
     * Each call removes the pending message for the other direction, so a reversal during the
     * animation does not leave two loops working against each other. Camera info is requested only
     * at the first pull of each opening.
     */
    public void pullBottom(boolean pull) {
        if (pull) {
            if (!has_camera) {
                httpCameraInfo(curUrl);
                has_camera = true;
            }
            isShowingBottom = true;
            handler.removeMessages(0);
            handler.sendEmptyMessage(1);
        } else {
            has_camera = false;
            isShowingBottom = false;
            handler.removeMessages(1);
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * Fills the title as position/count plus the work title, for example "2/5 Lake", and fills the
     * description and location rows for the current image.
     */
    public void setImageDes() {
        if (commWorksBean.content == null) {
            return;
        }
        tvTitle.setText((currentPosition + 1) + "/" + commWorksBean.content.size() + " " + commWorksBean.title);
        String des = "";
        if (!TextUtil.isEmpty(commWorksBean.content.get(currentPosition).text)) {
            des = commWorksBean.content.get(currentPosition).text.trim();
        }
        if (TextUtil.isEmpty(des)) {
            tvDes.setText("");
            tvDes2.setText("");
            tvDes.setVisibility(GONE);
            tvDes2.setVisibility(GONE);
        } else {
            tvDes.setVisibility(VISIBLE);
            tvDes.setText(des);
            tvDes2.setText(des);
        }
        curUrl = commWorksBean.content.get(currentPosition).image;
        if (TextUtil.isEmpty(commWorksBean.content.get(currentPosition).address)) {
            tvPosition.setVisibility(GONE);
        } else {
            tvPosition.setVisibility(VISIBLE);
            tvPosition.setText(commWorksBean.content.get(currentPosition).address);
        }
        String lat = commWorksBean.content.get(currentPosition).latitude;
        // A latitude that is empty, "0", or parses to 0.0 hides navigation; any other non-numeric
        // value makes parseDouble throw NumberFormatException.
        if ((TextUtil.isEmpty(lat) || lat.equals("0")) || Double.parseDouble(lat) == 0.0) {
            tvNavigation.setVisibility(GONE);
        } else {
            tvNavigation.setVisibility(VISIBLE);
            // When navigation is shown, the position row is forced visible, falling back to the
            // no_location text if there is no address.
            tvPosition.setVisibility(VISIBLE);
            if (TextUtil.isEmpty(commWorksBean.content.get(currentPosition).address)) {
                tvPosition.setText(R.string.no_location);
            } else {
                tvPosition.setText(commWorksBean.content.get(currentPosition).address);
            }
        }
        // The location area is hidden only when both its position row and its navigation row are
        // hidden.
        if (tvPosition.getVisibility() == GONE && tvNavigation.getVisibility() == GONE) {
            llLocation.setVisibility(GONE);
        } else {
            llLocation.setVisibility(VISIBLE);
        }
    }


    /**
     * Builds the image list from the work's content, attaches the adapter and page listener, opens
     * the page set by setCurrentPosition, then measures the panel.
     */
    public void setCommWorksBean(CommWorksBean commWorksBean) {
        if (commWorksBean == null) {
            return;
        }
        this.commWorksBean = commWorksBean;
        for (CommImageBean commImageBean : this.commWorksBean.content) {
            allImages.add(commImageBean.image);
        }
        imageAdapter.setData(allImages);
        viewPager.setAdapter(imageAdapter);
        imageAdapter.notifyDataSetChanged();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // The panel collapses only on an actual page change, not when the same page is
                // selected again.
                if (i != currentPosition) {
                    pullBottom(false);//切换图片时收起底部面板
                }
                currentPosition = i;
                setImageDes();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        viewPager.setCurrentItem(currentPosition);
        setImageDes();
        // The panel's full height is measured before its height is forced to 0, so the browser
        // starts with the panel closed and maxHeight holds the open height.
        maxHeight = WindowUtil.getViewHeight(llBottom);
        params = (RelativeLayout.LayoutParams) llBottom.getLayoutParams();
        params.height = 0;
        llBottom.setLayoutParams(params);
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    @Override
    public void onClick(View v) {
        // Every action here reads the work's content, so all clicks are ignored until
        // setCommWorksBean has set it.
        if (commWorksBean == null || commWorksBean.content == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.ivLeft:
                ((Activity) context).finish();
                break;
            case R.id.ivRight:
                // Opens the share/report dialog for the whole work, using its cover image and the
                // travels share URL from the application.
                CommonMethods.dialogShareReport(false, (Activity) context, commWorksBean, commWorksBean.cover_image, "0", BaseApplication.getInstance().shareUrlTravels, 2);
                break;
            case R.id.ivUp:
                // ivUp is selected only while the panel is fully open, so it toggles between
                // collapsing and expanding.
                if (ivUp.isSelected()) {
                    pullBottom(false);
                } else {
                    pullBottom(true);
                }
                break;
            case R.id.rlBottomBg:
            case R.id.llBottom:
                if (isShowingBottom) {
                    pullBottom(false);
                }
                break;
            case R.id.tvNavigation:
                // Uses the ViewPager's current item, and skips when the latitude is empty; the
                // longitude and address are passed as they are.
                if (TextUtil.isEmpty(commWorksBean.content.get(viewPager.getCurrentItem()).latitude)) {
                    return;
                }
                MapNaviUtils.showMap(context ,Double.parseDouble(commWorksBean.content.get(viewPager.getCurrentItem()).latitude),Double.parseDouble(commWorksBean.content.get(viewPager.getCurrentItem()).longitude),commWorksBean.content.get(viewPager.getCurrentItem()).address);
        }

    }

    /**
     * Sends the image URL to the camera-info service on an IO thread and handles the result on the
     * main thread, where showCamera fills the panel.
     */
    public void httpCameraInfo(String url) {
        CommUpBean commUpBean = new CommUpBean();
        commUpBean.url = url;
        HttpApi.getInstance().getService(MainService.class).getCameraInfo(commUpBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseData<CommImageBean>>((Activity) context, false, false) {
                    @Override
                    public void onHandleSuccess(BaseData<CommImageBean> data) {
                        super.onHandleSuccess(data);
                        showCamera(data.data);
                    }
                });

    }

    /**
     * Copies the camera model and its aperture, exposure time, focal length, flash, ISO and white
     * balance into the panel's text views.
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

    //记录触摸的Y坐标，可以判断向上/下
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepts, so children still receive every event. It only watches drags: going
        // from Y 800 at down to 600 gives dis 200, which opens a closed panel when it is larger
        // than DETAILS_MOVE_DISTANCE, while a downward drag of the same size closes an open one.
        // Text scrolling, a zoomed image and an active swipe each skip this check.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDisplacementY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (isMoveText) {
                    return false;
                }
                if (((PhotoView) imageAdapter.getPrimaryItem()).getScale() != 1.0) {//有放大
                    return false;
                }
                if (hasImageMove) {
                    return false;
                }

                float dis = mDisplacementY - ev.getRawY();
                if (dis > Constants.DETAILS_MOVE_DISTANCE && !isShowingBottom) {
                    pullBottom(true);
                } else if (dis < -Constants.DETAILS_MOVE_DISTANCE && isShowingBottom) {
                    pullBottom(false);
                }
                break;
        }
        return false;
    }

}
