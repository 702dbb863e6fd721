/*
 * Runs the launch screen. An init request in the background fills the ad image, its link and
 * title, and the shared url and version kept on BaseApplication. After 1.5 seconds a handler
 * message hides the background and calls initViewPager. On the first launch this shows three guide
 * pages, and tapping the last page calls showAD; later launches call showAD at once. showAD starts
 * a fade and a 3-second countdown whose end, like the skip label, routes by user id. Tapping the
 * ad routes with the ad link instead, and onDestroy cancels the timer and any pending handler
 * message.
 */
package com.dorveza.wangxs.qiantu.login;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.adapter.ViewPagerAdpter;
import com.dorveza.wangxs.qiantu.application.BaseApplication;
import com.dorveza.wangxs.qiantu.application.BaseNewActivity;
import com.dorveza.wangxs.qiantu.bean.CommUpBean;
import com.dorveza.wangxs.qiantu.constants.SharedConstants;
import com.dorveza.wangxs.qiantu.factory.Factory;
import com.dorveza.wangxs.qiantu.factory.api.request.account.InitBean;
import com.dorveza.wangxs.qiantu.factory.data.BaseData;
import com.dorveza.wangxs.qiantu.factory.net.HttpApi;
import com.dorveza.wangxs.qiantu.factory.net.HttpObserver;
import com.dorveza.wangxs.qiantu.factory.net.MainService;
import com.dorveza.wangxs.qiantu.utils.ImageToolUtil;
import com.dorveza.wangxs.qiantu.utils.SharedPrefsUtil;
import com.dorveza.wangxs.qiantu.utils.StatusBarUtils;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.dorveza.wangxs.qiantu.utils.UserUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import leifu.viewpagertransfomerlibrary.transformer.BasePageTransformer;

public class LoadActivity extends BaseNewActivity {

