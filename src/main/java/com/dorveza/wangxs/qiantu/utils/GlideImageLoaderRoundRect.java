/*
 * Banner image loader that matches GlideImageLoader, except that displayImage hands the view and
 * path to ImageToolUtil.setCenterCropImage after starting the Glide load. displayLast loads a
 * blurred copy for the background, with default_pic on error.
 */
package com.dorveza.wangxs.qiantu.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.dorveza.wangxs.qiantu.R;
import com.youth.banner.loader.ImageLoader;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class GlideImageLoaderRoundRect extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        GlideApp.with(context)
                .load(path)
                .error(R.drawable.default_pic)
                .into(imageView);

        // The casts require the banner's context to be an Activity and every path to be a String;
        // any other context or path type throws a ClassCastException here.
        ImageToolUtil.setCenterCropImage((Activity) context,imageView, (String) path);

    }
    //提供createImageView 方法，如果不用可以不重写这个方法，主要是方便自定义ImageView的创建
    @Override
    public View createView(Context context, int position) {
        return super.createView(context, position);
    }

    /**
     * 高斯模糊显示轮播背景
     * @param context
     * @param path
     * @param imageView
     */
    @Override
    public void displayLast(Context context, Object path, ImageView imageView) {
        GlideApp.with(context)
                .load(path)
                .error(R.drawable.default_pic)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
                .into( imageView);
    }
}
