/*
 * Base for popups that take 80% of the screen width (first constructor), have a transparent
 * background, and can dim the host activity while shown. Each constructor builds the root view
 * from getLayoutId or, when that is 0, from setRootView. It then applies the shared window
 * settings and calls setupPopup and then setupView. Showing through the two overridden show
 * methods dims the activity window. The dismiss listener undims it and then calls onDismissPopup.
 * Because the hooks run inside the superclass constructor, subclass field initialisers have not
 * run yet when setupPopup and setupView execute.
 */
package com.dorveza.wangxs.qiantu.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.utils.ScreenUtils;

/**
 * 弹框基类
 */
public abstract class BasePopupWindow extends PopupWindow implements View.OnClickListener {

    /**
     * It is read only when the popup is shown or dismissed, so a subclass can still clear it in
     * setupPopup to skip dimming.
     */
    protected boolean isSetBackground = true;
    protected View root;
    protected Activity activity;

    public BasePopupWindow(final Activity activity) {
        this.activity = activity;
        // A layout id of 0 is the signal to use setRootView instead, so a subclass must supply one
        // of the two.
        if (getLayoutId() != 0) {
            this.root = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        } else {
            this.root = setRootView();
        }
        setFocusable(true);
        setAnimationStyle(R.style.popup_below_style);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setContentView(root);
        // For a 1080 px wide screen this gives (int) 864.0 = 864 px.
        setWidth((int) (ScreenUtils.getScreenWidth(activity) * 0.8));
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setupPopup();
        setupView();

        // Undimming here covers every way the popup can close, including a back press or a tap
        // outside, since the popup is focusable.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                reverseBackground();
                onDismissPopup();
            }
        });
    }

    /**
     * Unlike the first constructor, this one sets no width or height, and the style argument is
     * not read.
     */
    public BasePopupWindow(final Activity activity, int style) {
        this.activity = activity;
        if (getLayoutId() != 0) {
            this.root = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        } else {
            this.root = setRootView();
        }
        setFocusable(true);
        setAnimationStyle(R.style.popup_below_style);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setContentView(root);
        setupPopup();
        setupView();

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                reverseBackground();
                onDismissPopup();
            }
        });
    }

    public Context getContext() {
        return activity;
    }

    protected abstract int getLayoutId();

    protected View setRootView() {
        return null;
    }

    protected abstract void setupView();

    protected abstract void setupPopup();

    @Override
    public void onClick(View v) {

    }

    protected void onDismissPopup() {

    }

    private void mergeBackground() {
        if (!isSetBackground) {
            return;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Alpha 0.4 together with FLAG_DIM_BEHIND fades the activity window. reverseBackground
        // restores alpha to 1 and clears the flag.
        lp.alpha = 0.4f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    private void reverseBackground() {
        if (!isSetBackground) {
            return;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        // The background is dimmed after super.show, so if showing throws, the activity stays
        // undimmed.
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        mergeBackground();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        mergeBackground();
    }
}
