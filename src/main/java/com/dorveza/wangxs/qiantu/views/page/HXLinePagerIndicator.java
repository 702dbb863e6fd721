/*
 * Paints the pager indicator line as a rounded rectangle filled with a two-color gradient, running
 * from the line rect's top-left corner to its bottom-right corner. It overrides the parent's
 * onDraw entirely, using its rect, radius and paint.
 */
package com.dorveza.wangxs.qiantu.views.page;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;

/**
 * 直线指示器
 */

public class HXLinePagerIndicator extends LinePagerIndicatorEx {
    int  start=0xfff77e5e;
    int  end=0xfffcb270;

    /**
     * The new colors apply on the next draw; nothing here triggers a redraw.
     */
    public void setLineBg(int start,int end){
        this.end=end;
        this.start=start;
    }

    public HXLinePagerIndicator(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The gradient is rebuilt on every draw so it follows the rect as the line moves.
        LinearGradient lg= new LinearGradient(getLineRect().left,getLineRect().top,getLineRect().right,getLineRect().bottom,new int[]{ start,end}, null , Shader.TileMode.CLAMP);
        getPaint().setShader(lg);

        canvas.drawRoundRect(getLineRect(), getRoundRadius(), getRoundRadius(),
                getPaint());
    }
}
