package com.dorveza.wangxs.qiantu.nearby;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseActivity;
import com.dorveza.wangxs.qiantu.bean.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * A settings screen for choosing the map source and toggling whether found points are hidden, with
 * both choices kept in shared preferences as strings. On opening, it marks the saved map choice
 * and the toggle state. Picking a map saves its index, posts a ChangeMap event on the EventBus so
 * other screens can react, and closes the screen. The hide toggle is saved and redrawn in place
 * without closing.
 */
public class ChangeMapActivity extends BaseActivity {
    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.tb_tv_right)
    TextView tbTvRight;
    @BindView(R.id.iv_amap)
    ImageView ivAmap;
    @BindView(R.id.iv_google)
    ImageView ivGoogle;
    @BindView(R.id.iv_opencycle)
    ImageView ivOpencycle;
    @BindView(R.id.iv_hide_find)
    ImageView ivHideFind;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_map);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        tbTvRight.setVisibility(View.GONE);
        tbTitleText.setText("地图设置");

        // Map choice is stored as "0", "1" or "2" under map_type. A missing or empty value shows
        // the first option as selected, and any other value leaves all three unmarked.
        String mapType =(String) AppContext.getInstance().readStringFromSharePrefs("map_type","");
        if (TextUtils.isEmpty(mapType)) {
            ivAmap.setImageResource(R.drawable.icon_choose_map_selected);
        }else {
            if (mapType.equals("0")) {
                ivAmap.setImageResource(R.drawable.icon_choose_map_selected);
            } else if(mapType.equals("1")){
                ivGoogle.setImageResource(R.drawable.icon_choose_map_selected);
            } else if(mapType.equals("2")) {
                ivOpencycle.setImageResource(R.drawable.icon_choose_map_selected);
            }
        }

        // A missing or "0" value counts as off, and any other value counts as on.
        String type = (String) AppContext.getInstance().readStringFromSharePrefs("hide_find_point", "0");
        if (TextUtils.isEmpty(type) || type.equals("0")) {
            ivHideFind.setSelected(false);
        }else {
            ivHideFind.setSelected(true);
        }
    }

    @OnClick({R.id.tb_leftButton, R.id.activity_change_map_item_gaode, R.id.activity_change_map_item_google, R.id.activity_change_map_item_opencycle, R.id.activity_change_map_item_hide})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_leftButton:
                finish();
                break;
            case R.id.activity_change_map_item_gaode:
                changeMap(0);
                break;
            case R.id.activity_change_map_item_google:
                changeMap(1);
                break;
            case R.id.activity_change_map_item_opencycle:
                changeMap(2);
                break;
            case R.id.activity_change_map_item_hide:
                // Reads the current value and writes its opposite, so "0" or empty becomes "1" and
                // anything else becomes "0". The icon's selected state is updated to match.
                String type = (String) AppContext.getInstance().readStringFromSharePrefs("hide_find_point", "0");
                if (TextUtils.isEmpty(type) || type.equals("0")) {
                    AppContext.getInstance().saveStringToSharePrefs("hide_find_point", "1");
                    ivHideFind.setSelected(true);
                }else {
                    AppContext.getInstance().saveStringToSharePrefs("hide_find_point", "0");
                    ivHideFind.setSelected(false);
                }
                break;
            default:
                break;
        }
    }

    private void changeMap(int type) {
        // Stores the index as a string, so 2 is saved as "2" and matches the checks in initView
        // when the screen is next opened.
        AppContext.getInstance().saveStringToSharePrefs("map_type",type+"");
        // The event is posted before finish(), so listeners learn of the new map type while this
        // screen is still closing.
        EventBus.getDefault().post(new MessageEvent(MessageEvent.EventType.ChangeMap));
        finish();
    }

}
