/*
 * Lets the user pick a region. A one-shot, high-accuracy AMap location fix fills tvLocation; a
 * fixed list holds three regions, and a second list holds mainland provinces loaded from the
 * server. Tapping tvLocation after a fix stores the city in AppContext and posts a LocationChange
 * event. onCreate binds the views, then initView starts location and builds the lists, then
 * initData requests the provinces. The location client is released in onDestroy.
 */
package com.dorveza.wangxs.qiantu.mainfragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.OnItemClickListener;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseActivity;
import com.dorveza.wangxs.qiantu.bean.CityBean;
import com.dorveza.wangxs.qiantu.bean.MessageEvent;
import com.dorveza.wangxs.qiantu.http.BaseDataResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CityPickerActivity extends BaseActivity implements AMapLocationListener {

    @BindView(R.id.tb_titleText)
    TextView tbTitleText;

    @BindView(R.id.tv_location)
    TextView tvLocation;

    @BindView(R.id.lv_mainland)
    RecyclerView lvMainland;

    @BindView(R.id.lv_gat)
    RecyclerView lvGat;
    private AMapLocationClient locationClient;
    AMapLocationClientOption locationClientOption;
    private CommonAdapter commonAdapter;
    private CommonAdapter commonAdapterML;
    private List<String> gat = new ArrayList<>();
    private List<CityBean> mainLandCity = new ArrayList<>();
    /**
     * Stays null until a fix succeeds, which is how a tap on tvLocation before then is ignored.
     */
    private String chooseCity;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_citypicker);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        locationClient = new AMapLocationClient(this);
        locationClientOption = new AMapLocationClientOption();
        locationClient.setLocationListener(this);
        locationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationClient.setLocationOption(locationClientOption);
        locationClientOption.setOnceLocation(true);
        locationClientOption.setNeedAddress(true);
        // The result arrives asynchronously in onLocationChanged.
        locationClient.startLocation();
        tbTitleText.setText("地区");
        gat.add("香港");
        gat.add("澳门");
        gat.add("台湾");

        commonAdapter=new CommonAdapter<String>(this,gat,R.layout.item_city) {
            @Override
            public void convert(com.mcxtzhang.commonadapter.rv.ViewHolder holder, String s) {
                holder.setText(R.id.tv_city,s);
                holder.setVisible(R.id.iv_v,false);
            }
        };
        commonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {

            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
        commonAdapterML=new CommonAdapter<CityBean>(this,mainLandCity,R.layout.item_city) {
            @Override
            public void convert(com.mcxtzhang.commonadapter.rv.ViewHolder holder, CityBean bean) {
                // The same four ids are tested in the click handler below, so the toast shown on a
                // click always matches whether the row has an arrow; for example, id 110000 has no
                // arrow.
                int id=bean.getId();
                holder.setText(R.id.tv_city,bean.getName());
                // municipalities show no arrow
                if(id==110000||id==120000||id==310000||id==500000){
                    holder.setVisible(R.id.iv_v,false);
                }else {
                    holder.setVisible(R.id.iv_v,true);
                }
            }
        };
        commonAdapterML.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                int id = ((CityBean) o).getId();
                if (id == 110000 || id == 120000 || id == 310000 || id == 500000) {
                    Toast.makeText(CityPickerActivity.this, "是直辖市", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(CityPickerActivity.this, "不是直辖市", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
        LinearLayoutManager manager=new LinearLayoutManager(this);
        lvGat.setLayoutManager(manager);
        lvMainland.setLayoutManager(new LinearLayoutManager(this));
        lvMainland.setAdapter(commonAdapterML);
        lvGat.setAdapter(commonAdapter);
        // Both lists enable nested scrolling so they can scroll with a containing scroll parent.
        lvGat.setNestedScrollingEnabled(true);
        lvMainland.setNestedScrollingEnabled(true);
    }
    private void initData(){

            AppContext.getInstance().getProvinces(new BaseDataResponseHandler(this){
                @Override
                public void onSuccess(int statusCode, String data, String message) throws Exception {
                    super.onSuccess(statusCode, data, message);
                    mainLandCity.addAll(JSON.parseArray(data,CityBean.class));
                    // The first parsed entry is dropped before display. An empty array makes
                    // remove(0) throw.
                    mainLandCity.remove(0);
                    commonAdapterML.notifyDataSetChanged();
                }
            });

    }
    @Override
    protected void onDestroy() {
        // Releases the location client before the activity is torn down.
        locationClient.onDestroy();
        super.onDestroy();
    }

    @OnClick({R.id.tb_leftButton, R.id.tv_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_location:

                // Stores chooseCity only once a fix has arrived. Subscribers
                // learn of the change through the LocationChange event.
                if (chooseCity == null) {
                    break;
                }
                AppContext.getInstance().setCurrentCity(chooseCity);
                // The event carries only its type; subscribers read the new city from AppContext.
                EventBus.getDefault().post(new MessageEvent(MessageEvent.EventType.LocationChange));
                break;
            case R.id.tb_leftButton:
                finish();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if(aMapLocation!=null){
            // An error code of 0 marks a successful fix. The text shows province and city joined
            // by "·", and only the city is kept for selection.
            if(aMapLocation.getErrorCode()==0){
                tvLocation.setText(aMapLocation.getProvince()+"·"+aMapLocation.getCity());
               chooseCity=aMapLocation.getCity();
            }else{
                // After a failed fix chooseCity keeps its earlier value, so tapping tvLocation
                // still does nothing if no fix has succeeded yet.
                Toast.makeText(CityPickerActivity.this, "定位失败", Toast.LENGTH_SHORT).show();
            }

        }
    }
}
