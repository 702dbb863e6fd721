/*
 * Single-choice list of activity types or fee types loaded from the server. The status extra
 * chooses which list and title to show, and the name extra marks the entry that is already chosen.
 * Tapping a row marks it, then after a short delay returns the chosen string under TYPE and closes
 * the screen.
 */
package com.dorveza.wangxs.qiantu.caifeng;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseNewActivity;
import com.dorveza.wangxs.qiantu.http.BaseDataResponseHandler;
import com.dorveza.wangxs.qiantu.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class ChooseActivityTypeActivity extends BaseNewActivity {

    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.lv_data)
    RecyclerView lvData;

    /**
     * Backing list shared by the adapter and the network callback; the callback only appends to
     * it, and the adapter reads it to build rows.
     */
    private List<String> list = new ArrayList<>();
    private CommonAdapter<String> commonAdapter;
    /**
     * Holds the currently marked entry; starts from the caller's value and is replaced on each
     * tap, so the check mark follows the last row tapped.
     */
    private String nameSelect;
    /**
     * Created on the UI thread, so the delayed close posted through it also runs on the UI thread.
     */
    private Handler handler = new Handler();
    private boolean hasClear;
    /**
     * 0 loads activity types, 1 loads fee types.
     */
    private int status;

    @Override
    protected int getLayoutID() {
        return R.layout.recycleview_title;
    }

    @Override
    protected void setupView() {
        // A missing name extra gives null, which the empty check in convert treats as nothing
        // selected.
        nameSelect = getIntent().getStringExtra("name");
        status = getIntent().getIntExtra("status", 0);
        getData();
        // getData runs before the adapter exists, so its success callback depends on the adapter
        // being set by the time the response arrives.
        commonAdapter = new CommonAdapter<String>(this, list, R.layout.item_create_find_choose_type) {
            @Override
            public void convert(final ViewHolder viewHolder, final String item) {
                viewHolder.setText(R.id.tv_type, item);
                // Rows are compared to the selection by exact string equality; with no selection
                // every row shows unselected.
                if (TextUtil.isEmpty(nameSelect)) {
                    viewHolder.setSelected(R.id.iv_type, false);
                } else {
                    if (item.equals(nameSelect)) {
                        viewHolder.setSelected(R.id.iv_type, true);
                    } else {
                        viewHolder.setSelected(R.id.iv_type, false);
                    }
                }
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row is read from its current adapter position at tap time, not from
                        // the item captured during binding, so it still matches after the list
                        // changes.
                        final String picked = list.get(viewHolder.getAdapterPosition());
                        nameSelect = picked;
                        notifyDataSetChanged();
                        // The 100 ms delay lets the refreshed check mark show before the screen
                        // closes and returns the picked value.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent();
                                intent.putExtra("TYPE", picked);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        }, 100);
                    }
                });
            }
        };
        lvData.setLayoutManager(new LinearLayoutManager(this));
        lvData.setAdapter(commonAdapter);
    }


    private void getData() {
        BaseDataResponseHandler dataHandler = new BaseDataResponseHandler(ChooseActivityTypeActivity.this) {
            @Override
            public void onSuccess(int code, String data, String msg) throws Exception {
                super.onSuccess(code, data, msg);
                // The response data is parsed as a JSON array of strings, and each string becomes
                // one row.
                List<String> result = JSON.parseArray(data, String.class);
                list.addAll(result);
                commonAdapter.notifyDataSetChanged();
            }
        };
        // For any status other than 0 or 1 neither a title is set nor a request sent, so the list
        // stays empty.
        if (status == 0) {
            tbTitleText.setText("活动类型");
            AppContext.getInstance().getActivityType(dataHandler);
        } else if (status == 1) {
            tbTitleText.setText("活动费用");
            AppContext.getInstance().getCostType(dataHandler);
        }
    }

    @OnClick(R.id.tb_leftButton)
    public void onViewClicked() {
        finish();
    }
}
