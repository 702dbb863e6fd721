/*
 * Banner image loader that creates PhotoView pages. displayImage loads the path plainly with
 * Glide, and displayLast blurs it with GlideApp, showing no_banner on error.
 */
package com.dorveza.wangxs.qiantu.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.dorveza.wangxs.qiantu.R;
import com.youth.banner.loader.ImageLoader;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 图片加载
 */

public class PhotoViewLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

        Glide.with(context)     //配置上下文
                .load(path)      //设置图片路径
                .into(imageView);
    }
    @Override
    public ImageView createImageView(Context context) {
        // Replaces the plain ImageView with a PhotoView, an ImageView subclass that supports pinch
        // zoom.
        return new PhotoView(context);
    }

    @Override
    public void displayLast(Context context, Object path, ImageView imageView) {
        GlideApp.with(context)
                .load(path)
                .error(R.drawable.no_banner)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
                .into(imageView);
    }
}
