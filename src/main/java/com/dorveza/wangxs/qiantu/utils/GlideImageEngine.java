/*
 * Implements the image browser library's ImageEngine by loading each URL into the given view with
 * GlideApp, showing no_banner if loading fails; the progressView argument is not used.
 */
package com.dorveza.wangxs.qiantu.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.maning.imagebrowserlibrary.ImageEngine;
import com.dorveza.wangxs.qiantu.R;

public class GlideImageEngine implements ImageEngine {

    @Override
    public void loadImage(Context context, String url, ImageView imageView,View progressView) {
        GlideApp.with(context)
                .load(url)
                .error(R.drawable.no_banner)
                .into(imageView);
    }
}
