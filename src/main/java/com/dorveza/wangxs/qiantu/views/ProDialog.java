/*
 * Shows a non-cancellable loading dialog that loops the anim_point frames inside the
 * recycler_refresh_header layout. The animation starts after the dialog is shown and is stopped on
 * both dismiss and onStop. Nothing closes it automatically, so the caller must dismiss it.
 */
package com.dorveza.wangxs.qiantu.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.dorveza.wangxs.qiantu.R;

public class ProDialog extends Dialog {

    private AnimationDrawable animation;
    private ImageView ivImage;

    public ProDialog(Context context) {
        super(context, R.style.zzCustomDialog_no);
        setContentView(R.layout.recycler_refresh_header);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        ivImage = findViewById(R.id.ivImage);
        ivImage.setBackgroundResource(R.drawable.anim_point);
        animation = (AnimationDrawable) ivImage.getBackground();
        // Forces the frame animation to loop until stopped, whatever its drawable resource
        // declares.
        animation.setOneShot(false);
    }

    @Override
    public void dismiss() {
        if(getContext() == null) {
            return;
        }
        // Stopped before super.dismiss so the frame callbacks end together with the window.
        if (animation != null){
            animation.stop();
        }
        super.dismiss();
    }

    /**
     * Also stops the frames when the framework stops the dialog without this dismiss override
     * being called.
     */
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
    }



    public ProDialog setMessage(String message) {
        return this;
    }

    public ProDialog setMessage(int id) {
        return this;
    }
}
