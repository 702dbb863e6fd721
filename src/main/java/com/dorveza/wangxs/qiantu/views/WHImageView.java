/*
 * Image view that is always square, taking its side from the width it is offered.
 */
package com.dorveza.wangxs.qiantu.views;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class WHImageView extends AppCompatImageView {

    public WHImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WHImageView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);//默认大小
        setMeasuredDimension(width, height);

        int childWidthSize = getMeasuredWidth();
        // The measured width becomes an exact spec for both axes, so the height spec is ignored;
        // under an UNSPECIFIED width, getDefaultSize yields 0 and the view measures 0 by 0.
        widthMeasureSpec = heightMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
