// Working replacement of SmartRefreshLayout 1.x (com.scwang.smartrefresh) for this app.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Default bodies here let a header implement only getView; the library's interface has no
 * defaults.
 */
public interface RefreshHeader {
    View getView();

    default SpinnerStyle getSpinnerStyle() { return SpinnerStyle.Translate; }

    default void setPrimaryColors(int... colors) { }

    default void onInitialized(RefreshKernel kernel, int height, int extendHeight) { }

    default void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) { }

    default void onReleased(RefreshLayout refreshLayout, int height, int extendHeight) { }

    default void onStartAnimator(RefreshLayout refreshLayout, int height, int extendHeight) { }

    default int onFinish(RefreshLayout refreshLayout, boolean success) { return 0; }

    default void onHorizontalDrag(float percentX, int offsetX, int offsetMax) { }

    default boolean isSupportHorizontalDrag() { return false; }

    default void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) { }
}
