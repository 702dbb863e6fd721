// Working replacement of MagicIndicator (net.lucode.hackware.magicindicator) for this app.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.List;

// A line under the selected title; in MODE_EXACTLY it is lineWidth wide and centred, otherwise it
// spans the title. Its left edge follows the start interpolator and its right edge the end one.
public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_EXACTLY = 2;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    private List<Rect> mBounds;
    private int mMode;
    private float mLineHeight, mLineWidth, mRoundRadius;
    private Interpolator mStartInterpolator = new LinearInterpolator(), mEndInterpolator = new LinearInterpolator();

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }

    public float getRoundRadius() {
        return mRoundRadius;
    }

    public void setStartInterpolator(Interpolator interpolator) {
        mStartInterpolator = interpolator;
    }

    public void setEndInterpolator(Interpolator interpolator) {
        mEndInterpolator = interpolator;
    }

    public Paint getPaint() {
        return mPaint;
    }

    public RectF getLineRect() {
        return mLineRect;
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        mBounds = titleBounds;
    }

    /**
     * Any mode but MODE_EXACTLY spans the whole title here, so MODE_WRAP_CONTENT (1) does not fit
     * the line to the text as it does in MagicIndicator.
     */
    private float left(Rect r) {
        return mMode == MODE_EXACTLY ? r.exactCenterX() - mLineWidth / 2 : r.left;
    }

    private float right(Rect r) {
        return mMode == MODE_EXACTLY ? r.exactCenterX() + mLineWidth / 2 : r.right;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
        if (mBounds == null || mBounds.isEmpty()) return;
        Rect current = mBounds.get(Math.min(position, mBounds.size() - 1));
        Rect next = mBounds.get(Math.min(position + 1, mBounds.size() - 1));
        mLineRect.left = left(current) + (left(next) - left(current)) * mStartInterpolator.getInterpolation(positionOffset);
        mLineRect.right = right(current) + (right(next) - right(current)) * mEndInterpolator.getInterpolation(positionOffset);
        mLineRect.bottom = getHeight();
        mLineRect.top = getHeight() - mLineHeight;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }
}
