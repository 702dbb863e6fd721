/*
 * Draws a row of six square boxes over a numeric, six-character EditText in place of its normal
 * text, and outlines the next box to fill while focused.
 */
package com.dorveza.wangxs.qiantu.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import com.dorveza.wangxs.qiantu.utils.DisplayUtil;

/**
 * 6位验证码输入框：画出6个格子，每格一位数字；输满6位由TextWatcher通知调用方
 */
public class PasswordView extends AppCompatEditText {
    private static final int COUNT = 6;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        // The cursor and background are hidden because onDraw paints everything itself.
        setCursorVisible(false);
        setBackgroundColor(Color.TRANSPARENT);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(DisplayUtil.dip2px(1));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * super.onDraw is not called, so the EditText's own text and cursor never render.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float gap = DisplayUtil.dip2px(8);
        // The side is the smaller of a width share and the height less the stroke, e.g. width 660,
        // gap 24, height 100, stroke 3 gives min(90, 97) = 90; then left = (660-540-120)/2 = 0 and
        // top = 5 centre the row.
        float side = Math.min((getWidth() - gap * (COUNT - 1)) / COUNT, getHeight() - boxPaint.getStrokeWidth());
        float left = (getWidth() - side * COUNT - gap * (COUNT - 1)) / 2;
        float top = (getHeight() - side) / 2;
        CharSequence text = getText() == null ? "" : getText();
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextSize(getTextSize());
        for (int i = 0; i < COUNT; i++) {
            float x = left + i * (side + gap);
            rect.set(x, top, x + side, top + side);
            // The box at index text.length is the next empty one; once all six are filled none is
            // highlighted.
            boxPaint.setColor(i == text.length() && isFocused() ? Color.rgb(255, 140, 0) : Color.GRAY);
            canvas.drawRect(rect, boxPaint);
            if (i < text.length()) {
                // Subtracting half of descent+ascent puts the glyph's vertical middle on the box
                // centre.
                canvas.drawText(String.valueOf(text.charAt(i)), rect.centerX(),
                        rect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
            }
        }
    }
}
