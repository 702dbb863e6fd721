/*
 * Shows another user's profile, with a cover image, avatar, name, fan and follow counts and a tab
 * pager, and lets the viewer follow or unfollow that user. onCreate reads the user_id extra, wires
 * the tabs to a pager whose adapter gets the same id, then calls getData. getData fetches the
 * profile and fills the header in its success callback. That callback stores the parsed
 * MineUserInfo in userInfo, which the follow toggle and the avatar click read later, and it is the
 * only place the follow listener is attached. setCover loads the cover and, when a real background
 * image is used, scrolls the app bar by half the bitmap height.
 */
package com.dorveza.wangxs.qiantu.photography;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.adapter.PhotographerInfroAdapter;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseActivity;
import com.dorveza.wangxs.qiantu.bean.FocusEvent;
import com.dorveza.wangxs.qiantu.bean.MineUserInfo;
import com.dorveza.wangxs.qiantu.http.BaseDataResponseHandler;
import com.dorveza.wangxs.qiantu.utils.GlideImageEngine;
import com.dorveza.wangxs.qiantu.utils.StatusBarUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

public class UserInfoActivity extends BaseActivity {
    @BindView(R.id.iv_mine_cover)
    ImageView ivMineCover;
    @BindView(R.id.iv_mine_head)
    CircleImageView ivMineHead;
    @BindView(R.id.iv_mine_certified)
    ImageView ivMineCertified;
    @BindView(R.id.tv_mine_username)
    TextView tvMineUsername;
    @BindView(R.id.tv_mine_fansnum)
    TextView tvMineFansnum;
    @BindView(R.id.tv_mine_focusnum)
    TextView tvMineFocusnum;
    @BindView(R.id.rl_cover)
    RelativeLayout rlCover;
    @BindView(R.id.tl_mine)
    TabLayout tlMine;
    @BindView(R.id.vp_mine)
    ViewPager vpMine;
    @BindView(R.id.tv_top_user)
    TextView tvTopUser;
    @BindView(R.id.myappbar)
    AppBarLayout myappbar;
    @BindView(R.id.baselayout)
    CoordinatorLayout baselayout;
    @BindView(R.id.ll_mine_group)
    LinearLayout llMineGroup;
    @BindView(R.id.tv_mine_group)
    TextView tvMineGroup;
    @BindView(R.id.iv_focus)
    ImageView ivFocus;

    /**
     * The two tab titles handed to the pager adapter together with user_id.
     */
    private String[] tabTitles = {"作品", "资料"};
    /**
     * The id of the profile being shown, taken from the "user_id" intent extra and used for the
     * fetch, the pager and both follow calls.
     */
    private String user_id;
    /**
     * Null until getData's success callback runs, which is why the avatar click checks it.
     */
    private MineUserInfo userInfo;
    /**
     * 1 when the cover comes from the user's background_image and 0 for the local placeholder;
     * setCover's deferred scroll runs only when this is 1.
     */
    private int coverType = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.changeToTrans(this);
        setContentView(R.layout.activity_user_detail);
        ButterKnife.bind(this);
        // getStringExtra returns null if the extra is absent, and that value is passed on
        // unchanged to the adapter and the requests.
        user_id = getIntent().getStringExtra("user_id");