    @BindView(R.id.iv_ad)
    ImageView ivAd;
    @BindView(R.id.ivBg)
    ImageView ivBg;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_go)
    TextView tvGo;
    /**
     * Carries the single delayed message (what == 1) that ends the background phase. onDestroy
     * clears it so it cannot fire after the activity is gone.
     */
    private Handler myHandle;
    /**
     * Guide pages in display order; only the last one gets the listener that ends the guide.
     */
    int[] images = new int[]{R.drawable.load_page1, R.drawable.load_page2, R.drawable.load_page3};
    ViewPagerAdpter adapter;
    Animator animator;
    private CountDownTimer countDownTimer;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_load;
    }


    /**
     * Set by the init response and passed on as they are when the ad is tapped; if the tap comes
     * before the response, they still hold their initial values.
     */
    private String webUrl = "";
    private String webTitle = "";

    @Override
    protected void setupView() {
        StatusBarUtils.changeToTrans(this);
        // The animator targets ivAd with a linear interpolator and is loaded here but only started
        // in showAD.
        animator = AnimatorInflater.loadAnimator(this, R.animator.animitor_image_alpha);
        animator.setTarget(ivAd);
        animator.setInterpolator(new LinearInterpolator());
        CommUpBean bean = new CommUpBean();
        bean.type = 1;
        // On success this stores the ad link and title, loads the ad image into ivAd, and saves
        // share_site and version on BaseApplication for use elsewhere.
        HttpApi.getInstance().getService(MainService.class)
                .initLoad(bean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseData<InitBean>>(this, false, false) {
                    @Override
                    public void onHandleSuccess(BaseData<InitBean> data) {
                        super.onHandleSuccess(data);
                        InitBean bean = data.data;
                        webUrl = bean.link_url;
                        webTitle = bean.title;
                        ImageToolUtil.setRectImage(LoadActivity.this, ivAd, bean.img_url);
                        BaseApplication.getInstance().shareUrl = data.data.share_site;
                        BaseApplication.getInstance().version = data.data.version;
                    }
                });


        // Runs for 3000 ms and ticks about once a second. Each tick only sets the skip label;
        // onFinish routes onward through the no-argument startActivity().
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGo.setText("跳过");
            }

            @Override
            public void onFinish() {
                startActivity();
            }
        };
        // The handler is tied to the looper of the thread running setupView, so handleMessage runs
        // on that same thread.
        myHandle = new Handler(Looper.myLooper()) {//用于处理消息的方法
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    ivBg.setVisibility(View.GONE);
                    initViewPager();
                }
                super.handleMessage(msg);
            }
        };
        // After 1500 ms, message 1 hides ivBg and moves on to the guide pages or the ad.
        myHandle.sendEmptyMessageDelayed(1, 1500);
    }

    /**
     * Hides the guide pager and shows the ad, logo and skip label, then starts the fade and the
     * countdown. It is reached from the last guide page or directly when the guide flag is already
     * set.
     */
    public void showAD() {
        viewPager.setVisibility(View.GONE);
        ivAd.setVisibility(View.VISIBLE);
        tvGo.setVisibility(View.VISIBLE);
        ivLogo.setVisibility(View.VISIBLE);
        animator.start();
        countDownTimer.start();
    }

    public void initViewPager() {
        // The flag is stored only when the last guide page is tapped, so a user who leaves before
        // that sees the guide again on the next launch.
        if (!SharedPrefsUtil.getInstance().getBoolean(SharedConstants.PARENT_LOAD_GUIDE)) {
            viewPager.setVisibility(View.VISIBLE);
            // A limit of 3 with three pages keeps every page alive while swiping.
            viewPager.setOffscreenPageLimit(3);
            viewPager.setPageTransformer(false, new BasePageTransformer() {
                @Override
                public void handleInvisiblePage(View view, float position) {
                }

                @Override
                public void handleLeftPage(View view, float position) {
                }

                @Override
                public void handleRightPage(View view, float position) {

                }
            });
            adapter = new ViewPagerAdpter();
            viewPager.setAdapter(adapter);
            for (int i = 0; i < images.length; i++) {
                ImageView imageView = new ImageView(this);
                imageView.setImageResource(images[i]);
                adapter.getList().add(imageView);
                // Only the last page gets a click listener; tapping earlier pages does nothing.
                if (i == images.length - 1) {
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showAD();
                            SharedPrefsUtil.getInstance().putBoolean(SharedConstants.PARENT_LOAD_GUIDE, true);
                        }
                    });
                }
            }
            // The image views are added to the adapter's list after setAdapter, so this notify is
            // what makes them appear.
            adapter.notifyDataSetChanged();
        } else {
            showAD();
        }
    }

    @OnClick({R.id.tv_go, R.id.iv_ad})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_ad:
                // Cancelling first stops onFinish from also routing after the user has already
                // chosen.
                countDownTimer.cancel();
                // isClick lets only the first ad tap navigate. Without a valid token it opens
                // FirstActivity with the ad link and title, finishes and returns early with a fade
                // transition. With a token it opens the main screen with the link and title.
                if (!isClick) {
                    boolean isLogin = Factory.checkToken();
                    if (!isLogin) {
                        Intent intent = new Intent(this, FirstActivity.class);
                        intent.putExtra("webUrl", webUrl);
                        intent.putExtra("webTitle", webTitle);
                        startActivity(intent);
                        finish();
                        overridePendingTransition(R.anim.fade
                                , R.anim.hold);
                        return;
                    }
                    UIHelper.showMainActivity(this, webUrl, webTitle);
                }
                isClick = true;
                break;
            case R.id.tv_go:
                countDownTimer.cancel();
                startActivity();
                break;
        }
    }

    boolean isClick = false;

    /**
     * This no-argument overload routes by stored user id: 0 opens FirstActivity, and any other id
     * opens the main screen; both finish this screen.
     */
    private void startActivity() {
        if (UserUtils.getUserIdLone() == 0) {
            startActivity(new Intent(this, FirstActivity.class));
            finish();
        } else {
            UIHelper.showMainActivity(this);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so onFinish cannot start another screen after this one is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (myHandle != null) {
            myHandle.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

}
