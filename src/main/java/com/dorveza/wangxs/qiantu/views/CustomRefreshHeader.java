/*
 * A pull-to-refresh header for SmartRefreshLayout that shows a single image. While the user drags,
 * onMoving forwards to onPullingDown, which scales the image by the pull fraction and rotates it
 * 180 degrees once the pull reaches full height. The layout then reports state changes to
 * onStateChanged, which shows a static frame when pulling starts and an AnimationDrawable while
 * refreshing. onFinish stops the animations and clears the rotation flag. hasSetPullDownAnim is
 * the shared state that keeps the rotate animations from being started again on every move event.
 */
package com.dorveza.wangxs.qiantu.views;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorveza.wangxs.qiantu.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * 描述：自定义SmartRefreshLayout的Header
 */
public class CustomRefreshHeader extends LinearLayout implements RefreshHeader {
    /**
     * True once the image has been rotated to 180 degrees for the current pull; checked so each
     * rotation starts only when the full-height threshold is crossed, not on every move event.
     */
    private boolean hasSetPullDownAnim = false;

    private ImageView mImage;
    private AnimationDrawable pullDownAnim;
    private AnimationDrawable refreshingAnim;

    public CustomRefreshHeader(Context context) {
        this(context, null);
    }

    public CustomRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the header layout into this view and keeps the image that every callback below
     * animates; the two shorter constructors end here.
     */
    public CustomRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View layout = View.inflate(context, R.layout.widget_custom_refresh_header, this);
        mImage = layout.findViewById(R.id.iv_refresh_header);
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int extendHeight) {
    }

    /**
     * 根布局视图
     */
    @NonNull
    @Override
    public View getView() {
        return this;
    }

    /**
     * 获取设置的布局样式
     */
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate style: the header is moved along with the content as it is pulled, rather than
        // staying fixed.
        return SpinnerStyle.Translate;
    }

    /**
     * 是否支持水平拖动
     * 如果不支持可以返回flase
     */
    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    /**
     * 状态改变时响应
     */
    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            //释放即可刷新
            case ReleaseToRefresh:
                // Stops a refreshing animation kept from an earlier refresh; the field is null
                // until the first Refreshing state.
                if (refreshingAnim != null) {
                    refreshingAnim.stop();
                }
                break;
            //拉下中准备拉刷新
            case PullDownToRefresh:
                mImage.setImageResource(R.drawable.loading01);
                break;
            //刷新中
            case Refreshing:
                // Switches to the animation resource and casts its drawable, so anim_loading must
                // be an animation-list; calling stop() before start() restarts it from its first
                // frame if it was already running.
                mImage.setImageResource(R.drawable.anim_loading);
                refreshingAnim = (AnimationDrawable) mImage.getDrawable();
                refreshingAnim.stop();
                refreshingAnim.start();
                break;
        }
    }

    /**
     * 水平拖动时调用
     */
    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    /**
     * 手势拉下中响应
     */
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Only finger-driven movement is handled; motion with isDragging false, such as the
        // layout's own rebound, leaves the image untouched.
        if (isDragging) {
            onPullingDown(percent, offset, height, maxDragHeight);
        }
    }

    /**
     * 手势拉下中取反响应
     */
    private void onPullingDown(float percent, int offset, int headerHeight, int extendHeight) {
        // Below full height the image is scaled by the pull fraction, e.g. percent 0.4 gives 40%
        // size, and if the threshold had been crossed the image rotates back to 0. At 1 and above
        // the scale is not updated, so it keeps the last value set below 1.
        if (percent < 1) {
            mImage.setScaleX(percent);
            mImage.setScaleY(percent);
            if (hasSetPullDownAnim) {
                mImage.animate().rotation(0);
                hasSetPullDownAnim = false;
            }
        }
        if (percent >= 1 && !hasSetPullDownAnim) {
            mImage.animate().rotation(180);
            hasSetPullDownAnim = true;
        }
    }

    /**
     * 刷新结束时调用，复位一下变量
     */
    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // Stops whichever animations are running and clears the rotation flag so the next pull
        // starts in the below-threshold branch; returns 0 to the layout.
        if (pullDownAnim != null && pullDownAnim.isRunning()) {
            pullDownAnim.stop();
        }
        if (refreshingAnim != null && refreshingAnim.isRunning()) {
            refreshingAnim.stop();
        }
        hasSetPullDownAnim = false;
        return 0;
    }
}
