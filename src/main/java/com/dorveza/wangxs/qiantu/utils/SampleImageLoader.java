/*
 * Serves as the banner widget's image loader by passing each path object straight to Glide for
 * display in the given ImageView.
 */
package com.dorveza.wangxs.qiantu.utils;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

public class SampleImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        GlideApp.with(context).load(path).into(imageView);
    }

    @Override
    public void displayLast(Context context, Object path, ImageView imageView) {

    }


}
