/*
 * Starts photo capture or multi-image picking once the needed permissions are held. Otherwise it
 * asks the system for them under a request code specific to that action. The permission arrays
 * match the @NeedsPermission annotations, and the actual work is handed to the ImageToolUtil
 * singleton.
 */
package com.dorveza.wangxs.qiantu.utils;

import android.Manifest;
import android.app.Activity;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.PermissionUtils;

public class PhotoUtils {

    /**
     * Distinct request codes let the permission-result callback tell a select-photo request from a
     * take-photo request.
     */
    private static final int REQUEST_SELECTPHOTO = 0x0E; // 请求码
    private static final int REQUEST_TAKEPHOTO = 0x11; // 请求码

    //权限集合 - 查看照片
    private static final String[] PERMISSION_SELECTPHOTO = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    //权限集合 - 拍摄照片
    private static final String[] PERMISSION_TAKEPHOTO = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};


    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public static void takePhoto(Activity activity) {
        // NOTE: 所需权限是否已授予
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_TAKEPHOTO)) {
            ImageToolUtil.getInstance().takePhoto(activity);
        } else {
            ActivityCompat.requestPermissions(activity,
                    PERMISSION_TAKEPHOTO,
                    REQUEST_TAKEPHOTO);
        }
    }


    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public static void selectPhoto(Activity activity, int maxSelectNum) {
        // NOTE: 所需权限是否已授予
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_SELECTPHOTO)) {
            // Reached only when both storage permissions are already granted.
            ImageToolUtil.getInstance().openMorePicker(activity, maxSelectNum);
        } else {
            ActivityCompat.requestPermissions(activity,
                    PERMISSION_SELECTPHOTO,
                    REQUEST_SELECTPHOTO);
        }
    }


    public static void onRequestPermissionsResult(Activity activity, int requestCode, int[] grantResults) {
    }
}
