/*
 * Draws the image clipped to a rectangle with 5 dp rounded corners; each draw rebuilds the clip
 * path at the view's current size.
 */
package com.dorveza.wangxs.qiantu.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.dorveza.wangxs.qiantu.utils.DisplayUtil;

/**
 * 圆角图片
 */
public class RoundImageView extends AppCompatImageView {
    private final Path path = new Path();
    private final RectF rect = new RectF();
    /**
     * Converted from dp to pixels once, when the view is created.
     */
    private final float radius = DisplayUtil.dip2px(5);

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // Save and restore keep the clip to this view's own drawing.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
