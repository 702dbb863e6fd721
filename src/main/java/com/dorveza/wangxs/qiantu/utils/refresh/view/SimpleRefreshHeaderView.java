/*
 * Refresh header that plays a frame animation while a refresh runs. The constructor inflates the
 * layout, sets the loading animation as the image background and keeps it looping. refreshing
 * starts the frames and complete stops them. The remaining callbacks do nothing visible.
 */
package com.dorveza.wangxs.qiantu.utils.refresh.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.utils.refresh.IRefreshHeader;
import com.dorveza.wangxs.qiantu.utils.refresh.State;

public class SimpleRefreshHeaderView extends FrameLayout implements IRefreshHeader {

    private ImageView ivImage;
    private AnimationDrawable animation;

    public SimpleRefreshHeaderView(Context context) {
        this(context, null);
    }

    public SimpleRefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.recycler_refresh_header, this);
        ivImage = findViewById(R.id.ivImage);
        // The background is set first and then read back, because getBackground returns the
        // drawable that was built from the resource. The cast needs anim_loading to be a frame
        // animation drawable.
        ivImage.setBackgroundResource(R.drawable.anim_loading);
        animation = (AnimationDrawable) ivImage.getBackground();
        // Not one-shot, so the frames loop until complete calls stop.
        animation.setOneShot(false);
    }

    @Override
    public void reset() {

    }

    @Override
    public void pull() {

    }

    @Override
    public void refreshing() {
        // Starting an AnimationDrawable that is already running has no further effect, so repeated
        // refreshing calls are harmless.
        animation.start();
    }

    @Override
    public void onPositionChange(float currentPosition, float lastPosition, float refreshPosition, boolean isTouching, State state) {
        if (currentPosition < refreshPosition && lastPosition >= refreshPosition) {

        } else if (currentPosition > refreshPosition && lastPosition <= refreshPosition) {

        }
    }

    @Override
    public void complete() {
        if (animation != null) {
            animation.stop();
        }
    }
}
