/*
 * A form screen for creating a group that collects a head image, name, bound phone, area, real
 * name, introduction and email, plus an agreement toggle. A head image is chosen from a popup and
 * goes through the permission dispatcher class and ImageToolUtil, and the picked path comes back
 * in onActivityResult. To bind a phone, the user either reuses the number stored in shared
 * preferences or runs GroupBindPhoneActivity twice in a row, first with type 1 and then with type
 * 2. The new number is shown only after the second step returns. The introduction is edited in a
 * separate activity and also returns through onActivityResult.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ImagePicker;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseActivity;
import com.dorveza.wangxs.qiantu.utils.ImageToolUtil;
import com.dorveza.wangxs.qiantu.utils.listener.IOnItemClickListener;
import com.dorveza.wangxs.qiantu.views.TextPopup;

import java.util.ArrayList;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * 新建驿站
 */
@RuntimePermissions
public class CreateGroupActivity extends BaseActivity {
    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.ll_group_head)
    LinearLayout llGroupHead;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.ll_bind_phone)
    LinearLayout llBindPhone;
    @BindView(R.id.tv_bind_phone)
    TextView tvBindPhone;
    @BindView(R.id.et_area)
    EditText etArea;
    @BindView(R.id.et_realname)
    EditText etRealname;
    @BindView(R.id.et_introduce)
    TextView etIntroduce;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.iv_confirm)
    ImageView ivConfirm;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    @BindView(R.id.tv_xy)
    TextView tvXy;
    @BindView(R.id.iv_group_head)
    ImageView ivGroupHead;
    /**
     * Agreement state, checked at start; ivConfirm's selected state always mirrors it.
     */
    private boolean isAgree = true;
    /**
     * Path of the last image picked for the group head; it stays empty until a pick returns.
     */
    private String imagePath = "";//图片路径
    /**
     * Read in initView with "0" as the default when no number is stored, and replaced by the
     * number returned from the second bind step.
     */
    private String currentBindPhone;//当前绑定手机号
    /**
     * Request codes for startActivityForResult; they must differ from one another, because
     * onActivityResult switches on them.
     */
    private static final int EDIT_INTRODUCE = 2;//编辑简介
    private static final int BIND_NEW_PHONE = 4;//绑定新的手机号
    private static final int BIND_NEW_PHONE_2 = 5;//绑定新的手机号

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_group);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tbTitleText.setText("新建驿站");
        ivConfirm.setSelected(isAgree);
        currentBindPhone = (String) AppContext.getInstance().readStringFromSharePrefs("current_user_mobile", "0");

    }

    @OnClick({R.id.tb_leftButton, R.id.ll_group_head, R.id.ll_bind_phone, R.id.et_introduce, R.id.iv_confirm, R.id.bt_confirm, R.id.tv_xy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_leftButton:
                finish();
                break;
            case R.id.tv_xy:
                break;
            // Position 0 takes a photo and position 1 opens the gallery; both go through the
            // dispatcher, so the runtime permissions are checked, or requested, first.
            case R.id.ll_group_head:// 拍一张、相册选择   group_head
                TextPopup textPopup = TextPopup.getInstance(this, new String[]{"拍一张", "相册选择"});
                textPopup.setOnItemClickListener(new IOnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        if (position == 0) {
                            CreateGroupActivityPermissionsDispatcher.takePhotoWithPermissionCheck(CreateGroupActivity.this);
                        } else if (position == 1) {
                            CreateGroupActivityPermissionsDispatcher.selectPhotoWithPermissionCheck(CreateGroupActivity.this);
                        }
                    }
                });
                textPopup.showPopupWindow();
                break;
            case R.id.ll_bind_phone:
                TextPopup popup = TextPopup.getInstance(this, new String[]{"绑定当前手机号", "绑定新的手机号"});
                popup.setOnItemClickListener(new IOnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Option 0 shows the stored number directly with no verification. Option 1
                        // starts the first bind step and passes along the current number.
                        if (position == 0) {
                            tvBindPhone.setText(currentBindPhone);
                        } else if (position == 1) {
                            Intent intent = new Intent(CreateGroupActivity.this, GroupBindPhoneActivity.class);
                            intent.putExtra("type", 1);
                            intent.putExtra("phone", currentBindPhone);
                            startActivityForResult(intent, BIND_NEW_PHONE);
                        }
                    }
                });
                popup.showPopupWindow();
                break;
            case R.id.et_introduce://编辑简介
                Intent intentIntroduce = new Intent(this, EditGroupIntroduceActivity.class);
                startActivityForResult(intentIntroduce, EDIT_INTRODUCE);
                break;
            case R.id.iv_confirm:
                isAgree = !isAgree;
                ivConfirm.setSelected(isAgree);
                break;
            case R.id.bt_confirm:

                break;
        }
    }

    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void takePhoto() {
        ImageToolUtil.getInstance().takePhoto(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on so the dispatcher can run takePhoto or selectPhoto, or the matching
        // denied handler, for its own request codes.
        CreateGroupActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void takePhotoDenied() {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setMessage("拒绝权限无法使用该功能，请到设置中打开权限")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        alertDialog.show();
    }

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void selectPhoto() {
        // Opens the picker through ImageToolUtil; the chosen items come back in onActivityResult
        // under ImageToolUtil.REQUEST_CODE.
        ImageToolUtil.getInstance().openMorePicker(this, 1);
    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void selectPhotoDenied() {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setMessage("拒绝权限无法使用该功能，请到设置中打开权限")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        alertDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //系统相机或图库返回的图片
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == ImageToolUtil.REQUEST_CODE) {
            ArrayList<ImageItem> imageItems = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            for (ImageItem imageItem : imageItems) {
                imagePath = imageItem.path;
                ImageToolUtil.setCircleImage(this, ivGroupHead, imagePath);
            }
        }
        // Any cancelled result stops here, so the switch below handles only results that were not
        // cancelled.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        switch (requestCode) {
            case EDIT_INTRODUCE://编辑简介
                String introduce = data.getStringExtra("introduce");
                etIntroduce.setText(introduce);
                break;
            // The first bind step only leads into the second: GroupBindPhoneActivity is started
            // again with type 2, and only its result changes currentBindPhone.
            case BIND_NEW_PHONE://第一次绑定新的手机号
                Intent intent = new Intent(this, GroupBindPhoneActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("phone", currentBindPhone);
                startActivityForResult(intent, BIND_NEW_PHONE_2);
                break;
            // The number from the second step replaces currentBindPhone, so a later "bind current
            // number" choice shows this new number.
            case BIND_NEW_PHONE_2:
                currentBindPhone = data.getStringExtra("phone");
                tvBindPhone.setText(currentBindPhone);
                break;
        }
    }
}
