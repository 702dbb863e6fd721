/*
 * Placeholder shown when a list is empty: it inflates a layout with an image, a message text, a
 * clickable text and an inner container. The image and message setters return the view itself so
 * calls can be chained. Callers reach the clickable text and the image through getters to attach
 * their own behaviour.
 */
package com.dorveza.wangxs.qiantu.utils.refresh.view;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorveza.wangxs.qiantu.R;

/**
 * 空布局
 */

public class EmptyView extends LinearLayout {

    private ImageView ivEmpty;
    private TextView tvEmpty;
    private TextView tvClick;
    private LinearLayout linearLayoutEmpty;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors delegate here, so init runs exactly once for each instance, whichever
     * one is called.
     */
    public EmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // inflate attaches the layout's children to this LinearLayout, so the findViewById lookups
        // below search inside this view.
        inflate(getContext(), R.layout.recycler_empty_view, this);
        ivEmpty = findViewById(R.id.ivEmpty);
        tvClick = findViewById(R.id.tvClick);
        tvEmpty = findViewById(R.id.tvEmpty);
        linearLayoutEmpty = findViewById(R.id.linearLayoutEmpty);
    }

    public EmptyView setImageRes(@DrawableRes int res) {
        ivEmpty.setImageResource(res);
        return this;
    }

    public EmptyView setTextContent(String content) {
        tvEmpty.setText(content);
        return this;
    }

    public EmptyView setTextContentColor(int color) {
        tvEmpty.setTextColor(color);
        return this;
    }

    /**
     * The cast requires the inner container's parent to be a LinearLayout, otherwise it throws
     * ClassCastException. The value is in pixels, so 600 makes the container 600 px tall.
     * setLayoutParams is needed to request the new layout.
     */
    public void setHeight(int height) {
        LinearLayout.LayoutParams layoutParams = (LayoutParams) linearLayoutEmpty.getLayoutParams();
        layoutParams.height = height;
        linearLayoutEmpty.setLayoutParams(layoutParams);
    }

    /**
     * Does the same as setTextContentColor, and the colour must be a packed ARGB int, not a
     * resource id.
     */
    public EmptyView setTextColor(@ColorInt int textColor) {
        tvEmpty.setTextColor(textColor);
        return this;
    }

    public ImageView getImageView() {
        return ivEmpty;
    }

    /**
     * Exposed so the caller can attach its own click handler to this text.
     */
    public TextView getTvClick() {
        return tvClick;
    }
}
