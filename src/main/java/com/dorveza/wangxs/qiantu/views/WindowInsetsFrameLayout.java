/*
 * Stores the latest window insets in mLastInsets, as a WindowInsets on API 20 and above or as a
 * Rect through fitSystemWindows on older systems, and requests a new layout when they change.
 * onMeasure then passes the stored value on before measuring, dispatching to each visible child on
 * newer systems or through the frame's own fitSystemWindows on older ones.
 */
package com.dorveza.wangxs.qiantu.views;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.support.v4.util.ObjectsCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

/**
 * FrameLayout that keeps the last window insets it received and hands them
 * on to every visible child each time it is measured.
 */
public class WindowInsetsFrameLayout extends FrameLayout {
    /**
     * Holds either a WindowInsets or a Rect; onMeasure picks the cast by checking SDK_INT.
     */
    private Object mLastInsets;

    public WindowInsetsFrameLayout(Context paramContext) {
        super(paramContext);
    }

    public WindowInsetsFrameLayout(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
    }

    public WindowInsetsFrameLayout(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
    }

    @TargetApi(20)
    public WindowInsets onApplyWindowInsets(WindowInsets paramWindowInsets) {
        if (!ObjectsCompat.equals(this.mLastInsets, paramWindowInsets)) {
            this.mLastInsets = paramWindowInsets;
            requestLayout();
        }
        // Returning consumed insets stops the default dispatch to the children at this point; they
        // receive the stored insets in onMeasure instead.
        return paramWindowInsets.consumeSystemWindowInsets();
    }

    protected boolean fitSystemWindows(Rect paramRect) {
        if (!ObjectsCompat.equals(this.mLastInsets, paramRect)) {
            if (this.mLastInsets == null) {
                // Keeps a copy of its own rather than the passed Rect, and later updates that copy
                // in place.
                this.mLastInsets = new Rect(paramRect);
            } else {
                ((Rect) this.mLastInsets).set(paramRect);
            }
            requestLayout();
        }
        // Returning true marks the insets as handled.
        return true;
    }

    @SuppressLint({"DrawAllocation"})
    protected void onMeasure(int paramInt1, int paramInt2) {
        if (this.mLastInsets != null) {
            if (Build.VERSION.SDK_INT >= 20) {
                WindowInsets localWindowInsets = (WindowInsets) this.mLastInsets;
                int i = getChildCount();
                for (int j = 0; j < i; j++) {
                    View localView = getChildAt(j);
                    if (localView.getVisibility() != GONE) {
                        localView.dispatchApplyWindowInsets(localWindowInsets);
                    }
                }
            } else {
                // A fresh copy goes to the framework, so the stored Rect stays as received.
                super.fitSystemWindows(new Rect((Rect) this.mLastInsets));
            }
        }
        super.onMeasure(paramInt1, paramInt2);
    }
}
