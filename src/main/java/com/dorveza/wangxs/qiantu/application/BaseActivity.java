/*
 * Base activity that finishes instances whose intent carries the brought-to-front flag, applies
 * the status bar style, reports app start to the push SDK, and sends resume and pause to
 * analytics. It keeps one lazily created progress dialog in hud, which every showProgress overload
 * shares and which hideProgress dismisses, including on destroy. It also offers toast,
 * current-time and verification-countdown helpers.
 */
package com.dorveza.wangxs.qiantu.application;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.common.VerifyOperation;
import com.dorveza.wangxs.qiantu.utils.StatusBarUtils;
import com.dorveza.wangxs.qiantu.utils.ToastUtil;
import com.dorveza.wangxs.qiantu.utils.WindowUtil;
import com.dorveza.wangxs.qiantu.views.ProDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BaseActivity extends AppCompatActivity implements VerifyOperation {

    /**
     * Stays null until the first showProgress call creates it; after that it is reused.
     */
    public ProDialog hud;


    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 被带到前台的实例直接关闭
        int flags = getIntent().getFlags();
        // When the launching intent has this flag, the activity finishes at once, and the return
        // skips the status bar and push setup for it.
        if ((flags & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        //沉浸式状态栏属
        StatusBarUtils.enableTranslucentStatusbar(this);
        //沉浸式导航栏属
        StatusBarUtils.changeToWhite(this);

        PushAgent.getInstance(this).onAppStart();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 隐藏对话框
     */
    public void hideProgress() {
        // Returns without touching the dialog when WindowUtil reports the activity destroyed.
        if (WindowUtil.hasActivityDestroy(this)) {
            return;
        }
        if (hud != null && hud.isShowing()) {
            hud.dismiss();
        }
    }

    /**
     * 显示对话框
     */
    public void showProgress() {
        // Lazy creation means repeated calls reuse one dialog, and the isShowing check keeps a
        // second show from stacking.
        if (hud == null) {
            hud = new ProDialog(this);
        }

        if (!hud.isShowing()) {
            hud.show();
        }
    }

    /**
     * 显示对话框
     */
    public void showProgress(Context context) {
        // Shares hud with the other overloads; the dialog is always built on this activity.
        if (hud == null) {
            hud = new ProDialog(this);

        }
        if (!hud.isShowing()) {
            hud.show();
        }
    }

    //显示日期
    public String getTime(){
        // Each call builds a fresh formatter, so callers share no formatter state. The result uses
        // the device's default time zone with Chinese locale rules.
        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String time=format.format(new Date());
        return time;

    }
    public String getTimeNoYear(){
        SimpleDateFormat format=new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        String time=format.format(new Date());
        return time;

    }
    public String getTimeNoMinutes(){
        SimpleDateFormat format=new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
        String time=format.format(new Date());
        return time;

    }
    /**
     * 显示对话框
     */
    public void showProgress(String message) {
        if (null == hud) {
            hud = new ProDialog(this);
        }
        if (!hud.isShowing()) {
            hud.show();
        }
    }

    /**
     * 显示短对话框
     */
    public void toastShort(CharSequence content) {
        // content must be non-null, since toString is called on it.
        ToastUtil.s(content.toString());
    }

    /**
     * 显示屏幕中央对话框
     */
    public void toastCenter(CharSequence content) {
        ToastUtil.s(content.toString());
    }

    public void toastCenter(int strId) {
        ToastUtil.s(strId);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog still open when the activity is destroyed, unless the destroyed check
        // in hideProgress stops it.
        hideProgress();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics expects each onResume to be matched by an onPause on the same activity.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void setViewEnable(View view, boolean state) {
        view.setEnabled(state);
        if (view instanceof TextView) {
            // Enabled text turns white and disabled text turns orange. Views that are not
            // TextViews only change their enabled state.
            if (state == true) {
                ((TextView) view).setTextColor(getResources().getColor(R.color.white));
            } else {
                ((TextView) view).setTextColor(getResources().getColor(R.color.orange));

            }
        }
    }

    @Override
    public void setRemainTime(View view, long millisUntilFinished) {
        if (!(view instanceof TextView)) {
            return;
        }
        // Whole seconds left are filled into the format resource, with truncation: 59999 ms gives
        // 59.
        String format = getResources().getString(R.string.remind_verify_time);
        ((TextView) view).setText(String.format(format, millisUntilFinished / 1000));
    }
}
