/*
 * Template base activity. onCreate sets the layout from getLayoutID, binds views with ButterKnife,
 * registers with EventBus and forces portrait, then calls setupView and initData in that order.
 * onResume calls httpRequest each time the activity returns to the foreground. On Android 8.0 it
 * first checks, through reflection, for a translucent or floating window and clears the fixed
 * orientation for one. It also offers two independent lazily created progress dialogs (hud and
 * hud1), popup messages and a resend-countdown label.
 */
package com.dorveza.wangxs.qiantu.application;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.utils.LogUtils;
import com.dorveza.wangxs.qiantu.utils.StatusBarUtils;
import com.dorveza.wangxs.qiantu.utils.WindowUtil;
import com.dorveza.wangxs.qiantu.views.DialogPopup;
import com.dorveza.wangxs.qiantu.views.ProDialog;
import com.dorveza.wangxs.qiantu.views.ProDialog1;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseNewActivity extends AppCompatActivity implements View.OnClickListener {

    //加载动画
    public ProDialog hud;

    //加载动画
    public  ProDialog1 hud1;

    static {
        //启用资源中的矢量图兼容
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * <p>通过反射将 Activity 的 screenOrientation 置为未指定，
     * 用于 Android 8.0 上的透明或浮动 Activity。</p>
     */

    private boolean fixOrientation() {
        // Reads the private mActivityInfo field of Activity and sets its orientation to
        // unspecified. It returns true only when the write succeeds; any reflection failure is
        // printed and reported as false.
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 初始化布局 ID
     */
    protected abstract int getLayoutID();

    /**
     * 初始化布局及相关点击事件
     */
    protected abstract void setupView();

    /**
     * 初始化数据
     */
    public void initData() {
    }

    /**
     * Empty hook. onResume calls it on every resume, so requests placed here by a subclass rerun
     * each time the activity comes back.
     */
    protected void httpRequest(){

    }

    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            // Looks up the hidden Window styleable array and the non-public
            // ActivityInfo.isTranslucentOrFloating through reflection. If either is missing, the
            // exception is printed and the result stays false.
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The orientation is cleared before super.onCreate, because Android 8.0 rejects a fixed
        // orientation on a translucent or floating activity there.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            boolean result = fixOrientation();
            LogUtils.v("onCreate fixOrientation when Oreo, result = " + result);
        }
        super.onCreate(savedInstanceState);
        // 被带到前台的实例直接关闭
        int flags = getIntent().getFlags();
        // Finishing here returns before the layout, the bindings and the EventBus registration, so
        // setupView and initData never run for such an instance.
        if ((flags & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        //沉浸式状态栏属
        StatusBarUtils.enableTranslucentStatusbar(this);
        //沉浸式导航栏属
        StatusBarUtils.changeToWhite(this);

        // A layout ID of 0 skips setContentView, and ButterKnife then binds against whatever
        // content is present.
        if (getLayoutID() != 0) {
            setContentView(getLayoutID());
        }
        //初始化控件
        ButterKnife.bind(this);

        //开启eventBus
        EventBus.getDefault().register(this);

        //强制竖屏
        if (!(Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating())
                && getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            // Skipped for the same Android 8.0 translucent case handled before super.onCreate, and
            // requested only when portrait is not already set.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        //绑定相关监听和事件
        setupView();

        //加载相关数据
        initData();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();

        //初始化数据
        httpRequest();

        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate; the subscriptions end here.
        EventBus.getDefault().unregister(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FeedBackEvent event) {
    }



    /**
     * 显示文字浮动背景自定义弹窗
     *
     * @param message
     */
    public DialogPopup show(String message) {
        // Delegates with the Normal popup type.
        return this.show(message, DialogPopup.PopupType.Normal);
    }

    /**
     * 显示文字浮动背景自定义弹窗
     *
     * @param message
     */
    public DialogPopup show(String message, DialogPopup.PopupType popupType) {
        DialogPopup alert = DialogPopup.getInstance((Activity) BaseNewActivity.this,
                message);
        alert.setType(popupType);
        alert.showPopupWindow();
        return alert;
    }


    /**
     * 隐藏对话框 hud1
     */
    public void hideProgress1() {
        // Same destroyed check as hideProgress, applied to hud1.
        if (WindowUtil.hasActivityDestroy(this)) {
            return;
        }
        if (hud1 != null && hud1.isShowing()) {
            hud1.dismiss();
        }
    }

    /**
     * 隐藏对话框
     */
    public void hideProgress() {
        if (WindowUtil.hasActivityDestroy(this)) {
            return;
        }
        if (hud != null && hud.isShowing()) {
            hud.dismiss();
        }
    }

    /**
     * 显示对话框 hud1
     */
    public void showProgress1() {
        // hud1 is separate from hud, so showing or hiding one leaves the other alone. Each is
        // created once and is not shown twice.
        if (null == hud1) {
            hud1 = new ProDialog1(this);
        }

        if (!hud1.isShowing()) {
            hud1.show();
        }
    }

    /**
     * 显示对话框
     */
    public void showProgress() {
        if (hud == null) {
            hud = new ProDialog(this);

        }
        if (!hud.isShowing()) {
            hud.show();
        }
    }


    /**
     * 设置重发时间2
     */
    public void setRemainTime2(View view, long millisUntilFinished) {
        if (!(view instanceof TextView)) {
            return;
        }
        // Makes the label visible and puts fixed resend text before the formatted whole seconds,
        // e.g. 30500 ms gives 30.
        String format = getResources().getString(R.string.remind_verify_time2);
        ((TextView) view).setVisibility(View.VISIBLE);
        ((TextView) view).setText("重发验证码" + String.format(format, millisUntilFinished / 1000));
    }


}
