/*
 * Works like ProDialog, a non-cancellable dialog that loops the anim_point frames, but it uses the
 * recycler_refresh_header1 layout and stretches its window to fill the screen in both directions.
 * The frames start after show and stop on dismiss or onStop. The caller is responsible for closing
 * it.
 */
package com.dorveza.wangxs.qiantu.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.dorveza.wangxs.qiantu.R;

public class ProDialog1 extends Dialog {

    private AnimationDrawable animation;
    private ImageView ivImage;

    public ProDialog1(Context context) {
        super(context, R.style.zzCustomDialog_no);
        setContentView(R.layout.recycler_refresh_header1);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        ivImage = findViewById(R.id.ivImage);
        ivImage.setBackgroundResource(R.drawable.anim_point);
        animation = (AnimationDrawable) ivImage.getBackground();
        // The frames loop indefinitely until dismiss or onStop stops them.
        animation.setOneShot(false);

        // Window sizing happens after setContentView; getAttributes returns the window's
        // parameters, and the changes apply only through setAttributes below.
        Window window = this.getWindow();

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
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
    protected void onStop() {
        if (animation != null){
            animation.stop();
        }
        super.onStop();
    }

    @Override
    public void show() {
        // Returns without showing, and without starting the animation, when there is no context.
        if(getContext() == null) {
            return;
        }
        super.show();
        if (animation != null){
            animation.start();
        }
    }



    public ProDialog1 setMessage(String message) {
        return this;
    }

    public ProDialog1 setMessage(int id) {
        return this;
    }
}
