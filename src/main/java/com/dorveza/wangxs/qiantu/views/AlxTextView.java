/*
 * Measures how many lines and pixels a string would take in a given TextView, without laying the
 * view out.
 */
package com.dorveza.wangxs.qiantu.views;

import android.text.Layout;
import android.text.StaticLayout;
import android.view.View;
import android.widget.TextView;

/**
 * 文字排版测量
 */
public class AlxTextView {

    //按TextView的画笔和给定宽度测量文字，返回{行数(不超过maxLines), 高度px}；隐藏的TextView(宽度0)按父布局宽度
    public static int[] measureTextViewHeight(TextView textView, String text, int width, int maxLines) {
        if (text == null) text = "";
        // The text area excludes horizontal padding and is clamped to at least 1px so StaticLayout
        // always gets a positive width.
        if (width <= 0 && textView.getParent() instanceof View) width = ((View) textView.getParent()).getWidth();
        int w = Math.max(1, width - textView.getPaddingLeft() - textView.getPaddingRight());
        StaticLayout layout = new StaticLayout(text, textView.getPaint(), w, Layout.Alignment.ALIGN_NORMAL,
                textView.getLineSpacingMultiplier(), textView.getLineSpacingExtra(), false);
        int lines = Math.min(layout.getLineCount(), maxLines);
        return new int[]{lines, layout.getLineTop(lines) + textView.getPaddingTop() + textView.getPaddingBottom()};
    }
}
