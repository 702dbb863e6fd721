/*
 * Builds styled text fluently: append records where its text starts, and each setter styles from
 * that start to the current end.
 */
package com.dorveza.wangxs.qiantu.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * 富文本拼接，set方法作用于最近一次append的文字
 */
public class SpanUtils {
    private SpannableStringBuilder builder = new SpannableStringBuilder();
    /**
     * Example: append("Total: ") sets 0 and append("12") sets 7, so a following setForegroundColor
     * colours only "12", from 7 to 9; before any append the range is empty.
     */
    private int start;

    public SpanUtils append(CharSequence text) {
        start = builder.length();
        builder.append(text);
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    //字号，单位dp
    public SpanUtils setFontSize(int size) {
        builder.setSpan(new AbsoluteSizeSpan(size, true), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringBuilder create() {
        // Returns the live builder, not a copy, so later appends change what callers already hold.
        return builder;
    }

    //关键字在文本中出现的所有位置（不重叠）
    public static List<Integer> getAllIndex(String data, String key) {
        List<Integer> list = new ArrayList<>();
        // An empty key is rejected, because searching again from index + 0 would find it forever.
        if (data == null || key == null || key.length() == 0) return list;
        int index = data.indexOf(key);
        while (index >= 0) {
            list.add(index);
            // The search resumes after the whole match, so "aaaa" with key "aa" gives [0, 2], not
            // [0, 1, 2].
            index = data.indexOf(key, index + key.length());
        }
        return list;
    }
}
