package com.dorveza.wangxs.qiantu.minefragment.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorveza.wangxs.qiantu.R;

/**
 * A header view that inflates R.layout.head_collect into itself and exposes its two text views for
 * callers to fill. Every constructor path ends in init(), so the fields are set as soon as
 * construction returns.
 */
public class CollectHead extends LinearLayout {

    public TextView tvEmpty;
    public TextView tvText;

    public CollectHead(Context context) {
        this(context, null);
    }

    public CollectHead(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollectHead(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Passing this as the root attaches the inflated layout as children of this LinearLayout,
        // which is why the findViewById calls that follow can find them.
        inflate(getContext(), R.layout.head_collect, this);
        tvEmpty = findViewById(R.id.tvEmpty);
        tvText = findViewById(R.id.tvText);
    }

    public TextView getTvEmpty() {
        return tvEmpty;
    }
}
