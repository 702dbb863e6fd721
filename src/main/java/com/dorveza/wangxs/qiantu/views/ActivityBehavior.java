/*
 * CoordinatorLayout behaviour that ties the child view to any AppBarLayout sibling. Each time the
 * app bar moves, it measures how far the bar has scrolled relative to the height of its banner
 * view.
 */
package com.dorveza.wangxs.qiantu.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

import com.dorveza.wangxs.qiantu.R;

public class ActivityBehavior extends CoordinatorLayout.Behavior {

    public ActivityBehavior() {
        super();
    }

    public ActivityBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        // Declaring this dependency makes CoordinatorLayout call onDependentViewChanged whenever
        // the app bar moves or resizes.
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        //AppBarLayout所需滑动距离
        View banner = dependency.findViewById(R.id.banner);
        float totalScrollRange = banner.getHeight();
        // For a banner 400 px tall with the bar at y = -100, the result is (-100 + 400) / 400 =
        // 0.75. At y = -400 it is 0. A banner height of 0 gives a float infinity or NaN, not an
        // exception.
        float rangePercent = (dependency.getY() + totalScrollRange) / totalScrollRange;
        if (rangePercent < 0) {
        } else if (rangePercent == 0f) {
        } else {
        }
        // Returning true tells CoordinatorLayout that the child's size or position changed.
        return true;
    }
}
