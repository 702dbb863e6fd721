/*
 * Refresh header, built as a FrameLayout, that answers the IRefreshHeader callbacks by setting
 * visibility on its child views. Every callback except pull, which does nothing, applies the same
 * pattern: the text is gone, the success and arrow icons are invisible, and the loading icon is
 * visible. reset and refreshing also clear any animation on the arrow icon. The position callback
 * ignores its arguments, so scrolling never changes what is shown.
 */
package com.dorveza.wangxs.qiantu.utils.refresh.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorveza.wangxs.qiantu.utils.refresh.IRefreshHeader;
import com.dorveza.wangxs.qiantu.utils.refresh.State;

/**
 * 下拉刷新头部
 */
public class ChatHeaderView extends FrameLayout implements IRefreshHeader {

    private View successIcon;
    private View arrowIcon;
    private View loadingIcon;
    private TextView textView;

    private Animation rotate_up;
    private Animation rotate_down;
    private Animation rotate_infinite;

    /**
     * Passes null attributes so that both constructors reach the same FrameLayout setup.
     */
    public ChatHeaderView(Context context) {
        this(context, null);
    }

    public ChatHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void reset() {
        textView.setVisibility(View.GONE);
        successIcon.setVisibility(View.INVISIBLE);
        arrowIcon.setVisibility(View.INVISIBLE);
        // Clearing the animation stops a running rotation from still being applied to the arrow
        // while it is hidden.
        arrowIcon.clearAnimation();
        loadingIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void pull() {
    }

    @Override
    public void refreshing() {
        textView.setVisibility(View.GONE);
        successIcon.setVisibility(View.INVISIBLE);
        arrowIcon.setVisibility(View.INVISIBLE);
        arrowIcon.clearAnimation();
        loadingIcon.setVisibility(View.VISIBLE);
    }

    /**
     * No position or state value is read here, so the header looks the same before and after the
     * refresh threshold is crossed.
     */
    @Override
    public void onPositionChange(float currentPosition, float lastPosition, float refreshPosition, boolean isTouching, State state) {
        textView.setVisibility(View.GONE);
        successIcon.setVisibility(View.INVISIBLE);
        arrowIcon.setVisibility(View.INVISIBLE);
        loadingIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void complete() {
        textView.setVisibility(View.GONE);
        successIcon.setVisibility(View.INVISIBLE);
        arrowIcon.setVisibility(View.INVISIBLE);
        loadingIcon.setVisibility(View.VISIBLE);
    }
}
