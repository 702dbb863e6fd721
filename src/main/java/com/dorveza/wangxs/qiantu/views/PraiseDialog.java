/*
 * Shows a non-cancellable dialog that plays the anim_praise frame animation and closes itself 990
 * ms after each show. The animation starts in show and is stopped in both dismiss and onStop. The
 * delayed close runs on a Handler owned by the dialog, and its pending callbacks are dropped once
 * the window is detached.
 */
package com.dorveza.wangxs.qiantu.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.widget.ImageView;

import com.dorveza.wangxs.qiantu.R;

public class PraiseDialog extends Dialog {

    private AnimationDrawable animation;
    private ImageView ivPraise;
    /**
     * Handler() binds to the looper of the thread that constructs the dialog, which is also where
     * the auto-dismiss will run.
     */
    private final Handler handler = new Handler();

    public PraiseDialog(Context context) {
        super(context, R.style.zzCustomDialog_no);
        setContentView(R.layout.dialog_praise);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        ivPraise = findViewById(R.id.ivPraise);
        ivPraise.setBackgroundResource(R.drawable.anim_praise);
        // The cast holds only when anim_praise is an animation-list drawable.
        animation = (AnimationDrawable) ivPraise.getBackground();
    }

    @Override
    public void dismiss() {
        if(getContext() == null) {
            return;
        }
        if (animation != null){
            animation.stop();
        }
        super.dismiss();
    }

    @Override
    public void onDetachedFromWindow() {
        // Drops any pending auto-dismiss, so it cannot fire after the window has gone.
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onStop() {
        if (animation != null){
            animation.stop();
        }
        super.onStop();
    }

    @Override
    public void show() {
        if(getContext() == null) {
            return;
        }
        super.show();
        if (animation != null){
            animation.start();
        }
        /**
         * 设置Dialog显示自动关闭
         */
        handler.postDelayed(new Runnable(){
            public void run() {
                dismiss();
            }
        }, 990);
    }



    public PraiseDialog setMessage(String message) {
        return this;
    }

    public PraiseDialog setMessage(int id) {
        return this;
    }
}
