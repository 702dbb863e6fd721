/*
 * Place-search screen: as the user types, it asks the AMap input-tips service for suggestions
 * limited to the city passed in the intent and lists them. The starting text and city come from
 * the intent, the text watcher starts each tips request, and onGetInputtips() receives the
 * asynchronous answer and refills the adapter. Confirming a keyword from the keyboard's search
 * action or the tvSearch label goes through search(), which posts it on EventBus and closes the
 * screen.
 */
package com.dorveza.wangxs.qiantu.publish;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.core.AMapException;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.BaseNewActivity;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.bean.DestinationBean;
import com.dorveza.wangxs.qiantu.publish.adapter.MapTextSearchAdapter;
import com.dorveza.wangxs.qiantu.utils.StatusBarUtils;
import com.dorveza.wangxs.qiantu.utils.TextUtil;
import com.dorveza.wangxs.qiantu.utils.ToastUtil;
import com.dorveza.wangxs.qiantu.utils.listener.IOnTextChange;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MapTextSearchActivity extends BaseNewActivity implements Inputtips.InputtipsListener, TextView.OnEditorActionListener {

    @BindView(R.id.et_find)
    EditText etFind;
    @BindView(R.id.delete_btn)
    ImageView deleteBtn;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    private MapTextSearchAdapter adapter;
    /**
     * Used as the city of every tips query; read from the intent extra "string".
     */
    String city;
    String searchText;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_map_text_search;
    }

    @Override
    protected void setupView() {
        searchText = getIntent().getStringExtra("intent_string");
        city = getIntent().getStringExtra("string");
        StatusBarUtils.changeToTrans(this);
        etFind.addTextChangedListener(new IOnTextChange() {
            @Override
            public void afterTextChanged(Editable s) {
                // Empty text hides the delete button and starts no query, which leaves the last
                // results on screen; non-empty text queries again and shows the list.
                if (TextUtil.isEmpty(s.toString())) {
                    deleteBtn.setVisibility(View.GONE);
                } else {
                    deleteBtn.setVisibility(View.VISIBLE);
                }
                // The delete_text view copies the button's visibility, so the two appear and
                // disappear together.
                findViewById(R.id.delete_text).setVisibility(deleteBtn.getVisibility());
                if (!TextUtil.isEmpty(s)) {
                    searchMap(s.toString());
                    rvList.setVisibility(View.VISIBLE);
                }
            }
        });
        TextUtil.setFocusable(etFind, this);
        etFind.setOnEditorActionListener(this);
    }

    /**
     * 搜索事件监听
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Consumes only the keyboard's search action; returning false for any other action lets
        // the field handle it as usual.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search(etFind.getText().toString().trim());
            return true;
        }
        return false;
    }

    /**
     * Each call starts a new asynchronous tips request for the text, kept inside the given city by
     * setCityLimit(true), and the answer arrives in onGetInputtips(). It uses the adapter, so it
     * must not run before initData() has created it.
     */
    public void searchMap(String content) {
        adapter.setContent(content);
        InputtipsQuery inputtipsQuery = new InputtipsQuery(content, city);
        inputtipsQuery.setCityLimit(true);
        Inputtips inputTips = new Inputtips(this, inputtipsQuery);
        inputTips.setInputtipsListener(this);
        inputTips.requestInputtipsAsyn();
    }


    @Override
    public void initData() {
        // The adapter is created before etFind.setText() below, because setting the text fires the
        // watcher, which calls searchMap() and so needs the adapter.
        adapter = new MapTextSearchAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.setAdapter(adapter);
        etFind.setText(searchText);
        // Puts the cursor after the prefilled text; skipped when there is none, since length() on
        // null would throw.
        if (!TextUtil.isEmpty(searchText)) {
            etFind.setSelection(searchText.length());
        }
    }


    @OnClick({R.id.rlFind, R.id.delete_btn, R.id.tvSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlFind:
                TextUtil.setFocusable(etFind, this);
                break;
            case R.id.tvSearch:
                search(etFind.getText().toString().trim());
                break;
            case R.id.delete_btn:
                // Clearing the field lets the watcher hide the delete button, and no query is sent
                // for empty text.
                etFind.setText("");
                break;
        }
    }


    /**
     * 回传搜索关键字并关闭页面
     */
    public void search(String keyWard) {
        // An empty keyword after trimming shows a prompt and keeps the screen open; otherwise the
        // keyword goes out as a MAP_BACK_TEXT FeedBackEvent and the screen finishes.
        if (TextUtil.isEmpty(keyWard)) {
            ToastUtil.s("请输入您要搜索的地点");
            return;
        }
        EventBus.getDefault().post(new FeedBackEvent(FeedBackEvent.MAP_BACK_TEXT, keyWard));
        finish();
    }




    /*输入提示回调*/
    @Override
    public void onGetInputtips(List<Tip> tipList, int i) {
        // On success each Tip becomes a DestinationBean with its name and district, and the whole
        // list replaces the adapter's data; any other code is shown as a numeric toast.
        if (i == AMapException.CODE_AMAP_SUCCESS) {// 正确返回
            List<DestinationBean> destinationBeanList = new ArrayList<>();
            for (int j = 0; j < tipList.size(); j++) {
                DestinationBean destinationBean = new DestinationBean();
                destinationBean.name = tipList.get(j).getName();
                destinationBean.area = tipList.get(j).getDistrict();
                destinationBeanList.add(destinationBean);
            }
            adapter.setNewData(destinationBeanList);
        } else {
            ToastUtil.s(i + "");
        }
    }

}
