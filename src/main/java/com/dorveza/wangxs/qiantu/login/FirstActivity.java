/*
 * Entry screen that offers phone login, WeChat login, the user agreement page and a hidden
 * server-environment switch. A WeChat login goes through several steps. authorize asks ShareSDK
 * for the user's profile, and onComplete turns that profile into WechatRegisterParams. weChatLogin
 * then sends these through AccountHelper. A 200 code stores the token and calls setData, which
 * loads the user and routes to the guide or main screen. A 1004 code opens WechatRegisterActivity,
 * and its successful result comes back through onActivityResult into setData. The progress dialog
 * hud from the base class is shown when the WeChat flow starts. Every failure path hides it again.
 */
package com.dorveza.wangxs.qiantu.login;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseNewActivity;
import com.dorveza.wangxs.qiantu.bean.UserBean;
import com.dorveza.wangxs.qiantu.constants.SharedConstants;
import com.dorveza.wangxs.qiantu.factory.api.request.account.WechatRegisterParams;
import com.dorveza.wangxs.qiantu.factory.api.result.AccountModel;
import com.dorveza.wangxs.qiantu.factory.data.BaseData;
import com.dorveza.wangxs.qiantu.factory.data.DataSource;
import com.dorveza.wangxs.qiantu.factory.data.helper.AccountHelper;
import com.dorveza.wangxs.qiantu.factory.net.HttpApi;
import com.dorveza.wangxs.qiantu.factory.net.HttpObserver;
import com.dorveza.wangxs.qiantu.factory.net.UserService;
import com.dorveza.wangxs.qiantu.http.HttpUtil;
import com.dorveza.wangxs.qiantu.utils.CheckClientInstall;
import com.dorveza.wangxs.qiantu.utils.LogUtils;
import com.dorveza.wangxs.qiantu.utils.SharedPrefsUtil;
import com.dorveza.wangxs.qiantu.utils.StatusBarUtils;
import com.dorveza.wangxs.qiantu.utils.ToastUtil;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.dorveza.wangxs.qiantu.utils.UserUtils;
import com.dorveza.wangxs.qiantu.utils.WindowUtil;
import com.dorveza.wangxs.qiantu.utils.listener.IOnItemClickListener;
import com.dorveza.wangxs.qiantu.views.TextPopup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class FirstActivity extends BaseNewActivity implements PlatformActionListener {


    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.v_v)
    View vV;

    /**
     * Counts taps on viewChange. The environment popup appears only once this exceeds 1, and
     * nothing here resets it.
     */
    int currentCount;
    @BindView(R.id.viewChange)
    View viewChange;



    @Override
    protected int getLayoutID() {
        return R.layout.activity_first;
    }

    @Override
    protected void setupView() {
        StatusBarUtils.changeToTrans(this);
        // An absent or empty "type" extra allows the auto-login skip. Any non-empty value keeps
        // this screen showing even when a user is logged in.
        if (getIntent() != null) {
            if (TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
                autoLogin();
            }
        }
        // The left and right columns each run their own animator resource with a linear
        // interpolator. Their motion is defined in those resources.
        Animator loadAnimator = AnimatorInflater.loadAnimator(this, R.animator.scroll_animator_left);
        loadAnimator.setTarget(findViewById(R.id.ll_left));
        loadAnimator.setInterpolator(new LinearInterpolator());
        loadAnimator.start();

        Animator animator = AnimatorInflater.loadAnimator(this, R.animator.scroll_animator_right);
        animator.setInterpolator(new LinearInterpolator());
        animator.setTarget(findViewById(R.id.ll_right));
        animator.start();


        // Returning true consumes every touch on vV, so it never reaches the views underneath it.
        vV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // A non-empty "webUrl" extra opens the web view right away, titled with the "webTitle"
        // extra.
        String webUrl = getIntent().getStringExtra("webUrl");
        if(!TextUtils.isEmpty(webUrl)){
            UIHelper.showPublicWebViewActivity(this,getIntent().getStringExtra("webTitle"),webUrl);
        }
    }


    @OnClick({R.id.tv_phone, R.id.tv_wx, R.id.tv_agreement,R.id.viewChange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.viewChange:
                // Hidden environment switch: appears after tapping more than twice
                if(currentCount > 1){
                    new TextPopup(this)
                            .setTextValue(new String[]{"正式","测试"},0)
                            .setOnItemClickListener(new IOnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // Position 0 selects the RELEASE URLs. Any other position
                                    // selects QA. Index 0 is also the popup's initial selection.
                                    if(position == 0){
                                        HttpUtil.setUrlStatus(HttpUtil.UrlStatus.RELEASE);
                                    }else{
                                        HttpUtil.setUrlStatus(HttpUtil.UrlStatus.QA);
                                    }

                                }
                            })
                            .showPopupWindow();
                }else{
                    currentCount++;
                }


                break;
            case R.id.tv_phone:
                UIHelper.showLoginActivity(this);
                break;

            case R.id.tv_wx:
                // The progress dialog is made cancelable by touch or back, so the user can leave a
                // stalled WeChat authorization.
                showProgress();
                hud.setCanceledOnTouchOutside(true);
                hud.setCancelable(true);

                Platform plat = ShareSDK.getPlatform(Wechat.NAME);
                // Without the WeChat client, the flow stops here and the progress dialog is
                // hidden.
                if (CheckClientInstall.isWeixinInstalled(this)) {
                    authorize(plat);
                } else {
                    ToastUtil.s("没有安装微信客户端");
                    hideProgress();
                }
                break;

            case R.id.tv_agreement:
                UIHelper.showPublicWebViewActivity(this, "千途用户协议", "http://app.agreement.example/wap/treaty/index/id/1");
                break;


        }
    }


    private void autoLogin() {
        // Finishing after opening the main screen removes this screen from the back stack.
        if (UserUtils.isLogin()) {

            UIHelper.showMainActivity(this);
            finish();
        }
    }


    private void authorize(Platform plat) {

        if (plat == null) {
            return;
        }
        LogUtils.v("authorize");
        // Removing an existing valid authorization means each tap runs a fresh authorization and
        // returns fresh profile data.
        if (plat.isAuthValid()) {
            plat.removeAccount(true);
        }
        plat.SSOSetting(false);
        // Results arrive in this activity's onComplete, onError or onCancel. showUser(null) asks
        // for the current user's profile, which completes with ACTION_USER_INFOR.
        plat.setPlatformActionListener(this);
        plat.showUser(null);
    }


    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        // Any other action or platform is ignored here, and the progress dialog stays visible.
        if (action == Platform.ACTION_USER_INFOR) {
            PlatformDb db = platform.getDb();
            if (platform.getName().equals(Wechat.NAME)) {
                String headimageurl = db.getUserIcon();
                String openid = db.getUserId();
                String nickname = db.getUserName();
                // The exported platform data is parsed as JSON to read fields that PlatformDb has
                // no getter for.
                JSONObject jsonObject = JSON.parseObject(platform.getDb().exportData());

                String sex = jsonObject.getString("gender");


                // Mapping: gender "2" becomes "1". Any other value, including null when the key is
                // missing, becomes "0".
                if ("2".equals(sex)) {
                    sex = "1";
                } else {
                    sex = "0";
                }

                //省
                String province = jsonObject.getString("province");
                //市
                String city = jsonObject.getString("city");
                //区
                String country = jsonObject.getString("country");


                WechatRegisterParams wechatRegisterParams = new WechatRegisterParams();
                wechatRegisterParams.setAvatar(headimageurl);
                wechatRegisterParams.setOpen_id(openid);
                wechatRegisterParams.setNickname(nickname);
                wechatRegisterParams.setSex(sex);
                wechatRegisterParams.setProvince(province);
                wechatRegisterParams.setCity(city);
                // The county parameter receives the value stored under the "country" key.
                wechatRegisterParams.setCounty(country);
                // The union id comes from the raw result map, not the PlatformDb. It is null when
                // the key is absent.
                wechatRegisterParams.setWx_unionid((String)hashMap.get("unionid"));
                weChatLogin(wechatRegisterParams);
            }
        }
    }


    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // The account is removed so that the next tap starts a fresh authorization.
        platform.removeAccount(true);
        ToastUtil.s("登录失败");
        hideProgress();
        throwable.printStackTrace();
    }

    @Override
    public void onCancel(Platform platform, int i) {
        // A cancel is handled like an error: the account is cleared and the progress dialog is
        // hidden.
        platform.removeAccount(true);
        ToastUtil.s("用户取消");
        hideProgress();
    }

    /**
     * 微信登录
     */
    private void weChatLogin(final WechatRegisterParams wechatRegisterParams) {

        AccountHelper.wechatLogin(wechatRegisterParams, new DataSource.Callback<AccountModel>() {
            @Override
            public void onDataNotAvailable(int strRes) {
                // strRes is a string resource id for the failure message.
                AppContext.showToast(strRes);
                hideProgress();
            }

            @Override
            public void onDataLoaded(AccountModel accountModel) {
                hideProgress();
                //获取token
                if (accountModel.getCode() == 200) {
                    String token = accountModel.getData().getToken();

                    if (token == null) {
                        ToastUtil.s(R.string.please_re_login_for_lost_data);
                    } else {
                        //把token存储到本地
                        UserUtils.setToken(token, FirstActivity.this);
                        setData();
                    }
                } else if (accountModel.getCode() == 1004) {
                    //跳到注册绑定页面
                    Intent intent = new Intent(FirstActivity.this, WechatRegisterActivity.class);
                    // The original params travel to the registration screen as "intent_bean".
                    // Request code 0 is the value onActivityResult checks.
                    intent.putExtra("intent_bean", wechatRegisterParams);
                    hideProgress();
                    startActivityForResult(intent, 0);
                } else {
                    AppContext.showToast(accountModel.getMsg());
                    hideProgress();
                }
            }
        });
    }

    public void setData() {

        // The user-info request runs on the io scheduler, and its result is handled on the main
        // thread, where navigation happens.
        HttpApi.getInstance().getService(UserService.class)
                .getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseData<UserBean>>(this, true, true) {
                    @Override
                    public void onHandleSuccess(BaseData<UserBean> userBeanBaseData) {
                        super.onHandleSuccess(userBeanBaseData);
                        // The user is saved before routing. A true REGISTER flag, which defaults
                        // to false, leads to the guide screen. Otherwise the main screen opens.
                        UserUtils.login(userBeanBaseData.data);
                        boolean aBoolean = SharedPrefsUtil.getInstance().getBoolean(SharedConstants.REGISTER, false);
                        if (aBoolean) {
                            //跳转引导页
                            UIHelper.showGuideAttentionActivity(FirstActivity.this);
                        } else {
                            //跳转主页
                            UIHelper.showMainActivity(FirstActivity.this);
                        }

                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the registration screen, started with request code 0,
        // triggers loading the user.
        if (resultCode == RESULT_OK && requestCode == 0) {
            setData();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtils.v("onKeyDown");
        // Back first dismisses a visible progress dialog. Only when none is showing does it finish
        // the screen. The key is consumed in both cases.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (hud != null && hud.isShowing()) {
                hideProgress();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }


    @Override
    public void onResume() {
        super.onResume();
        // Closes the soft keyboard whenever the screen comes back to the front, for example on
        // returning from phone login.
        WindowUtil.closekeyboard(this);
    }
}
