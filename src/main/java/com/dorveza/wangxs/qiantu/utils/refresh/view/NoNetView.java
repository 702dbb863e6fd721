/*
 * Placeholder shown when there is no network: it inflates a layout with an image, a text and a
 * container. Its setters change the image, the text, the text colour and the container background,
 * and each returns the view so calls can be chained. A single click listener can be placed on both
 * the image and the text.
 */
package com.dorveza.wangxs.qiantu.utils.refresh.view;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorveza.wangxs.qiantu.R;

public class NoNetView extends LinearLayout {

    private ImageView imageView;
    private TextView textView;
    private LinearLayout linearLayoutNoNetwork;

    public NoNetView(Context context) {
        this(context, null);
    }

    public NoNetView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so the layout is inflated and the child references are
     * filled before any setter can be called.
     */
    public NoNetView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View.inflate(getContext(), R.layout.recycler_no_network, this);
        imageView = findViewById(R.id.lvIvEmpty);
        textView = findViewById(R.id.lvTvEmpty);
        linearLayoutNoNetwork = findViewById(R.id.linearLayoutNoNetwork);
    }

    public NoNetView setImageRes(@DrawableRes int res) {
        imageView.setImageResource(res);
        return this;
    }

    public NoNetView setTextContent(String content) {
        textView.setText(content);
        return this;
    }

    /**
     * Setting the same listener on the image and the text means a tap on either one triggers it.
     */
    public NoNetView setItemOnClickListener(View.OnClickListener listener) {
        imageView.setOnClickListener(listener);
        textView.setOnClickListener(listener);
        return this;
    }

    /**
     * Takes a drawable resource id, not a colour int, and applies it to the inner container, not
     * to this view.
     */
    public NoNetView setBackground(@DrawableRes int res) {
        linearLayoutNoNetwork.setBackgroundResource(res);
        return this;
    }

    public NoNetView setTextColor(@ColorInt int textColor) {
        textView.setTextColor(textColor);
        return this;
    }
}
