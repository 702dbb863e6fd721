/*
 * Settings screen for the signed-in user: it shows the push switch, cache size, masked phone
 * number, WeChat binding and password state, and routes each tap through onViewClicked. onResume
 * fetches the user profile every time the screen comes to the front and stores it in userInfoBean.
 * The phone, WeChat and password taps read that profile and do nothing while it is still null.
 * Binding WeChat runs authorize, whose result returns through the PlatformActionListener
 * callbacks; a successful bind posts the ids to the server and then refetches the profile. Logout
 * clears local login state and restarts at FirstActivity.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.content.Intent;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseNewActivity;
import com.dorveza.wangxs.qiantu.bean.CommUpBean;
import com.dorveza.wangxs.qiantu.bean.UserBean;
import com.dorveza.wangxs.qiantu.factory.api.request.account.BindWechatBean;
import com.dorveza.wangxs.qiantu.factory.data.BaseData;
import com.dorveza.wangxs.qiantu.factory.net.HttpApi;
import com.dorveza.wangxs.qiantu.factory.net.HttpObserver;
import com.dorveza.wangxs.qiantu.factory.net.MineService;
import com.dorveza.wangxs.qiantu.factory.net.UserService;
import com.dorveza.wangxs.qiantu.login.FirstActivity;
import com.dorveza.wangxs.qiantu.utils.CacheUtils;
import com.dorveza.wangxs.qiantu.utils.CheckClientInstall;
import com.dorveza.wangxs.qiantu.utils.TextUtil;
import com.dorveza.wangxs.qiantu.utils.ToastUtil;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.dorveza.wangxs.qiantu.utils.UserUtils;
import com.dorveza.wangxs.qiantu.views.ConfirmDialog;
import com.umeng.message.IUmengCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;

/**
 * Implementing PlatformActionListener lets authorize register this activity itself as the receiver
 * of the WeChat authorization result.
 */
