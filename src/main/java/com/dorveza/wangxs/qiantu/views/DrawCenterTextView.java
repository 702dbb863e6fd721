/*
 * A TextView that shifts its canvas so that a left compound drawable and the text sit centered
 * together horizontally; drawables on other sides play no part.
 */
package com.dorveza.wangxs.qiantu.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class DrawCenterTextView extends AppCompatTextView {

    public DrawCenterTextView(Context context) {
        super(context);
    }

    public DrawCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawCenterTextView(Context context, AttributeSet attrs,
                                   int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The shift is half the space left after text (or hint, when the text measures 0), icon
        // width and padding. For example, 200 px width minus 60 + 24 + 8 = 92 gives 54 px; if the
        // body is wider than the view the shift is negative.
        Drawable[] drawables = this.getCompoundDrawables();

        if (drawables != null) {
            Drawable drawableLeft = drawables[0];
            if (drawableLeft != null) {
                float textWidth = getPaint().measureText(getText().toString());
                if (textWidth <= 0 && getHint() != null) {
                    textWidth = getPaint().measureText(getHint().toString());
                }
                int drawablePadding = getCompoundDrawablePadding();
                int drawableWidth = drawableLeft.getIntrinsicWidth();
                float bodyWidth = textWidth + drawableWidth + drawablePadding;
                canvas.translate((this.getWidth() - bodyWidth) / 2, 0);

            }
        }
        super.onDraw(canvas);
    }
}
