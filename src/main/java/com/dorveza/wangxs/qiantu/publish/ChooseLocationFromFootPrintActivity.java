/*
 * Lists the user's footprints that have coordinates and returns the one tapped to the caller.
 * onCreate builds an adapter that shows each address, then requests the footprint list. The
 * response is filtered and replaces the adapter data. A tap puts the address, the latitude and
 * longitude as doubles and the POSITION extra the screen was started with into the result, sets
 * RESULT_OK and closes.
 */
package com.dorveza.wangxs.qiantu.publish;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseActivity;
import com.dorveza.wangxs.qiantu.bean.MyFootPrint;
import com.dorveza.wangxs.qiantu.http.BaseDataResponseHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 从自己的足迹中选取地点，选中后返回LOCATION、LAT、LNG和原POSITION
 */
public class ChooseLocationFromFootPrintActivity extends BaseActivity {
    private BaseQuickAdapter<MyFootPrint, BaseViewHolder> adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_location_from_footprint);
        ((TextView) findViewById(R.id.tb_titleText)).setText("足迹选点");
        findViewById(R.id.tb_leftButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView lvData = findViewById(R.id.lv_data);
        lvData.setLayoutManager(new LinearLayoutManager(this));
        // Created with null data, so the list stays empty until the footprint request succeeds.
        adapter = new BaseQuickAdapter<MyFootPrint, BaseViewHolder>(R.layout.item_footprint_location, null) {
            @Override
            protected void convert(BaseViewHolder holder, MyFootPrint item) {
                holder.setText(R.id.tv_location, item.getAddress());
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // position indexes the filtered list held by the adapter, so it matches the row
                // that was displayed.
                MyFootPrint footPrint = adapter.getData().get(position);
                Intent intent = new Intent();
                // POSITION is copied unchanged from the launching intent, defaulting to 0 when
                // absent.
                intent.putExtra("POSITION", getIntent().getIntExtra("POSITION", 0));
                intent.putExtra("LOCATION", footPrint.getAddress());
                // Coordinates are held as strings on MyFootPrint and sent back as doubles.
                intent.putExtra("LAT", Double.parseDouble(footPrint.getLatitude()));
                intent.putExtra("LNG", Double.parseDouble(footPrint.getLongitude()));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        lvData.setAdapter(adapter);
        AppContext.getInstance().getMyFootPrint(new BaseDataResponseHandler(this) {
            @Override
            public void onSuccess(int statusCode, String content, String msg) throws Exception {
                super.onSuccess(statusCode, content, msg);
                // 没有经纬度的足迹不能选
                List<MyFootPrint> list = new ArrayList<>();
                for (MyFootPrint footPrint : JSON.parseArray(content, MyFootPrint.class)) {
                    // A footprint is kept only if both coordinates are non-empty; for example, one
                    // with a latitude but an empty longitude is dropped.
                    if (!TextUtils.isEmpty(footPrint.getLatitude()) && !TextUtils.isEmpty(footPrint.getLongitude())) {
                        list.add(footPrint);
                    }
                }
                // setNewData replaces the whole list, so the rows shown are exactly the filtered
                // footprints.
                adapter.setNewData(list);
            }
        });
    }
}
