/*
 * Shows the cities of one province in an indexable list and reports the one the user taps.
 * onCreate reads the province id and the title from the intent extras, starts the city request,
 * then builds the list. The response handler fills the shared cities list and hands it to the
 * adapter. Tapping a city posts a CityCheck event with its id on the default EventBus and closes
 * the screen; the toolbar's left button closes it without posting.
 */
package com.dorveza.wangxs.qiantu.mdd;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.adapter.CityAdapter;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseActivity;
import com.dorveza.wangxs.qiantu.bean.CityBean;
import com.dorveza.wangxs.qiantu.bean.MessageEvent;
import com.dorveza.wangxs.qiantu.http.BaseDataResponseHandler;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

import org.greenrobot.eventbus.EventBus;

public class ChooseSecondCityActivity extends BaseActivity {
    private String province_id;
    @BindView(R.id.tb_leftButton)
    Button tbLeftButton;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.tb_tv_right)
    TextView tbTvRight;
    @BindView(R.id.indexablelayout)
    IndexableLayout indexablelayout;
    /**
     * Gets each parsed response appended to it and is handed whole to the adapter; it is never
     * cleared.
     */
    private List<CityBean> cities=new ArrayList<>();
    private CityAdapter mCityAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_target_city_second);
        ButterKnife.bind(this);
        // The "PROVINCE" extra is the id passed to getCities, and the "name" extra becomes the
        // toolbar title.
        province_id = getIntent().getStringExtra("PROVINCE");
        tbTitleText.setText(getIntent().getStringExtra("name"));
        // The request starts before initView, but onSuccess uses mCityAdapter, which initView
        // creates right after this call returns.
        getData();
        initView();
    }

    @OnClick(R.id.tb_leftButton)
    public void onViewClicked() {
        finish();
    }

    private void getData() {
        AppContext.getInstance().getCities(province_id, new BaseDataResponseHandler(ChooseSecondCityActivity.this) {
            @Override
            public void onSuccess(int errorCode, String msg,String message) throws Exception {
                super.onSuccess(errorCode, msg,message);
                // msg holds the JSON array of cities. It is parsed into CityBean objects and
                // appended, and setDatas gives the adapter the full list to index.
                cities.addAll(JSON.parseArray(msg, CityBean.class));
                mCityAdapter.setDatas(cities);
            }
        });
    }

    private void initView() {
        mCityAdapter = new CityAdapter();

        indexablelayout.setLayoutManager(new LinearLayoutManager(this));
        indexablelayout.setAdapter(mCityAdapter);
        indexablelayout.setCompareMode(0);
        // city dictionary for pinyin indexing of city names
        Pinyin.init(Pinyin.newConfig()
                .with(CnCityDict.getInstance(this)));

        mCityAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<CityBean>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, CityBean entity) {

                // The id is sent as text by concatenating it with an empty string; subscribers on
                // the default bus get it, then the screen closes.
                EventBus.getDefault().post(new MessageEvent(MessageEvent.EventType.CityCheck, entity.getId() + ""));
                finish();
            }
        });
    }
}
