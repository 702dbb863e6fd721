/*
 * Reads the shooting location of the image passed as IMG and lets the user confirm it as the
 * chosen place. onCreate shows the image and reads its GPS point. If there is one, it converts the
 * point with MapUtils.gps2Gd, shows longitude, latitude and the image date, and starts a reverse
 * geocode. The address comes back later as a RegecodeMsg on the EventBus, so the activity
 * registers in onCreate and unregisters in onDestroy. Confirm returns POSITION, LOCATION, LAT and
 * LNG with RESULT_OK.
 */
package com.dorveza.wangxs.qiantu.publish;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseActivity;
import com.dorveza.wangxs.qiantu.bean.RegecodeMsg;
import com.dorveza.wangxs.qiantu.utils.ImageUtils;
import com.dorveza.wangxs.qiantu.utils.MapUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 从图片的拍摄位置（EXIF）取点，确定后返回LOCATION、LAT、LNG和原POSITION
 */
public class ChooseLocationFromPictureActivity extends BaseActivity {
    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.iv_create_find_modify_location)
    ImageView ivCreateFindModifyLocation;
    @BindView(R.id.tv_create_find_modify_location_location)
    TextView tvCreateFindModifyLocationLocation;
    @BindView(R.id.tv_create_find_modify_location_lng)
    TextView tvCreateFindModifyLocationLng;
    @BindView(R.id.tv_create_find_modify_location_lag)
    TextView tvCreateFindModifyLocationLag;
    @BindView(R.id.tv_create_find_modify_location_date)
    TextView tvCreateFindModifyLocationDate;
    @BindView(R.id.rl_create_find_modify_location_exist)
    RelativeLayout rlCreateFindModifyLocationExist;
    @BindView(R.id.tv_create_find_modify_location_no_exist)
    TextView tvCreateFindModifyLocationNoExist;
    @BindView(R.id.bt_create_find_modify_location_confirm)
    Button btCreateFindModifyLocationConfirm;
    /**
     * Set only when the image has a location, and the confirm button is enabled only in that case,
     * so it is non-null whenever confirm reads it.
     */
    private LatLng latLng;
    /**
     * Stays empty until a RegecodeMsg arrives, so confirming before the address comes back returns
     * an empty LOCATION.
     */
    private String location = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_location_from_picture);
        ButterKnife.bind(this);
        // Registering happens before regeocode2 is started below, so the reply has a subscriber by
        // the time it can be posted.
        EventBus.getDefault().register(this);
        tbTitleText.setText("图片选点");
        String img = getIntent().getStringExtra("IMG");
        AppContext.getInstance().setImageViewPath(img, ivCreateFindModifyLocation);
        LatLng gps = ImageUtils.getPhotoLocation(img);
        // 图片没有位置信息时不能确定
        boolean exist = gps != null;
        rlCreateFindModifyLocationExist.setVisibility(exist ? View.VISIBLE : View.GONE);
        tvCreateFindModifyLocationNoExist.setVisibility(exist ? View.GONE : View.VISIBLE);
        btCreateFindModifyLocationConfirm.setEnabled(exist);
        if (exist) {
            // The coordinates shown and returned are the converted ones, not the raw values read
            // from the image.
            latLng = MapUtils.gps2Gd(gps, this);
            tvCreateFindModifyLocationLng.setText("经度：" + latLng.longitude);
            tvCreateFindModifyLocationLag.setText("纬度：" + latLng.latitude);
            tvCreateFindModifyLocationDate.setText(ImageUtils.getImageInfo(img).TAG_DATE);
            // POSITION also goes into the geocode request, but onRegecodeMsg accepts any
            // RegecodeMsg without checking it.
            MapUtils.regeocode2(img, getIntent().getIntExtra("POSITION", 0), this);
        }
    }

    /**
     * Delivered on the main thread because it updates a TextView. Each message overwrites
     * location, so confirm returns the last address received.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegecodeMsg(RegecodeMsg msg) {
        location = msg.getAddress();
        tvCreateFindModifyLocationLocation.setText(location);
    }

    @OnClick({R.id.bt_create_find_modify_location_confirm, R.id.tb_leftButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_leftButton:
                finish();
                break;
            case R.id.bt_create_find_modify_location_confirm:
                Intent intent = new Intent();
                intent.putExtra("POSITION", getIntent().getIntExtra("POSITION", 0));
                intent.putExtra("LOCATION", location);
                intent.putExtra("LAT", latLng.latitude);
                intent.putExtra("LNG", latLng.longitude);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so no RegecodeMsg reaches this activity's
        // views after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
