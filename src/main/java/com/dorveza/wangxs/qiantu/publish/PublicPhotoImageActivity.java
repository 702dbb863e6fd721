/*
 * Shows one travel work in a one-page ViewPager through a PublicPhotoImageView, and lets the user
 * give one of its images a location. initData reads the work, a start position and a flag from the
 * launching intent and then calls show. show depends on the adapter that setupView creates.
 * Picking an image opens ChooseLocationFromPictureActivity, and that screen's result writes an
 * address and coordinates into the image at positionLocationView, an index that arrives over the
 * event bus. When the activity is destroyed, it posts the possibly edited work back with
 * PUBLIC_PHOTO_IMAGE_EDIT.
 */
package com.dorveza.wangxs.qiantu.publish;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ImagePicker;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.adapter.ViewPagerAdpter;
import com.dorveza.wangxs.qiantu.application.BaseNewActivity;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean;
import com.dorveza.wangxs.qiantu.bean.main.CommImageBean;
import com.dorveza.wangxs.qiantu.publish.widget.PublicPhotoImageView;
import com.dorveza.wangxs.qiantu.utils.StatusBarUtils;
import com.dorveza.wangxs.qiantu.utils.ImageToolUtil;

import java.util.ArrayList;

import leifu.viewpagertransfomerlibrary.transformer.CubePageTransformer;

import org.greenrobot.eventbus.EventBus;

public class PublicPhotoImageActivity extends BaseNewActivity {
    PublicPhotoImageView publicPhotoImageView;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    CommWorksBean worksBean;
    ViewPagerAdpter adapter;
    int position = 0;
    public boolean isSet;
    /**
     * Index of the image whose location is being edited. It is set by PHOTO_SELECT_POSITION events
     * and stays 0 until one arrives.
     */
    public int positionLocationView;

    @Override
    protected void setupView() {
        StatusBarUtils.changeToTrans(this);

        viewPager.setPageTransformer(false, new CubePageTransformer());
        adapter = new ViewPagerAdpter();
        viewPager.setAdapter(adapter);
    }

    @Override
    public void initData() {
        worksBean = (CommWorksBean) getIntent().getSerializableExtra("intent_bean");
        position = getIntent().getIntExtra("position", 0);
        isSet = getIntent().getBooleanExtra("intent_bool", false);
        show();
    }

    public void show() {
        publicPhotoImageView = new PublicPhotoImageView(this);
        publicPhotoImageView.setCurrentPosition(position);
        publicPhotoImageView.setCommWorksBean(worksBean);
        // Each call to show adds another page to the adapter; initData calls it once, so the pager
        // holds a single page.
        adapter.getList().add(publicPhotoImageView);
        adapter.notifyDataSetChanged();
        publicPhotoImageView.setSet(isSet);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.viewpager;
    }

    @Override
    protected void onDestroy() {
        // The work is posted before super.onDestroy, so listeners receive the bean with any
        // location edits made on this screen.
        EventBus.getDefault().post(new FeedBackEvent<CommWorksBean>(FeedBackEvent.PUBLIC_PHOTO_IMAGE_EDIT, worksBean));
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,  @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1004: images picked from the image picker
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == ImageToolUtil.REQUEST_CODE) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            Intent intent1 = new Intent(this, ChooseLocationFromPictureActivity.class);
            // Only the first picked image is used. Its path and the target index are passed on,
            // and request code 6 brings the result back to setImagePosition.
            ImageItem imageItem = images.get(0);
            intent1.putExtra("IMG", imageItem.path);
            intent1.putExtra("POSITION", positionLocationView);
            startActivityForResult(intent1, 6);
        }
        // A picker result carries RESULT_CODE_ITEMS, which differs from RESULT_OK, so it stops
        // here after launching the location screen.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Request codes 8, 6 and 4 all apply the same location result; any other code is ignored.
        switch (requestCode) {
            case 8:
                setImagePosition(data);
                break;
            case 6:
                setImagePosition(data);
                break;
            case 4:
                setImagePosition(data);
                break;
            default:
                break;
        }
    }

    public void setImagePosition(Intent data) {
        // The image is read from the view's bean by positionLocationView, so that index must lie
        // within content. A missing LAT or LNG extra defaults to 0 and is stored as the string
        // "0.0".
        CommImageBean imageBean = publicPhotoImageView.getCommWorksBean().content.get(positionLocationView);
        imageBean.address = data.getStringExtra("LOCATION");
        imageBean.latitude = String.valueOf(data.getDoubleExtra("LAT", 0));
        imageBean.longitude = String.valueOf(data.getDoubleExtra("LNG", 0));
        publicPhotoImageView.setAddress(imageBean.address);
    }

    @Override
    public void onMessageEvent(FeedBackEvent event) {
        super.onMessageEvent(event);
        if (event.msg == FeedBackEvent.PHOTO_SELECT_POSITION) {
            positionLocationView = (Integer) event.data;
        }
    }
}
