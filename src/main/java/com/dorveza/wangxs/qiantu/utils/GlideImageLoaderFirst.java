/*
 * Banner image loader with two ways to draw a picture: displayImage loads the path into the view
 * as is, while displayLast blurs it and falls back to no_banner on error.
 */
package com.dorveza.wangxs.qiantu.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.dorveza.wangxs.qiantu.R;
import com.youth.banner.loader.ImageLoader;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 图片加载
 */

public class GlideImageLoaderFirst extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        GlideApp.with(context)
                .load(path)
                .into(imageView);
    }

    @Override
    public void displayLast(Context context, Object path, ImageView imageView) {
        // BlurTransformation(25, 3) blurs with radius 25 after downsampling the bitmap by a factor
        // of 3, so the blur runs on a smaller image.
        GlideApp.with(context)
                .load(path)
                .error(R.drawable.no_banner)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
                .into(imageView);
    }
}
