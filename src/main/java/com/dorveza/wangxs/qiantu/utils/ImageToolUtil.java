/*
 * Serves two jobs. Static helpers load a model into an ImageView through Glide in a given shape,
 * and all of them go through load. Instance methods open the image picker's grid screen for a
 * result under REQUEST_CODE. Each picker method sets the selection limit before starting the
 * screen, because that limit lives on the shared ImagePicker instance and would otherwise carry
 * over from the previous call.
 */
package com.dorveza.wangxs.qiantu.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dorveza.wangxs.qiantu.R;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Glide加载图片的几种样式，以及图片选择/拍照（结果 requestCode 100，resultCode 1004）
 */
public class ImageToolUtil {
    public static final int REQUEST_CODE = 100;
    private static ImageToolUtil instance;

    public static ImageToolUtil getInstance() {
        if (instance == null) instance = new ImageToolUtil();
        return instance;
    }

    //圆形，头像
    public static void setCircleImage(Context context, ImageView imageView, Object model) {
        load(context, imageView, model, RequestOptions.circleCropTransform());
    }

    //居中裁剪
    public static void setRectImage(Context context, ImageView imageView, Object model) {
        load(context, imageView, model, RequestOptions.centerCropTransform());
    }

    public static void setCenterCropImage(Context context, ImageView imageView, Object model) {
        load(context, imageView, model, RequestOptions.centerCropTransform());
    }

    public static void setSquareImage(Context context, ImageView imageView, Object model) {
        load(context, imageView, model, RequestOptions.centerCropTransform());
    }

    //原图比例，不裁剪
    public static void setRectNoneImage(Context context, ImageView imageView, Object model) {
        load(context, imageView, model, RequestOptions.fitCenterTransform());
    }

    //上方两角圆角
    public static void setRoundTopRectImage(Context context, ImageView imageView, Object model) {
        // Center-crops first, then rounds only the top two corners with a 5 dp radius converted to
        // pixels and no margin.
        load(context, imageView, model, RequestOptions.bitmapTransform(new com.bumptech.glide.load.MultiTransformation<>(new CenterCrop(),
                new RoundedCornersTransformation(DisplayUtil.dip2px(5), 0, RoundedCornersTransformation.CornerType.TOP))));
    }

    private static void load(Context context, ImageView imageView, Object model, RequestOptions options) {
        // Skips a missing view and a null, finishing or destroyed Activity context, because Glide
        // refuses loads for a destroyed activity.
        if (imageView == null || WindowUtil.hasActivityDestroy(context)) return;
        // The same default drawable serves as the placeholder while loading and as the error
        // image.
        GlideApp.with(context).load(model).apply(options.placeholder(R.drawable.default_pic).error(R.drawable.default_pic)).into(imageView);
    }

    //本地图片宽高，读不到时为0
    public static int[] getImageWidthHeight(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the image header is read, so no pixels are allocated; on failure the out sizes are
        // negative and become 0.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{Math.max(options.outWidth, 0), Math.max(options.outHeight, 0)};
    }

    //选图
    public void openMorePicker(Activity activity, int maxNum) {
        ImagePicker.getInstance().setSelectLimit(maxNum);
        // The result comes back to this activity's onActivityResult with REQUEST_CODE.
        activity.startActivityForResult(new Intent(activity, ImageGridActivity.class), REQUEST_CODE);
    }

    public void openAvatarPicker(Activity activity) {
        openMorePicker(activity, 1);
    }

    public void openBgPicker(Fragment fragment) {
        ImagePicker.getInstance().setSelectLimit(1);
        // Started from the fragment, so the result goes to the fragment rather than to its
        // activity.
        fragment.startActivityForResult(new Intent(fragment.getActivity(), ImageGridActivity.class), REQUEST_CODE);
    }

    //拍照：选图页直接打开相机
    public void takePhoto(Activity activity) {
        ImagePicker.getInstance().setSelectLimit(1);
        activity.startActivityForResult(new Intent(activity, ImageGridActivity.class).putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true), REQUEST_CODE);
    }

    public void takeAvatarPhoto(Activity activity) {
        takePhoto(activity);
    }
}
