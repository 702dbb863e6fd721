/*
 * Completes the authentication application. It receives the real name, ID number and ID photo path
 * from the first step, lets the user attach one more photo and fill in two fields, then uploads
 * both images and submits the form. Photo selection works as in the first step: through the
 * permissions dispatcher, then onActivityResult, which stores the new image in imagePath. On
 * submit, uploadImage compresses and uploads the paths one at a time from the end of the list,
 * calling itself on a shorter sublist after each upload and collecting the returned ids in
 * imgIdList. When the list is empty it queues UPLOAD_FINISH; handler then sends the form with
 * those ids and, on success, closes with RESULT_OK after one second.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ImagePicker;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseActivity;
import com.dorveza.wangxs.qiantu.http.BaseDataResponseHandler;
import com.dorveza.wangxs.qiantu.utils.ImageToolUtil;
import com.dorveza.wangxs.qiantu.utils.listener.IOnItemClickListener;
import com.dorveza.wangxs.qiantu.views.RoundImageView;
import com.dorveza.wangxs.qiantu.views.TextPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 摄影师认证申请页面
 */
@RuntimePermissions
public class ApplyAuthenticationSecondActivity extends BaseActivity {
    /**
     * Message code that uploadImage queues when the list is empty and that handler acts on.
     */
    private static final int UPLOAD_FINISH = 1;
    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.et_first)
    EditText etFirst;
    @BindView(R.id.et_second)
    EditText etSecond;
    @BindView(R.id.iv_camera)
    ImageView ivCamera;
    @BindView(R.id.tv_sug)
    TextView tvSug;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    @BindView(R.id.iv_id_card)
    RoundImageView ivIdCard;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    /**
     * Starts as "" rather than null, so the empty-path check in uploadImage skips a missing photo
     * instead of failing on it.
     */
    private String imagePath = "";
    private String idCardNum; // id证件号
    private String idCardImagePath; // id证件照图片路径
    private String realName; // 真实名字
    private List<String> pathList = new ArrayList<>(); //记录待上传的图片路径
    /**
     * After a complete chain, holds one entry per uploaded path in path order, with "" where a
     * path was empty.
     */
    private List<String> imgIdList = new ArrayList<>(); //记录imgId，用于文本上传

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_authentication_2);
        ButterKnife.bind(this);
        initView();
        // These keys must match the extras put by ApplyAuthenticationActivity before it starts
        // this screen.
        this.idCardNum = getIntent().getStringExtra("idcard");
        this.idCardImagePath = getIntent().getStringExtra("imgPath");
        this.realName = getIntent().getStringExtra("realname");
    }

    private void initView() {
        tbTitleText.setText("认证申请");
        ivClose.setVisibility(View.GONE);
        findViewById(R.id.tv_close).setVisibility(View.GONE);
    }

    @OnClick({R.id.tb_leftButton, R.id.iv_camera, R.id.iv_close, R.id.bt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_leftButton:
                finish();
                break;
            case R.id.iv_camera:
                TextPopup.getInstance(this, new String[]{"拍一张", "相册选择"}).setOnItemClickListener(new IOnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        if (position == 0) {
                            ApplyAuthenticationSecondActivityPermissionsDispatcher.takePhotoWithPermissionCheck(ApplyAuthenticationSecondActivity.this);
                        } else if (position == 1) {
                            ApplyAuthenticationSecondActivityPermissionsDispatcher.selectPhotoWithPermissionCheck(ApplyAuthenticationSecondActivity.this);
                        }
                    }
                }).showPopupWindow();
                break;
            case R.id.bt_confirm:
                // pathList is [this page's photo, ID photo]. Because uploadImage works from the
                // end, the ID photo is uploaded first and its id is then pushed to index 1 by the
                // next insert, giving imgIdList = [this photo's id, ID photo id]. Both lists are
                // cleared first so a retry after a failed compression starts with no leftover
                // entries.
                showProgress("上传图片中");
                pathList.clear();
                imgIdList.clear();
                pathList.add(imagePath);
                pathList.add(idCardImagePath);
                uploadImage(pathList);
                break;
            case R.id.iv_close:
                Glide.with(ApplyAuthenticationSecondActivity.this).clear(ivIdCard);
                ivClose.setVisibility(View.GONE);
                findViewById(R.id.tv_close).setVisibility(View.GONE);
                ivCamera.setVisibility(View.VISIBLE);
                tvSug.setVisibility(View.VISIBLE);
                imagePath = "";
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker was opened for one image, so only index 0 of the result is read; no other
        // result codes are handled on this screen.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null) {
            if (requestCode == ImageToolUtil.REQUEST_CODE) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                imagePath = images.get(0).path;
                ImageToolUtil.setRectImage(this, ivIdCard, imagePath);
                ivClose.setVisibility(View.VISIBLE);
                findViewById(R.id.tv_close).setVisibility(View.VISIBLE);
                ivCamera.setVisibility(View.GONE);
                tvSug.setVisibility(View.GONE);
            }
        }
    }

    @NeedsPermission({
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    })
    void takePhoto() {
        ImageToolUtil.getInstance().takePhoto(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ApplyAuthenticationSecondActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    //无权限时
    @OnPermissionDenied({
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    })
    void onPermissionDenied() {
        new AlertDialog.Builder(this).setMessage("拒绝权限无法使用功能，请到设置中重新打开")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
    }

    //获取，相册权限
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,})
    void selectPhoto() {
        ImageToolUtil.getInstance().openMorePicker(this, 1);
    }

    //上传图片
    private void uploadImage(final List<String> imagePathList) {
        // Each call handles the last path and recurses on a subList view of the same list, so
        // pathList must not change until the chain reaches zero.
        final int count = imagePathList.size();
        // An empty list means the chain has finished. The message is queued rather than handled
        // now, so the form is built only after the whole chain has unwound.
        if (count == 0) {
            handler.sendEmptyMessage(UPLOAD_FINISH);
            hideProgress();
            return;
        }
        // An empty path gets a "" placeholder at the front, with no compression or upload, so the
        // indexes stay aligned. For example, with no photo on this page, the ID photo is uploaded
        // first and then "" is added, giving ["", ID photo id].
        if (imagePathList.get(count - 1).equals("")) {
            imgIdList.add(0, "");
            uploadImage(imagePathList.subList(0, count - 1));
            return;
        }
        // Files under the ignoreBy size threshold are passed to onSuccess uncompressed; larger
        // ones arrive as a compressed copy.
        Luban.with(this).load(new File(imagePathList.get(count - 1)))
                .ignoreBy(2048)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Only the success callback carries the chain forward; no failure callback
                        // is overridden here.
                        AppContext.getInstance().uploadApplyImage(file, new BaseDataResponseHandler(ApplyAuthenticationSecondActivity.this) {
                            @Override
                            public void onSuccess(int statusCode, String body, String extra) throws Exception {
                                super.onSuccess(statusCode, body, extra);
                                // The id is inserted at the front before the next upload starts, so
                                // imgIdList ends up in the same order as the paths.
                                imgIdList.add(0, JSON.parseObject(body).getString("imageid"));  //保存imgid
                                uploadImage(imagePathList.subList(0, count - 1));
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression failure ends the chain with the ids gathered so far left
                        // in imgIdList; the next submit clears them.
                        toastShort("图片压缩失败，请重试");
                        hideProgress();
                    }
                }).launch();
    }

    /**
     * Bound to the looper of the thread that builds the activity, which is the main thread, so
     * handleMessage can read the EditTexts and show progress.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == UPLOAD_FINISH) {
                // Progress is shown again because uploadImage hid it just before this queued
                // message was handled.
                showProgress();
                Map<String, String> paraMap = new HashMap<String, String>();
                paraMap.put("real_name", realName);
                paraMap.put("apply_sfz", idCardNum);
                // Index 1 is the ID photo's id and index 0 is this page's photo id, following the
                // order traced where pathList is filled.
                paraMap.put("sfz_image", imgIdList.get(1));
                paraMap.put("apply_xh_zj", etFirst.getText().toString());
                paraMap.put("xh_zj_image", imgIdList.get(0));
                paraMap.put("other_zj", etSecond.getText().toString());
                AppContext.getInstance().applyPhotographer(paraMap, new BaseDataResponseHandler(ApplyAuthenticationSecondActivity.this) {
                    @Override
                    public void onSuccess(int statusCode, String body, String extra) throws Exception {
                        super.onSuccess(statusCode, body, extra);
                        hideProgress();
                        toastShort("已提交认证申请");
                        // The one-second delay leaves the toast visible before finishing;
                        // RESULT_OK also makes the first step finish when it receives the result.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setResult(RESULT_OK);
                                finish();
                            }
                        }, 1000);
                    }
                });
            }
        }
    };
}
