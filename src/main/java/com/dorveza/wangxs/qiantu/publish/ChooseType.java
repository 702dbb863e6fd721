/*
 * Shows a list of categories loaded from the server and returns the one the user taps to the
 * activity that launched this screen. onCreate binds the views, then initView sets up the
 * RecyclerView with an adapter over typeList, and initData requests the types and fills that same
 * list before refreshing the adapter. Tapping a row marks its icon selected and, after 500 ms,
 * returns the row's text as "TYPE" and the launching intent's "POSITION" as the result, then
 * finishes. The back button finishes without setting a result.
 */
package com.dorveza.wangxs.qiantu.publish;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseActivity;
import com.dorveza.wangxs.qiantu.bean.TypeBean;
import com.dorveza.wangxs.qiantu.http.BaseDataResponseHandler;

import java.util.ArrayList;
import java.util.List;

public class ChooseType extends BaseActivity {

    @BindView(R.id.tb_leftButton)
    Button tbLeftButton;
    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.lv_data)
    RecyclerView lvData;
    String str = null;

    /**
     * Shared by the adapter and the network callback: the adapter keeps this list instance, so new
     * data is added into it in place rather than by assigning a new list.
     */
    private List<TypeBean> typeList = new ArrayList<>();
    private CommonAdapter<TypeBean> commonAdapter;
    private Handler handler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_find_choose_type);
        ButterKnife.bind(this);
        // initView must run before initData, because the data callback calls notifyDataSetChanged
        // on commonAdapter, which initView creates.
        initView();
        initData();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        tbTitleText.setText("分类");
        lvData.setHasFixedSize(true);
        lvData.setLayoutManager(new LinearLayoutManager(this));

        commonAdapter = new CommonAdapter<TypeBean>(this, typeList, R.layout.item_create_find_choose_type) {
            @Override
            public void convert(final ViewHolder viewHolder, TypeBean typeBean) {
                viewHolder.setText(R.id.tv_type, typeBean.getType_name());
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Marking the icon gives visible feedback during the 500 ms delay before
                        // the screen closes.
                        viewHolder.setSelected(R.id.iv_type, true);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent();
                                TextView tv_type = viewHolder.getView(R.id.tv_type);
                                // The returned TYPE is the type_name text shown in the tapped row,
                                // read back from its TextView.
                                intent.putExtra("TYPE", tv_type.getText().toString());
                                // POSITION is passed back unchanged from the intent that started
                                // this screen, or 0 if that intent had none.
                                intent.putExtra("POSITION", ChooseType.this.getIntent().getIntExtra("POSITION", 0));
                                ChooseType.this.setResult(RESULT_OK, intent);
                                ChooseType.this.finish();
                            }
                        }, 500);
                    }
                });

            }
        };
        lvData.setAdapter(commonAdapter);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        AppContext.getInstance().getType(new BaseDataResponseHandler(this) {
            @Override
            public void onSuccess(int stateCode, String data, String msg) throws Exception {
                super.onSuccess(stateCode, data, msg);
                // Parsed types are appended to the list the adapter already holds; the refresh on
                // the next line is what makes them appear.
                typeList.addAll(JSON.parseArray(data, TypeBean.class));
                commonAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.tb_leftButton)
    public void onViewClicked() {
        ChooseType.this.finish();
    }
}
