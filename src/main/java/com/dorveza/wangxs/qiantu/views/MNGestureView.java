/*
 * Lets a container take vertical drags from its children: onInterceptTouchEvent claims the
 * gesture, then onTouchEvent moves the view with the finger and, on release, either calls
 * downSwipe or animates back and calls overSwipe. The optional OnCanSwipeListener can veto a drag
 * at each move check, and the swiping flag carries the decision from interception to touch
 * handling.
 */
package com.dorveza.wangxs.qiantu.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * 看大图时上下拖动关闭：拖动距离超过高度的1/4时回调downSwipe，否则回弹并回调overSwipe
 */
public class MNGestureView extends RelativeLayout {
    private OnCanSwipeListener canSwipeListener;
    private OnSwipeListener swipeListener;
    private float downX, downY;
    private boolean swiping;
    private final int touchSlop;

    public interface OnCanSwipeListener {
        boolean canSwipe();
    }

    public interface OnSwipeListener {
        void downSwipe();

        void overSwipe();

        void onSwiping(float deltaY);
    }

    public MNGestureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnGestureListener(OnCanSwipeListener listener) {
        this.canSwipeListener = listener;
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        this.swipeListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because this view translates itself, which would
                // shift local coordinates mid-drag.
                downX = ev.getRawX();
                downY = ev.getRawY();
                swiping = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - downY, dx = ev.getRawX() - downX;
                // Needs vertical travel past the touch slop and over twice the horizontal, e.g. dy
                // 40, dx 15, slop 24 qualifies, while dx 25 would not.
                if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx) * 2
                        && (canSwipeListener == null || canSwipeListener.canSwipe())) {
                    swiping = true;
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Gestures not claimed here get the default RelativeLayout handling.
        if (!swiping) return super.onTouchEvent(ev);
        float dy = ev.getRawY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                setTranslationY(dy);
                // Gets the absolute distance, so up and down drags both report positive values.
                if (swipeListener != null) swipeListener.onSwiping(Math.abs(dy));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                swiping = false;
                // The threshold is a quarter of the height, e.g. 400px on a 1600px view; past it
                // the translation is left in place for the listener to finish.
                if (Math.abs(dy) > getHeight() / 4f) {
                    if (swipeListener != null) swipeListener.downSwipe();
                } else {
                    animate().translationY(0).setDuration(200).start();
                    if (swipeListener != null) swipeListener.overSwipe();
                }
                break;
        }
        return true;
    }
}
