/*
 * Edits an event's basic details on one CFSimpleDataEntity: theme, trip dates, departure place,
 * destinations, gathering time and place, and which sign-up fields are required. The entity comes
 * from the "data" extra, or is created empty if there is none. Theme edits and field toggles write
 * to the entity directly. Trip, departure, destination and gathering values come back from child
 * activities through onActivityResult, matched by the TYPE_ request codes. Both lists are given to
 * their adapters by reference, so changes to the entity's lists show once the adapter is notified.
 * The right toolbar button checks the fields in a fixed order and returns the entity under
 * "SIMPLEDATA" with RESULT_OK only when every check passes.
 */
package com.dorveza.wangxs.qiantu.caifeng;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.BaseActivity;
import com.dorveza.wangxs.qiantu.bean.CFInfromationEntiry;
import com.dorveza.wangxs.qiantu.bean.CFSimpleDataEntity;
import com.dorveza.wangxs.qiantu.views.EditTextDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动基本资料：主题、行程、出发地、目的地、集合时间地点和报名需填的信息。完成时以SIMPLEDATA返回
 */
public class SimpleDataActivity extends BaseActivity {
    /**
     * Request codes for startActivityForResult; each one selects the branch of onActivityResult
     * that copies the returned extras into the entity.
     */
    private static final int TYPE_TRIP = 1;
    private static final int TYPE_LAUNCH = 2;
    private static final int TYPE_TARGET = 3;
    private static final int TYPE_GATHER = 4;
    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.tb_tv_right)
    TextView tbTvRight;
    @BindView(R.id.tv_theme)
    TextView tvTheme;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_launch)
    TextView tvLaunch;
    @BindView(R.id.iv_add_target)
    ImageView ivAddTarget;
    @BindView(R.id.rv_target)
    RecyclerView rvTarget;
    @BindView(R.id.gv_data)
    RecyclerView gvData;
    @BindView(R.id.tv_gather)
    TextView tvGather;
    /**
     * The single copy of the form's state; every handler reads and writes it, and it is the object
     * returned on completion.
     */
    private CFSimpleDataEntity entity;
    /**
     * Kept as a field because onActivityResult must notify it after appending a destination.
     */
    private BaseQuickAdapter<String, BaseViewHolder> targetAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_data);
        ButterKnife.bind(this);
        tbTitleText.setText("基本资料");
        tbTvRight.setText("完成");
        // Null when the caller passes no "data" extra; a blank entity is then used so the getters
        // below can be called.
        entity = (CFSimpleDataEntity) getIntent().getSerializableExtra("data");
        if (entity == null) entity = new CFSimpleDataEntity();
        // Ensures a non-null targets list, since the adapter below and the completion check's
        // isEmpty() both dereference it.
        if (entity.getTargets() == null) entity.setTargets(new ArrayList<String>());
        // 报名信息默认选项
        if (entity.getData() == null || entity.getData().isEmpty()) {
            List<CFInfromationEntiry> data = new ArrayList<>();
            for (String name : new String[]{"姓名", "电话", "性别", "身份证号"}) {
                data.add(new CFInfromationEntiry(name, false));
            }
            entity.setData(data);
        }
        tvTheme.setText(entity.getTheme());
        tvTotal.setText(entity.getRangeDate());
        tvLaunch.setText(entity.getLaunch());
        // The "time place" text is shown only when a gathering place exists; otherwise the view
        // keeps its layout text.
        if (!TextUtils.isEmpty(entity.getGather())) tvGather.setText(entity.getGatherTime() + " " + entity.getGather());

        // The adapter wraps the entity's own targets list, so adding to or removing from
        // entity.getTargets() changes the display once notified.
        targetAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_target, entity.getTargets()) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
                holder.setText(R.id.tv_target, item);
            }
        };
        // 点目的地即删除
        targetAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Removes by adapter position from the shared list, then does a full refresh so
                // the later rows take their new positions.
                entity.getTargets().remove(position);
                targetAdapter.notifyDataSetChanged();
            }
        });
        rvTarget.setLayoutManager(new LinearLayoutManager(this));
        rvTarget.setAdapter(targetAdapter);

        // Final so the click listener inside can call notifyItemChanged on it; it shares the
        // entity's data list the same way.
        final BaseQuickAdapter<CFInfromationEntiry, BaseViewHolder> dataAdapter = new BaseQuickAdapter<CFInfromationEntiry, BaseViewHolder>(R.layout.item_information, entity.getData()) {
            @Override
            protected void convert(BaseViewHolder holder, CFInfromationEntiry item) {
                holder.setText(R.id.tv_name, item.getName());
                holder.getView(R.id.tv_name).setSelected(item.isSelected());
            }
        };
        dataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CFInfromationEntiry item = entity.getData().get(position);
                // Flips the flag on the shared entity object and rebinds only this row, where
                // convert shows it as the view's selected state.
                item.setSelected(!item.isSelected());
                dataAdapter.notifyItemChanged(position);
            }
        });
        gvData.setLayoutManager(new GridLayoutManager(this, 4));
        gvData.setAdapter(dataAdapter);
    }

    @OnClick({R.id.tb_leftButton, R.id.tb_tv_right, R.id.tv_theme, R.id.iv_add_target, R.id.tv_gather, R.id.item_trip, R.id.item_launch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_leftButton:
                finish();
                break;
            case R.id.tv_theme:
                final EditTextDialog dialog = new EditTextDialog();
                // The dialog is prefilled with the current theme; the entity and the label change
                // only when confirm is tapped.
                dialog.builder(this).setTitle("活动主题").setHint("请输入活动主题").setEditText(entity.getTheme())
                        .setConfirmListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                entity.setTheme(dialog.getEditTextString());
                                tvTheme.setText(entity.getTheme());
                            }
                        });
                dialog.show();
                break;
            case R.id.item_trip:
                startActivityForResult(new Intent(this, ChooseRangeDateActivity.class), TYPE_TRIP);
                break;
            case R.id.item_launch:
                // TYPE 0 opens the picker for the departure place and passes the current one. The
                // destination request uses TYPE 1 and passes nothing, because each result is
                // appended as a new entry.
                startActivityForResult(new Intent(this, AddDepartActivity.class).putExtra("TYPE", 0).putExtra("string", entity.getLaunch()), TYPE_LAUNCH);
                break;
            case R.id.iv_add_target:
                startActivityForResult(new Intent(this, AddDepartActivity.class).putExtra("TYPE", 1), TYPE_TARGET);
                break;
            case R.id.tv_gather:
                Intent intent = new Intent(this, SetGatherActivity.class);
                // The existing time and coordinates are passed only when a gathering place is set,
                // the same test onCreate uses to show it.
                if (!TextUtils.isEmpty(entity.getGather())) {
                    intent.putExtra("time", entity.getGatherTime());
                    intent.putExtra("lat", entity.getLatitude());
                    intent.putExtra("lng", entity.getLongitude());
                }
                startActivityForResult(intent, TYPE_GATHER);
                break;
            case R.id.tb_tv_right:
                // The checks run in form order and stop at the first gap, so only one toast
                // appears. For example, with a theme set but no start date the user sees the trip
                // prompt. The trip counts as set based on startDate alone.
                if (TextUtils.isEmpty(entity.getTheme())) {
                    toastShort("请填写活动主题");
                } else if (TextUtils.isEmpty(entity.getStartDate())) {
                    toastShort("请选择行程");
                } else if (TextUtils.isEmpty(entity.getLaunch())) {
                    toastShort("请填写出发地");
                } else if (entity.getTargets().isEmpty()) {
                    toastShort("请添加目的地");
                } else if (TextUtils.isEmpty(entity.getGather())) {
                    toastShort("请设置集合时间和地点");
                } else {
                    // The whole entity travels back as a Serializable extra.
                    setResult(RESULT_OK, new Intent().putExtra("SIMPLEDATA", entity));
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or a null intent leaves the entity unchanged for every request code.
        if (resultCode != RESULT_OK || data == null) return;
        switch (requestCode) {
            case TYPE_TRIP:
                // All three date strings are overwritten from the result, so any extra that is
                // absent becomes null.
                entity.setStartDate(data.getStringExtra("startDate"));
                entity.setEndDate(data.getStringExtra("endDate"));
                entity.setRangeDate(data.getStringExtra("rangeDate"));
                tvTotal.setText(entity.getRangeDate());
                break;
            case TYPE_LAUNCH:
                entity.setLaunch(data.getStringExtra("PLACE"));
                tvLaunch.setText(entity.getLaunch());
                break;
            case TYPE_TARGET:
                // A blank place is ignored, so no empty destination row is added.
                if (!TextUtils.isEmpty(data.getStringExtra("PLACE"))) {
                    entity.getTargets().add(data.getStringExtra("PLACE"));
                    targetAdapter.notifyDataSetChanged();
                }
                break;
            case TYPE_GATHER:
                // Time, place and both coordinates are replaced together from one result, keeping
                // them consistent with each other.
                entity.setGatherTime(data.getStringExtra("DATE"));
                entity.setGather(data.getStringExtra("PLACE"));
                entity.setLatitude(data.getStringExtra("LAT"));
                entity.setLongitude(data.getStringExtra("LNG"));
                tvGather.setText(entity.getGatherTime() + " " + entity.getGather());
                break;
        }
    }
}
