/*
 * Search screen for destinations, driven by a DestinationPresenter that is given this activity as
 * its view. Typing in the search box sends the text to the presenter, which returns matches
 * through setSearchData into a vertical result list. A one-line wrapping list shows saved history
 * read from HistoryBean. Both adapters receive the presenter, and the getters at the end expose
 * views through DestinationContract.IView. The cancel text closes the screen, the clear button
 * empties the box, and the history icon asks for confirmation before wiping history.
 */
package com.dorveza.wangxs.qiantu.publish;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.BaseNewActivity;
import com.dorveza.wangxs.qiantu.bean.HistoryBean;
import com.dorveza.wangxs.qiantu.publish.adapter.DestinationAdapter;
import com.dorveza.wangxs.qiantu.publish.adapter.HistoryAdapter;
import com.dorveza.wangxs.qiantu.publish.presenter.DestinationContract;
import com.dorveza.wangxs.qiantu.publish.presenter.DestinationPresenter;
import com.dorveza.wangxs.qiantu.utils.StatusBarUtils;
import com.dorveza.wangxs.qiantu.utils.TextUtil;
import com.dorveza.wangxs.qiantu.utils.listener.IOnTextChange;
import com.dorveza.wangxs.qiantu.views.DialogPopup;

import java.util.List;

public class DestinationActivity extends BaseNewActivity implements DestinationContract.IView {
    @BindView(R.id.et_find)
    EditText etFind;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.iv_delete_history)
    ImageView ivDeleteHistory;
    @BindView(R.id.lv_local)
    RecyclerView lvLocal;
    @BindView(R.id.view_his)
    LinearLayout viewHis;
    @BindView(R.id.delete_btn)
    ImageView deleteBtn;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.search_btn)
    ImageView searchBtn;
    @BindView(R.id.llText)
    LinearLayout llText;
    @BindView(R.id.tvText)
    TextView tvText;
    DestinationPresenter presenter;

    private DestinationAdapter adapter;
    private HistoryAdapter historyAdapter;

    @Override
    protected void setupView() {
        StatusBarUtils.changeToTrans(this);
        // The presenter is created first because the text listener and the history adapter set up
        // below both use it.
        presenter = new DestinationPresenter(this);

        etFind.addTextChangedListener(new IOnTextChange() {
            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button shows only while the box holds text, and the view with id
                // delete_text copies its visibility.
                if (TextUtil.isEmpty(editable.toString()))
                    deleteBtn.setVisibility(View.GONE);
                else
                    deleteBtn.setVisibility(View.VISIBLE);
                findViewById(R.id.delete_text).setVisibility(deleteBtn.getVisibility());

                // Empty text sends no query and leaves the result list's visibility as it was. Any
                // non-empty text queries the presenter on every edit.
                if (!TextUtil.isEmpty(editable)) {
                    presenter.getData(editable.toString());
                    rvList.setVisibility(View.VISIBLE);
                }
            }
        });

        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(DestinationActivity.this);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        // History items flow left to right and wrap, but setMaxLine(1) caps the layout at a single
        // line.
        layoutManager.setMaxLine(1);

        lvLocal.setLayoutManager(layoutManager);
        historyAdapter = new HistoryAdapter();

        lvLocal.setAdapter(historyAdapter);
        TextUtil.setFocusable(etFind, this);

        historyAdapter.setPresenter(presenter);

        setHistoryData();
    }


    @Override
    public void initData() {
        adapter = new DestinationAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(adapter);

        adapter.setPresenter(presenter);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_destination;
    }


    @OnClick(R.id.tv_cancel)
    public void onClick() {
        finish();
    }

    @Override
    public void setSearchData(List listBeans, String content) {
        // The content is set before the new list, so the adapter already holds the search text
        // when it rebinds rows.
        adapter.setContent(content);
        adapter.setNewData(listBeans);
    }

    @OnClick({R.id.iv_delete_history, R.id.search_btn, R.id.rlFind, R.id.delete_btn, R.id.et_find})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.delete_btn:
                // Clearing the text fires the text listener, which hides the clear button and
                // sends no query.
                etFind.setText("");
                break;
            case R.id.iv_delete_history: {
                // Deletion runs only from the dialog's confirm callback, and history is then
                // reloaded so the list shows the cleared state.
                show("确定删除全部历史纪录？")
                        .setOnClickListener(new DialogPopup.OnClickListener() {
                            @Override
                            public void onClick() {
                                // Uses the same argument 0 as setHistoryData, so the history
                                // deleted is the one that is shown.
                                HistoryBean.del(0);
                                setHistoryData();
                            }
                        });
                break;
            }

            case R.id.rlFind:
                TextUtil.setFocusable(etFind, this);
                break;
        }
    }

    public void setHistoryData() {
        historyAdapter.setNewData(HistoryBean.getList(0));
    }

    @Override
    public HistoryAdapter getHistoryAdapter() {
        return historyAdapter;
    }

    @Override
    public RecyclerView getLvLocal() {
        return lvLocal;
    }

    @Override
    public EditText getEtFind() {
        return etFind;
    }

    @Override
    public LinearLayout getLlText() {
        return llText;
    }

    @Override
    public TextView getTvText() {
        return tvText;
    }
}
