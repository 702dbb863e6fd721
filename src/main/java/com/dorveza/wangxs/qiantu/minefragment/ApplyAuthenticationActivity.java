/*
 * Collects the first step of an authentication application: two text fields, an agreement toggle
 * and one ID photo taken with the camera or picked from the gallery. Clicks on the toolbar back
 * button, the photo area, the toggle, the remove icon and the submit button all reach
 * onViewClicked, which switches on the view id. Photo actions go through the permissions
 * dispatcher, which calls takePhoto or selectPhoto once the permissions are held; the chosen image
 * returns through onActivityResult and is kept in imagePath. Submitting passes the path and both
 * texts to ApplyAuthenticationSecondActivity, and when that screen returns a non-cancelled result
 * this one also finishes with RESULT_OK.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ImagePicker;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.BaseActivity;
import com.dorveza.wangxs.qiantu.utils.ImageToolUtil;
import com.dorveza.wangxs.qiantu.utils.listener.IOnItemClickListener;
import com.dorveza.wangxs.qiantu.views.RoundImageView;
import com.dorveza.wangxs.qiantu.views.TextPopup;

import java.util.ArrayList;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * 摄影师认证申请页面
 */
@RuntimePermissions
public class ApplyAuthenticationActivity extends BaseActivity {
    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.et_first)
    EditText etFirst;
    @BindView(R.id.et_second)
    EditText etSecond;
    @BindView(R.id.iv_confirm)
    ImageView ivConfirm;
    @BindView(R.id.tv_xy)
    TextView tvXy;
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
     * Starts true, so the agreement toggle is on by default; submission is refused while it is
     * false.
     */
    private boolean isSelected = true;
    /**
     * Null until a photo is chosen and reset to "" when it is removed; TextUtils.isEmpty treats
     * both the same, so either state blocks submission.
     */
    private String imagePath;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_authentication);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tbTitleText.setText("认证申请");
        // Makes the toggle's selected state match the flag's default.
        ivConfirm.setSelected(isSelected);
        // The remove icon and its label stay hidden until onActivityResult shows them with a
        // chosen photo.
        ivClose.setVisibility(View.GONE);
        findViewById(R.id.tv_close).setVisibility(View.GONE);
    }

    @OnClick({R.id.tb_leftButton, R.id.iv_confirm, R.id.tv_xy, R.id.iv_close, R.id.iv_camera, R.id.bt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_leftButton:
                finish();
                break;
            case R.id.iv_camera:
                // Popup item 0 is the camera and item 1 the gallery; both go through the
                // dispatcher, so the action runs only once its permissions are granted.
                TextPopup.getInstance(this, new String[]{"拍一张", "相册选择"}).setOnItemClickListener(new IOnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        if (position == 0) {
                            ApplyAuthenticationActivityPermissionsDispatcher.takePhotoWithPermissionCheck(ApplyAuthenticationActivity.this);
                        } else if (position == 1) {
                            ApplyAuthenticationActivityPermissionsDispatcher.selectPhotoWithPermissionCheck(ApplyAuthenticationActivity.this);
                        }
                    }
                }).showPopupWindow();
                break;
            case R.id.iv_confirm:
                isSelected = !isSelected;
                ivConfirm.setSelected(isSelected);
                break;
            case R.id.bt_confirm:
                // The checks run in a fixed order (both fields filled, then agreement, then
                // photo), and only the first one that fails shows a toast. For example, with both
                // fields filled and the toggle off, the agreement message appears even if no photo
                // was chosen. A field holding only spaces passes, because the text is compared to
                // "" without trimming.
                if (etFirst.getText().toString().equals("") || etSecond.getText().toString().equals("")) {
                    toastShort("请填写完整个人信息");
                    break;
                } else {
                    if (!isSelected) {
                        toastShort("请阅读并同意千途快捷支付服务协议");
                        break;
                    } else {
                        if (TextUtils.isEmpty(imagePath)) {
                            toastShort("请上传身份证照片");
                            break;
                        } else {
                            Intent intent = new Intent(ApplyAuthenticationActivity.this, ApplyAuthenticationSecondActivity.class);
                            intent.putExtra("imgPath", imagePath);
                            intent.putExtra("realname", etFirst.getText().toString());
                            intent.putExtra("idcard", etSecond.getText().toString());
                            // Request code 77 is the code onActivityResult matches to close this
                            // screen after the second step ends.
                            startActivityForResult(intent, 77);
                        }
                    }
                }
                break;
            case R.id.iv_close:
                // Clearing the Glide target and resetting imagePath restores the empty-photo
                // layout that onActivityResult replaced.
                Glide.with(ApplyAuthenticationActivity.this).clear(ivIdCard);
                ivClose.setVisibility(View.GONE);
                findViewById(R.id.tv_close).setVisibility(View.GONE);
                ivCamera.setVisibility(View.VISIBLE);
                tvSug.setVisibility(View.VISIBLE);
                imagePath = "";
                break;
        }
    }

    /**
     * Called only by the dispatcher, after the camera and both storage permissions are held.
     */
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
        // Forwarding lets the dispatcher match its own request codes and resume the action that
        // was waiting for permission.
        ApplyAuthenticationActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    //无权限时
    @OnPermissionDenied({
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    })
    void onPermissionDenied() {
        // Shown when the camera request is refused; the only button just dismisses the dialog.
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
        // Limits the picker to one image, so onActivityResult can read the single result at index
        // 0.
        ImageToolUtil.getInstance().openMorePicker(this, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and gallery results both arrive with ImagePicker's result code and
        // ImageToolUtil.REQUEST_CODE; the first item's path is stored, the photo is shown and the
        // camera hint is hidden.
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
        // A cancelled result stops here, so backing out of the second step leaves this screen
        // open; any other result for request 77 closes it with RESULT_OK.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        if (requestCode == 77) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
