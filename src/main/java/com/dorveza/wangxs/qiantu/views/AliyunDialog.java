/*
 * Full-screen dialog that shows a looping frame animation, a progress percentage and a cancel
 * view. The user cannot dismiss it with the back key or by touching outside, so it closes only
 * when code calls dismiss. show starts the animation, and dismiss and onStop stop it. Callers
 * update the percentage through setText and wire the cancel view through getCancel.
 */
package com.dorveza.wangxs.qiantu.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorveza.wangxs.qiantu.R;

public class AliyunDialog extends Dialog {
    private TextView tvHint;
    private TextView tvNum;
    private TextView tvCancel;
    private ImageView ivImage;
    private AnimationDrawable animation;

    public AliyunDialog(Context context) {
        super(context, R.style.zzCustomDialog_no);
        setContentView(R.layout.dialog_aliyun);
        // Together with setCancelable(false), this means neither an outside touch nor the back key
        // closes the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        tvHint = findViewById(R.id.tvHint);
        tvNum = findViewById(R.id.tvNum);
        tvCancel = findViewById(R.id.tvCancel);
        ivImage = findViewById(R.id.ivImage);

        // The frame animation is read back from the background, so anim_point must be a frame
        // animation drawable or the cast fails.
        ivImage.setBackgroundResource(R.drawable.anim_point);
        animation = (AnimationDrawable) ivImage.getBackground();
        animation.setOneShot(false);

        // The window attributes are changed after setContentView so that the dialog window fills
        // the screen in both directions.
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        //设置宽
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        //设置高
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
    }

    public AliyunDialog setMessage(final String content) {
        return this;
    }

    public AliyunDialog setMessage(final int content) {
        return this;
    }

    /**
     * Plain double concatenation: 45.5 shows "45.5%", 50 shows "50.0%", and there is no rounding.
     */
    public void setText(double downPer) {
        tvNum.setText(downPer + "%");
    }

    /**
     * The dialog adds no listener to this view, so the caller decides what cancelling does.
     */
    public TextView getCancel() {
        return tvCancel;
    }

    /**
     * The animation is stopped before the window goes away, so frames do not keep running after
     * the dialog is dismissed.
     */
    @Override
    public void dismiss() {
        if (getContext() == null) {
            return;
        }
        if (animation != null) {
            animation.stop();
        }
        super.dismiss();
    }

    @Override
    protected void onStop() {
        if (animation != null) {
            animation.stop();
        }
        super.onStop();
    }

    /**
     * super.show runs first so the window exists when the animation starts.
     */
    @Override
    public void show() {
        if (getContext() == null) {
            return;
        }
        super.show();
        if (animation != null) {
            animation.start();
        }
    }
}