public class SettingActivity extends BaseNewActivity implements PlatformActionListener {


    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.tb_tv_right)
    TextView tbTvRight;
    @BindView(R.id.tv_set_clean)
    TextView tvSetClean;
    @BindView(R.id.iv_push_switch)
    ImageView ivPushSwitch;
    @BindView(R.id.tv_feedback_for_help)
    TextView tvHelpFeedback;
    @BindView(R.id.tv_set_pingjia)
    TextView tvSetPingjia;
    @BindView(R.id.tv_set_about)
    TextView tvSetAbout;
    @BindView(R.id.tv_set_logout)
    TextView tvSetLogout;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.ll_cache)
    LinearLayout llCache;
    @BindView(R.id.tv_user_info_phone)
    TextView tvUserInfoPhone;
    @BindView(R.id.tv_user_info_wechat)
    TextView tvUserInfoWechat;
    @BindView(R.id.tv_authentication_status)
    TextView tvAuthenticationStatus;
    @BindView(R.id.llWeixin)
    LinearLayout llWeixin;
    @BindView(R.id.tv_set_password)
    TextView tvSetPassword;

    /**
     * Latest profile from getData; null until the first successful fetch and replaced on every
     * later one.
     */
    private UserBean userInfoBean;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_setting;
    }

    @Override
    protected void setupView() {
        tbTitleText.setText("设置");
        tbTvRight.setVisibility(View.GONE);

        // Selected means push is on. A preference never written reads as the empty string and
        // counts as on. Only the stored value "close" turns the switch off; any other value leaves
        // it on.
        ivPushSwitch.setSelected(true);
        String pushStatus = (String) AppContext.getInstance().readStringFromSharePrefs("push_status", "");

        if (pushStatus.equals("open") || pushStatus.equals("")) {
            ivPushSwitch.setSelected(true);
        } else if (pushStatus.equals("close")) {
            ivPushSwitch.setSelected(false);
        }

        //缓存大小
        cachePath1 = String.valueOf(getExternalCacheDir());
        // Both paths must be set before getCacheSize runs, and the cache-clear tap reuses them.
        cachePath2 = getCacheDir().getPath();
        getCacheSize();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume picks up changes made on screens opened from here, such as a
        // changed phone number or a first password.
        getData();
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.tvBlacklist, R.id.tb_leftButton, R.id.iv_push_switch, R.id.tv_set_pingjia, R.id.tv_set_logout,
            R.id.tv_set_about, R.id.tv_set_password, R.id.ll_cache, R.id.tv_user_info_phone, R.id.tv_user_info_wechat, R.id.tv_authentication_status, R.id.tv_feedback_for_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_push_switch:
                // The icon flips before the push agent answers, but the preference is written only
                // in onSuccess. If the call fails, the stored value keeps the old state, and the
                // next setupView restores the icon from it.
                ivPushSwitch.setSelected(!ivPushSwitch.isSelected());
                if (ivPushSwitch.isSelected()) {
                    AppContext.getInstance().getmPushAgent().enable(new IUmengCallback() {
                        @Override
                        public void onSuccess() {
                            AppContext.getInstance().saveStringToSharePrefs("push_status", "open");
                        }

                        @Override
                        public void onFailure(String s, String s1) {

                        }
                    });
                } else {
                    AppContext.getInstance().getmPushAgent().disable(new IUmengCallback() {
                        @Override
                        public void onSuccess() {
                            AppContext.getInstance().saveStringToSharePrefs("push_status", "close");
                        }

                        @Override
                        public void onFailure(String s, String s1) {

                        }
                    });
                }
                break;
            case R.id.ll_cache:
                // Both directories go to CacheUtils.deleteFolderFile, and getCacheSize below
                // re-measures them at once; only hideProgress and the success toast wait the
                // one-second delay on handler.
                CacheUtils.deleteFolderFile(cachePath1, true);
                CacheUtils.deleteFolderFile(cachePath2, true);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideProgress();
                        ToastUtil.s("清理成功");
                    }
                }, 1000);
                getCacheSize();
                break;

            case R.id.tv_feedback_for_help:
                UIHelper.showHelpFeedBackActivity(SettingActivity.this);
                break;
            case R.id.tv_set_about:
                UIHelper.showAboutUsActivityy(this);
                break;
            case R.id.tv_set_logout:
                // Nothing is logged out until the user confirms in this dialog; the left button
                // only dismisses it.
                ConfirmDialog confirmDialog = new ConfirmDialog(SettingActivity.this, R.style.MyDialogTheme);
                confirmDialog.setRightButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                        // The server logout runs on the io scheduler and its result is ignored.
                        // Local login state is cleared right after subscribing, without waiting
                        // for the reply.
                        CommUpBean bean=new CommUpBean();
                        bean.type=1;
                        HttpApi.getInstance().getService(MineService.class).logout(bean)
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new HttpObserver<BaseData<String>>(SettingActivity.this,false,false){});
                        
                        UserUtils.loginOut();
                        // A still-valid WeChat authorization is removed together with its local
                        // data, so the next WeChat authorization starts fresh.
                        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
                        if (platform.isAuthValid()) {
                            platform.removeAccount(true);
                        }
                        // Returned to whichever screen started this one.
                        setResult(RESULT_OK);
                        // type is passed to FirstActivity as the string "0". finish removes this
                        // screen only after the new one has been started.
                        Intent intent = new Intent(SettingActivity.this, FirstActivity.class);
                        intent.putExtra("type", "0");
                        startActivity(intent);
                        finish();
                    }
                });

                confirmDialog.setLeftButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.setMsg("确认退出登录");
                confirmDialog.show();

                break;

            case R.id.tv_user_info_phone:
                if (userInfoBean != null) {
                    UIHelper.showModifyBindPhone(SettingActivity.this, userInfoBean.mobile);
                }
                break;
            case R.id.tv_user_info_wechat:
                // Binding starts only when the profile says WeChat is unbound (wx_bind 0). The
                // progress shown here is hidden when authorize finds no WeChat client, or when a
                // platform callback arrives.
                if (userInfoBean != null && userInfoBean.wx_bind == 0) {
                    showProgress();
                    authorize();
                }
                break;
            case R.id.tv_authentication_status:
                // Request code 99; onActivityResult adds nothing beyond the base class, so the
                // returning screen's effect shows only through the onResume refetch.
                startActivityForResult(new Intent(this, ApplyStatusActivity.class), 99);
                break;
            case R.id.tv_set_password:
                if (userInfoBean != null) {
                    // is_pwd 0 means no password exists yet, so the initial-password screen opens
                    // instead of the change screen.
                    if (userInfoBean.is_pwd == 0) {
                        startActivity(new Intent(this, InitPasswordActivity.class));
                    } else {
                        startActivity(new Intent(this, ModifyPasswordActivity.class));
                    }
                }
                break;
            case R.id.tb_leftButton:
                finish();
                break;
            case R.id.tvBlacklist:
                UIHelper.showBlacklistActivity(this);
                break;
            default:
                break;
        }
    }

    //清理缓存文件夹
    private String cachePath1, cachePath2;
    /**
     * Created along with the activity on the main thread, and used only to delay the cache-cleared
     * toast.
     */
    private Handler handler = new Handler();

    private void getCacheSize() {

        File file1 = new File(cachePath1);
        File file2 = new File(cachePath2);

        // Returns nothing: the two directory sizes are added, formatted by byte2FitSize and
        // written straight into tvCache.
        long size1 = CacheUtils.getTotalSizeOfFilesInDir(file1);
        long size2 = CacheUtils.getTotalSizeOfFilesInDir(file2);
        long size = size1 + size2;

        String cacheSize = CacheUtils.byte2FitSize(size);
        tvCache.setText(cacheSize);
    }


    private void getData() {
        HttpApi.getInstance().getService(UserService.class).getUserInfo()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseData<UserBean>>(this, false, false) {
                    @Override
                    public void onHandleSuccess(BaseData<UserBean> data) {
                        super.onHandleSuccess(data);
                        userInfoBean = data.data;

                        if (!TextUtils.isEmpty(userInfoBean.mobile)) {
                            // Masks the middle of an 11-digit number: 13812345678 keeps characters
                            // 0–2 and 7–10 and becomes 138*****5678.
                            tvUserInfoPhone.setText(userInfoBean.mobile.substring(0, 3) + "*****" + userInfoBean.mobile.substring(7, 11));
                            tvUserInfoPhone.setSelected(true);
                        } else {
                            tvUserInfoPhone.setHint("修改绑定");
                            tvUserInfoPhone.setSelected(false);
                        }

                        // wx_bind 0 shows the WeChat row with the bind prompt. Any other value
                        // hides the row and marks the label selected as bound.
                        if (userInfoBean.wx_bind == 0) {
                            llWeixin.setVisibility(View.VISIBLE);
                            tvUserInfoWechat.setText("进行绑定");
                            tvUserInfoWechat.setSelected(false);
                        } else {
                            llWeixin.setVisibility(View.GONE);
                            tvUserInfoWechat.setText("已绑定");
                            tvUserInfoWechat.setSelected(true);
                        }

                        //设置密码
                        if (userInfoBean != null) {
                            if (userInfoBean.is_pwd == 0) {
                                tvSetPassword.setText("设置密码");
                            } else {
                                tvSetPassword.setText("修改密码");
                            }
                        }

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_CANCELED) {
            return;
        }
    }

    private void authorize() {
        //授权到第三方平台
        Platform platform;
        platform = ShareSDK.getPlatform(Wechat.NAME);
        // Without the WeChat client installed, the flow ends with a toast, and the progress shown
        // in onViewClicked is hidden.
        if (CheckClientInstall.isWeixinInstalled(this)) {
            if (platform == null) {
                return;
            }
            //移除授权状态和本地缓存，下次授权会重新授权
            platform.removeAccount(true);
            platform.SSOSetting(false);
            //设置回调的监听
            platform.setPlatformActionListener(this);
            // showUser starts authorization and the profile request. The outcome arrives in
            // onComplete, onError or onCancel because this activity was registered as listener
            // just above.
            platform.showUser(null);
        } else {
            ToastUtil.s("没有安装微信客户端");
            hideProgress();
        }
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        hideProgress();
        BindWechatBean bindWechatBean = new BindWechatBean();
        // The open id comes from the platform's stored user id, and the union id from the returned
        // map. The cast expects unionid to be a String or absent.
        bindWechatBean.setOpen_id(platform.getDb().getUserId());
        Object object = hashMap.get("unionid");
        String id = (String) object;
        bindWechatBean.setWx_unionid(id);

        // Only an authorization that produced a user id reaches the server; otherwise the flow
        // stops here, with the progress already hidden above.
        if (!TextUtil.isEmpty(platform.getDb().getUserId())) {
            HttpApi.getInstance().getService(UserService.class).bindwx(bindWechatBean)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HttpObserver<BaseData<String>>(this, true, false) {
                        @Override
                        public void onHandleSuccess(BaseData<String> data) {
                            super.onHandleSuccess(data);
                            ToastUtil.s("绑定成功");
                            // Refetching the profile turns the label to bound and hides the bind
                            // row.
                            getData();
                        }
                    });


        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Errors and cancellation end the same way: a failure toast, the progress hidden and no
        // server call.
        ToastUtil.s("绑定失败");
        hideProgress();
    }

    @Override
    public void onCancel(Platform platform, int i) {
        ToastUtil.s("绑定失败");
        hideProgress();
    }
}
