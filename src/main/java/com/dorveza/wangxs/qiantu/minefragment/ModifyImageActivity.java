/*
 * Lets the user replace their avatar picture. The screen starts by showing the current avatar, and
 * the modify button opens a two-item popup for camera or album. Each choice passes through
 * ModifyImageActivityPermissionsDispatcher before ImageToolUtil starts the capture or the picker.
 * The returned picture comes back in onActivityResult, which stores its path in imagePath and
 * previews it. Tapping the right-hand title action compresses that file with Luban, uploads it
 * through AppContext, posts an UpdateUIEntity on EventBus, sets RESULT_OK and closes the screen
 * one second later.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ImagePicker;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseActivity;
import com.dorveza.wangxs.qiantu.bean.UpdateUIEntity;
import com.dorveza.wangxs.qiantu.http.BaseDataResponseHandler;
import com.dorveza.wangxs.qiantu.utils.ImageToolUtil;
import com.dorveza.wangxs.qiantu.utils.TextUtil;
import com.dorveza.wangxs.qiantu.utils.ToastUtil;
import com.dorveza.wangxs.qiantu.utils.UserUtils;
import com.dorveza.wangxs.qiantu.utils.listener.IOnItemClickListener;
import com.dorveza.wangxs.qiantu.views.TextPopup;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Pairs with ModifyImageActivityPermissionsDispatcher, whose *WithPermissionCheck methods are the
 * entry points used here instead of calling takePhoto or selectPhoto directly.
 */
@RuntimePermissions
public class ModifyImageActivity extends BaseActivity {
    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.tb_tv_right)
    TextView tbTvRight;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.bt_modify)
    Button btModify;

    /**
     * Path of the last image returned by the picker. It stays null until onActivityResult accepts
     * a result, and it is the only input to the compress-and-upload step.
     */
    private String imagePath;
    /**
     * Created on the UI thread, so the delayed finish posted after a successful upload runs on the
     * main looper.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_image);

        // Must come after setContentView, because the views are looked up in the inflated layout,
        // and before initView, which uses them.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        tbTitleText.setText("修改图片");
        tbTvRight.setText("完成");

        // Shows the stored avatar until a new picture is chosen.
        ImageToolUtil.setCircleImage(this, ivImage, UserUtils.getAvatar());
    }

    @OnClick({R.id.tb_tv_right, R.id.bt_modify,R.id.tb_leftButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_leftButton:

                finish();
                break;
            case R.id.tb_tv_right:
                // Stops a tap on 完成 before any picture was picked, so nothing is compressed or
                // uploaded.
                if (TextUtil.isEmpty(imagePath)){
                    toastShort("请选择新的照片");
                    return;
                }

                // Luban reads ignoreBy in kilobytes, so a file under 2 * 1024 KB (2 MB) reaches
                // onSuccess without recompression, while larger files are compressed first.
                Luban.with(this).load(new File(imagePath))
                        .ignoreBy(2 * 1024)
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                                // The progress indicator opened here is closed in onError or after
                                // a successful upload.
                                showProgress();
                            }

                            @Override
                            public void onSuccess(final File file) {
                                // Uploads the file Luban hands back, not the original file at
                                // imagePath.
                                AppContext.getInstance().uploadImage(file, new BaseDataResponseHandler(ModifyImageActivity.this){
                                    @Override
                                    public void onSuccess(int statusCode, String message, String data) throws Exception {
                                        super.onSuccess(statusCode, message, data);
                                        ToastUtil.s("更改成功");

                                        // Screens subscribed to UpdateUIEntity can refresh the
                                        // avatar they display.
                                        EventBus.getDefault().post(new UpdateUIEntity("更新我的界面"));

                                        setResult(RESULT_OK);
                                        hideProgress();

                                        // Closing waits 1000 ms. RESULT_OK is already set at this
                                        // point, so the caller receives it when the activity
                                        // finishes.
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                finish();
                                            }
                                        }, 1000);
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {
                                toastShort("图片压缩失败，请重试");

                                hideProgress();
                            }
                        }).launch();
                break;
            case R.id.bt_modify:
                // Position 0 is the camera entry and position 1 is the album entry, matching the
                // order of the array.
                TextPopup.getInstance(this, new String[]{"拍照", "从相册上传"}).setOnItemClickListener(new IOnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        if (position == 0) {
                            ModifyImageActivityPermissionsDispatcher.takePhotoWithPermissionCheck(ModifyImageActivity.this);
                        } else if (position == 1){
                            ModifyImageActivityPermissionsDispatcher.selectPhotoWithPermissionCheck(ModifyImageActivity.this);
                        }
                    }
                }).showPopupWindow();
                break;
        }
    }

    /**
     * Camera capture also needs storage access, so all three permissions must be granted before
     * this runs. It is package-private so the dispatcher can call it.
     */
    @NeedsPermission({Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void takePhoto() {
        ImageToolUtil.getInstance().takeAvatarPhoto(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwards the grant results so the dispatcher can resume the pending takePhoto or
        // selectPhoto, or show the denial dialog.
        ModifyImageActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * The dispatcher calls this only when the camera request is refused. It explains the refusal
     * and leaves the screen unchanged.
     */
    @OnPermissionDenied({Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onPermissionDenied() {
        new AlertDialog.Builder(this)
                .setMessage("拒绝权限无法使用功能，请到设置中重新打开")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * Album picking needs only the two storage permissions.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void selectPhoto() {
        ImageToolUtil.getInstance().openAvatarPicker(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The image picker returns the selected items with result code 1004
        if (resultCode ==  ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == ImageToolUtil.REQUEST_CODE){
            // Only the first returned item is used, and picking again replaces the earlier path.
            ArrayList<ImageItem> list = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            imagePath = list.get(0).path;

            ImageToolUtil.setCircleImage(this, ivImage, imagePath);
        }
    }
}
