/*
 * Builder for launching MyMultiImageSelectorActivity, kept as one static instance: both create
 * methods return sSelector, and every setter changes that instance and returns it for chaining.
 * start checks READ_EXTERNAL_STORAGE, turns the stored options into intent extras and calls
 * startActivityForResult with the caller's request code. The picked paths come back under
 * EXTRA_RESULT. Because the instance is shared, options set by one caller stay in effect for the
 * next caller unless it sets them again.
 */
package com.dorveza.wangxs.qiantu.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.views.MyMultiImageSelectorActivity;

import java.util.ArrayList;

/**
 * Helper for {@link MyMultiImageSelectorActivity}
 */
public class MyMultiImageSelector {

    /**
     * The constructors are private, so instances come only from create, and sSelector, which every
     * setter returns, is the object being changed.
     */
    private MyMultiImageSelector() {
    }

    @Deprecated
    private MyMultiImageSelector(Context context) {
    }

    /**
     * 获取实例
     *
     * @return 返回MultiImageSelector实例
     */
    @Deprecated
    public static MyMultiImageSelector create(Context context) {
        // The context is not stored; this overload only builds the shared instance if none exists
        // yet.
        if (sSelector == null) {
            sSelector = new MyMultiImageSelector(context);
        }
        return sSelector;
    }

    /**
     * 获取实例
     *
     * @return 返回MultiImageSelector实例
     */
    public static MyMultiImageSelector create() {
        if (sSelector == null) {
            sSelector = new MyMultiImageSelector();
        }
        return sSelector;
    }

    /**
     * 设置是否需要显示相机
     *
     * @param show True为显示, False为不显示. <strong>默认为显示</strong>
     * @return 返回MultiImageSelector实例
     */
    public MyMultiImageSelector showCamera(boolean show) {
        mShowCamera = show;
        return sSelector;
    }

    /**
     * 设置最大选图数量
     *
     * @param count 选图数量, 默认为9
     * @return 返回MultiImageSelector实例
     */
    public MyMultiImageSelector count(int count) {
        mMaxCount = count;
        return sSelector;
    }

    /**
     * 设置为单选模式
     *
     * @return 返回MultiImageSelector实例
     */
    public MyMultiImageSelector single() {
        // The mode is sent as select_count_mode: 0 for single choice and 1 for multiple, with 1 as
        // the default.
        mMode = 0;
        return sSelector;
    }

    /**
     * 设置为多选模式
     *
     * @return 返回MultiImageSelector实例
     */
    public MyMultiImageSelector multi() {
        mMode = 1;
        return sSelector;
    }

    /**
     * 设置默认选中的数据集合
     *
     * @param images 图片
     * @return 返回MultiImageSelector实例
     */
    public MyMultiImageSelector origin(ArrayList<String> images) {
        // The list reference is kept and sent as default_list only when it is not null; passing
        // null leaves that extra out.
        mOriginData = images;
        return sSelector;
    }


    /**
     * 开启图片选择器
     */
    public void start(Activity activity, final int requestCode) {
        // Without permission only a toast is shown and nothing is started, so the caller's
        // onActivityResult is not called for this request.
        if (hasPermission(activity)) {
            activity.startActivityForResult(createIntent(activity), requestCode);
        } else {
            Toast.makeText(activity, R.string.mis_error_no_permission, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 开启图片选择器
     *
     * @param fragment v4包的fragment
     */
    public void start(Fragment fragment, final int requestCode) {
        // Uses the fragment's context for the permission check and the intent, but the fragment
        // itself starts the activity, so the result comes back to the fragment.
        Context context = fragment.getContext();
        if (hasPermission(context)) {
            fragment.startActivityForResult(createIntent(context), requestCode);
        } else {
            Toast.makeText(context, R.string.mis_error_no_permission, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 判断权限
     */
    private boolean hasPermission(Context context) {
        // Below API 16 the check is skipped and the permission is taken as granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            int res = ContextCompat.checkSelfPermission(context,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
            return res == PackageManager.PERMISSION_GRANTED;
        } else {
            return true;
        }
    }


    /**
     * 创建图片选择器Intent
     */
    private Intent createIntent(Context context) {
        Intent intent = new Intent(context, MyMultiImageSelectorActivity.class);
        intent.putExtra("show_camera", mShowCamera);
        intent.putExtra("max_select_count", mMaxCount);
        // position comes from addPosition and defaults to 0; like the other options, it stays set
        // between launches.
        intent.putExtra("addPosition", position);
        if (mOriginData != null) {
            intent.putStringArrayListExtra("default_list", mOriginData);
        }
        intent.putExtra("select_count_mode", mMode);
        return intent;
    }

    private boolean mShowCamera = true;
    private int mMaxCount = 9;
    private int mMode = 1;
    private ArrayList<String> mOriginData;
    private int position;

    public static final String EXTRA_RESULT = "select_result";
    /**
     * 单例对象
     */
    private static MyMultiImageSelector sSelector;

    public MyMultiImageSelector addPosition(int position) {
        this.position = position;
        return sSelector;
    }
}
