/*
 * Shows the image named by the caller's "imgurl" extra, lets the user pick one replacement picture
 * from the gallery, previews it and hands its file path back. onCreate binds the views and fills
 * in the toolbar and the image. The modify button opens an action sheet whose only item calls
 * selectPhoto, which starts the picker with SELECT_PHOTO. onActivityResult stores the picked path
 * in imagePath and shows it, and the toolbar's right action returns that path, together with the
 * caller's POSITION, as RESULT_OK.
 */
package com.dorveza.wangxs.qiantu.publish;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseActivity;
import com.dorveza.wangxs.qiantu.utils.MyMultiImageSelector;

import java.io.File;

public class ModifyCoverPhotoActivity extends BaseActivity {
    @BindView(R.id.tb_leftButton)
    Button tbLeftButton;
    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.tb_tv_right)
    TextView tbTvRight;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.bt_modify)
    Button btModify;
    private Handler handler = new Handler();
    private static final int TAKE_PHOTO = 0;
    private static final int SELECT_PHOTO = 1;
    /**
     * Local file path of the picked picture; it stays null until a selection result arrives, and
     * the finish action refuses to return while it is null or empty.
     */
    private String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_image);
        // Binding must follow setContentView, because the views are looked up in that layout, and
        // must precede initView, which writes to the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tbTitleText.setText("修改图片");
        tbTvRight.setText("完成");
        AppContext.getInstance().setImageViewPath(getIntent().getStringExtra("imgurl"), ivImage);
    }

    @OnClick({R.id.tb_leftButton, R.id.tb_tv_right, R.id.bt_modify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_leftButton:
                finish();
                break;
            //保存图片
            case R.id.tb_tv_right:
                if (imagePath == null || imagePath.equals("")) {
                    toastShort("请选择新的照片");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("IMG", imagePath);
                    // Echoes the caller's POSITION back so the caller knows which item to replace;
                    // the value is 0 if the caller sent none.
                    intent.putExtra("POSITION", getIntent().getIntExtra("POSITION", 0));
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.bt_modify:
                // The action sheet has a cancel entry and a single item, so position 0 is the only
                // choice that reaches the listener's switch.
                new AlertView(null, null,
                        "取消", null, new String[]{"从相册上传"}, this, AlertView.Style.ActionSheet, new
                        OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int position) {
                                switch (position) {
                                    case 0:
                                        selectPhoto();
                                        break;
                                }
                            }
                        }).show();
                break;
        }
    }

    void selectPhoto() {
        // create() returns one shared selector, so every option this call needs is set again here;
        // values that an earlier user set only through origin or addPosition are still sent.
        MyMultiImageSelector.create()
                .showCamera(false) // 是否显示相机. 默认为显示
                .count(1) // 最大选择图片数量, 默认为9
                .multi() // 多选模式, 默认模式;
                .start(this, SELECT_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves imagePath and the preview unchanged.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        switch (requestCode) {
            case TAKE_PHOTO:
                Glide.with(this).load(new File(imagePath)).into(ivImage);
                break;
            case SELECT_PHOTO:
                // count(1) limits the picker to one picture, so the path is taken from index 0 of
                // the EXTRA_RESULT list.
                imagePath = data.getStringArrayListExtra(MyMultiImageSelector.EXTRA_RESULT).get(0);
                Glide.with(this).load(new File(imagePath)).into(ivImage);
                break;
        }
    }
}