        tlMine.setupWithViewPager(vpMine);
        vpMine.setAdapter(new PhotographerInfroAdapter(getSupportFragmentManager(), tabTitles, user_id));
        getData();
    }

    private void getData() {
        // The request is asynchronous. The handler is built with this activity, and every view
        // update below happens only inside onSuccess.
        AppContext.getInstance().getPhotographerInfo(user_id, new BaseDataResponseHandler(this) {
            @Override
            public void onSuccess(int statusCode, String data, String msg) throws Exception {
                super.onSuccess(statusCode, data, msg);
                userInfo = JSON.parseObject(data, MineUserInfo.class);
                // The number is joined with an empty string to make it text; passing a bare int to
                // setText would be read as a string resource id.
                tvMineFansnum.setText(userInfo.getFs_num() + "");
                tvMineFocusnum.setText(userInfo.getGz_num() + "");
                tvMineUsername.setText(userInfo.getNikename());
                AppContext.getInstance().setImageViewPath(userInfo.getHendimage(), ivMineHead);
                // A null or empty address sets empty text rather than leaving whatever the layout
                // showed.
                if (!TextUtils.isEmpty(userInfo.getAddress())) {
                    tvMineGroup.setText(userInfo.getAddress());
                } else {
                    tvMineGroup.setText("");
                }
                tvTopUser.setText(userInfo.getNikename());
                // The certification badge is hidden only when is_sys is 0; any other value leaves
                // it as the layout set it.
                if (userInfo.getIs_sys() == 0) {
                    ivMineCertified.setVisibility(View.GONE);
                }

                // A non-empty background_image URL sets coverType 1 and loads that URL. Otherwise
                // coverType is 0 and the placeholder drawable is loaded the same way, but no
                // scroll follows.
                if (!TextUtils.isEmpty(userInfo.getBackground_image())) {
                    coverType = 1;
                    setCover(userInfo.getBackground_image());
                } else {
                    coverType = 0;
                    setCover(R.drawable.img_empty_others);
                }

                // The selected state mirrors is_follow: 0 gives unselected and any other value
                // gives selected.
                if (userInfo.getIs_follow() == 0) {
                    ivFocus.setSelected(false);
                } else {
                    ivFocus.setSelected(true);
                }

                // The listener is attached here rather than in onCreate because its body reads
                // userInfo.
                ivFocus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The icon and userInfo flip before the request returns, so the screen
                        // changes at once. A FocusEvent is posted to EventBus only after the
                        // server call succeeds.
                        if (userInfo.getIs_follow() == 0){
                            userInfo.setIs_follow(1);
                            ivFocus.setSelected(true);
                            AppContext.getInstance().focusUser(user_id, new BaseDataResponseHandler(UserInfoActivity.this) {
                                @Override
                                public void onSuccess(int statusCode, String data, String msg) throws Exception {
                                    super.onSuccess(statusCode, data, msg);
                                    EventBus.getDefault().post(new FocusEvent());
                                }
                            });
                        }else {
                            userInfo.setIs_follow(0);
                            ivFocus.setSelected(false);
                            AppContext.getInstance().deleteFocusUser(user_id, new BaseDataResponseHandler(UserInfoActivity.this) {
                                @Override
                                public void onSuccess(int statusCode, String data, String msg) throws Exception {
                                    super.onSuccess(statusCode, data, msg);
                                    EventBus.getDefault().post(new FocusEvent());
                                }
                            });
                        }
                    }
                });
            }
        });
    }

    /**
     * All ids listed here share this handler, which switches on the view id; ids without a case,
     * and the cover, do nothing.
     */
    @OnClick({R.id.iv_mine_cover, R.id.iv_mine_head, 2131297105, 2131297106})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_mine_cover:
                break;
            case R.id.iv_mine_head:
                // user info is loaded asynchronously; nothing to show yet
                if (userInfo == null) {
                    break;
                }
                // Opens the avatar URL full-screen with Glide as the loader, as a single image at
                // position 0 with the indicator hidden, launched from ivMineHead.
                MNImageBrowser.with(UserInfoActivity.this)
                        .setCurrentPosition(0)
                        .setImageEngine(new GlideImageEngine())//设置图片加载引擎
                        .setImageUrl(userInfo.getHendimage())
                        .setIndicatorHide(true)
                        .setFullScreenMode(true)
                        .show(ivMineHead);
                break;
        }
    }

    /**
     * Height in pixels of the most recent cover bitmap; onResourceReady writes it and the posted
     * scroll reads it.
     */
    private int imgHeight;

    /**
     * Accepts either a URL string or a drawable resource id, because Glide's load takes any model
     * object.
     */
    private void setCover(Object item) {
        Glide.with(this)
                .asBitmap()
                .load(item)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false leaves the failure to Glide's normal handling.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean fromMemoryCache) {
                        imgHeight = resource.getHeight();
                        // The scroll is posted so it runs after the work already queued on the UI
                        // thread. Example: a cover 1200 px tall asks the behavior to pre-scroll
                        // 600 px (imgHeight / 2), and the behavior consumes what it can of that
                        // amount.
                        myappbar.post(new Runnable() {
                            @Override
                            public void run() {
                                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) myappbar.getLayoutParams();
                                CoordinatorLayout.Behavior behavior = params.getBehavior();
                                if (behavior != null && coverType == 1) {
                                    behavior.onNestedPreScroll(baselayout, myappbar, vpMine, 0, imgHeight / 2, new int[]{0, 0}, 0);
                                }
                            }
                        });
                        // Returning false lets Glide go on and set the bitmap into ivMineCover.
                        return false;
                    }
                })
                .into(ivMineCover);
    }
}
