/*
 * An EditText that centers its left compound drawable and its text together horizontally by
 * shifting the canvas before the normal drawing; drawables in other positions are ignored.
 */
package com.dorveza.wangxs.qiantu.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

public class DrawCenterEditText extends AppCompatEditText {

    public DrawCenterEditText(Context context) {
        super(context);
    }

    public DrawCenterEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawCenterEditText(Context context, AttributeSet attrs,
                                   int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Content width is the text width, or the hint width when the text is empty, plus the
        // drawable width and its padding. For example, a 300 px view with 100 px text, a 20 px
        // icon and 10 px padding gives a body of 130 and a shift of 85 px. With no left drawable
        // nothing is shifted.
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
