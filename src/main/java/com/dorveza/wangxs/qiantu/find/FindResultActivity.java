/*
 * Search screen: the user types a query or taps a history or hot-word tag, the query is saved to
 * the search history and handed to FindPresenter, and the results fill three FindFragment pages in
 * a ViewPager. While presenter.isSearch is set, showListView stores the three result lists and
 * their counts. moveFragment waits until no count is still -1, then orders the pages so the first
 * tab holds a non-empty result and clears isSearch. After that, results go straight to the
 * fragment of the matching type. History and hot words come from SearchHistoryViewModel LiveData
 * and are shown as wrapping tag lists.
 */
package com.dorveza.wangxs.qiantu.find;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.dorveza.wangxs.qiantu.adapter.BaseFragmentStateAdapter;
import com.dorveza.wangxs.qiantu.adapter.SearchAdapter;
import com.dorveza.wangxs.qiantu.application.BaseNewActivity;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.db.SearchHistoryEntity;
import com.dorveza.wangxs.qiantu.db.SearchHistoryViewModel;
import com.dorveza.wangxs.qiantu.find.fragment.FindFragment;
import com.dorveza.wangxs.qiantu.find.presenter.FindContract;
import com.dorveza.wangxs.qiantu.find.presenter.FindPresenter;
import com.dorveza.wangxs.qiantu.utils.TextUtil;
import com.dorveza.wangxs.qiantu.utils.ToastUtil;
import com.dorveza.wangxs.qiantu.utils.WindowUtil;
import com.dorveza.wangxs.qiantu.utils.listener.IOnTextChange;
import com.dorveza.wangxs.qiantu.views.ConfirmDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FindResultActivity extends BaseNewActivity implements TextView.OnEditorActionListener, FindContract.IView {

    @BindView(R.id.et_find)
    EditText etFind;
    @BindView(R.id.lv_local)
    RecyclerView lvLocal;
    @BindView(R.id.lv_hot)
    RecyclerView lvHot;
    @BindView(R.id.ll_search_info)
    LinearLayout llSearchInfo;
    @BindView(R.id.view_his)
    LinearLayout viewHis;
    @BindView(R.id.search_btn)
    ImageView searchBtn;
    @BindView(R.id.delete_btn)
    ImageView deleteBtn;
    private TabLayout mTabLayout;
    private ViewPager mViewpager;
    /**
     * Titles in page order; moveFragment rewrites these entries whenever it reorders the pages.
     */
    private String[] tabTitle = new String[]{"摄影作品", "游记", "摄影师"};
    private BaseFragmentStateAdapter adapter;
    /**
     * Latest result lists for types 1, 2 and 3, held here by showListView until moveFragment can
     * place them.
     */
    List data1;
    List data2;
    List data3;
    private SearchHistoryViewModel viewModel;
    private SearchAdapter hotAdapter;
    private SearchAdapter localAdapter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_my_find;
    }

    private FindPresenter presenter;

    FindFragment findFragment1;
    FindFragment findFragment2;
    FindFragment findFragment3;

    /**
     * Result count per type for the current search. -1 means that type has not reported yet, and
     * search resets all three to -1.
     */
    int photoCount = -1;
    int travelsCount = -1;
    int photographerCount = -1;

    @Override
    protected void setupView() {

        presenter = new FindPresenter(this);

        viewModel = ViewModelProviders.of(this).get(SearchHistoryViewModel.class);
        // History observer: it reverses the list in place, shows the history section only when the
        // list is non-empty, and keeps at most six entries.
        viewModel.getAllHistory().observe(this, new Observer<List<SearchHistoryEntity>>() {
            @Override
            public void onChanged(@Nullable List<SearchHistoryEntity> homes) {
                Collections.reverse(homes);
                if (homes.size() > 0) {
                    viewHis.setVisibility(View.VISIBLE);
                    lvLocal.setVisibility(View.VISIBLE);
                } else {
                    viewHis.setVisibility(View.GONE);
                    lvLocal.setVisibility(View.GONE);
                }

                if (homes.size() > 6) {
                    // Removes from the end so indices below i do not shift. With 9 entries it
                    // removes indices 8, 7 and 6, leaving the first six.
                    for (int i = homes.size() - 1; i > 5; i--) {
                        homes.remove(i);
                    }
                }
                localAdapter.setList(homes);

                localAdapter.setList(homes);
            }
        });
        viewModel.getHotWords().observe(this, new Observer<List<SearchHistoryEntity>>() {
            @Override
            public void onChanged(@Nullable List<SearchHistoryEntity> homes) {
                hotAdapter.setList(homes);
            }
        });
        // Shared by both tag lists: a tapped tag becomes the query text, is searched, and is saved
        // to history.
        SearchAdapter.ItemClickListener itemClickListener = new SearchAdapter.ItemClickListener() {
            @Override
            public void onItemClick(String data) {
                llSearchInfo.setVisibility(View.GONE);
                etFind.setText(data);
                search(data);
                viewModel.insert(new SearchHistoryEntity(data));
            }
        };

        // Each RecyclerView needs its own layout manager, because one instance can be attached to
        // only one RecyclerView. Both managers wrap the tags into rows.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        lvHot.setLayoutManager(manager);

        FlexboxLayoutManager manager1 = new FlexboxLayoutManager(this);
        manager1.setFlexDirection(FlexDirection.ROW);
        manager1.setFlexWrap(FlexWrap.WRAP);
        lvLocal.setLayoutManager(manager1);

        hotAdapter = new SearchAdapter(this, 1);
        localAdapter = new SearchAdapter(this, 0);
        lvHot.setAdapter(hotAdapter);
        lvLocal.setAdapter(localAdapter);
        hotAdapter.setListener(itemClickListener);
        localAdapter.setListener(itemClickListener);
        TextUtil.setFocusable(etFind, this);
        mTabLayout = findViewById(R.id.mTabLayout);
        mViewpager = findViewById(R.id.mViewPager);
        // setupWithViewPager also picks up the adapter that initData attaches later, and the tabs
        // take their titles from it.
        mTabLayout.setupWithViewPager(mViewpager);
        etFind.setOnEditorActionListener(this);
        etFind.addTextChangedListener(new IOnTextChange() {
            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear button while there is text and the search icon when the field is
                // empty. The two labels copy their buttons' visibility.
                if (TextUtil.isEmpty(s.toString())) {
                    deleteBtn.setVisibility(View.GONE);
                    searchBtn.setVisibility(View.VISIBLE);
                } else {
                    deleteBtn.setVisibility(View.VISIBLE);
                    searchBtn.setVisibility(View.GONE);
                }
                findViewById(R.id.delete_text).setVisibility(deleteBtn.getVisibility());
                findViewById(R.id.search_text).setVisibility(searchBtn.getVisibility());

            }
        });

    }

    @Override
    public void initData() {
        findFragment1 = new FindFragment();
        findFragment2 = new FindFragment();
        findFragment3 = new FindFragment();

        // All three pages share the presenter created in setupView.
        findFragment1.setPresenter(presenter);

        findFragment2.setPresenter(presenter);

        findFragment3.setPresenter(presenter);

        // The order of list is the page order, and moveFragment fills pages by this position.
        list.add(findFragment1);
        list.add(findFragment2);
        list.add(findFragment3);



        adapter = new BaseFragmentStateAdapter(getSupportFragmentManager(),
                tabTitle, list);
        mViewpager.setAdapter(adapter);
        // A limit of 3 keeps all three pages alive while the user switches tabs.
        mViewpager.setOffscreenPageLimit(3);


    }

    @Override
    public void onMessageEvent(FeedBackEvent event) {

    }

    @OnClick(R.id.tv_cancel)
    public void onClick() {
        finish();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true consumes the search action, including the empty-input case, where only a
        // toast is shown. Any other action returns false so default handling continues.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {// 如果不是搜索动作则直接返回
            String findText = etFind.getText().toString().trim();
            if (TextUtils.isEmpty(findText)) {
                ToastUtil.s("请输入搜索内容");
                return true;
            }
            llSearchInfo.setVisibility(View.GONE);
            // The text is trimmed first, so input made only of whitespace counts as empty. The
            // query is saved to history before the search starts.
            viewModel.insert(new SearchHistoryEntity(findText));
            search(findText);
            return true;
        }
        return false;
    }

    @OnClick({R.id.rlFind, R.id.et_find, R.id.iv_delete_history, R.id.delete_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlFind:
                TextUtil.setFocusable(etFind, this);
                break;
            case R.id.et_find:
                break;
            case R.id.delete_btn:
                // Clearing the text fires afterTextChanged, which swaps the clear button back to
                // the search icon.
                etFind.setText("");
                break;
            case R.id.iv_delete_history:
                // Deleting all history goes through a confirm dialog. The observer in setupView
                // hides the history section once the LiveData reports an empty list.
                ConfirmDialog confirmDialog = new ConfirmDialog(this, R.style.MyDialogTheme);
                confirmDialog.setLeftButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewModel.deleteAll();
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.setMsg("确定删除全部历史纪录？");
                confirmDialog.show();
                break;
            default:
                break;
        }
    }


    /**
     * Starts a new search. Resetting the three counts to -1 makes moveFragment wait for all three
     * new results. The query reaches the presenter through findText before httpPagerList(false)
     * runs.
     */
    private void search(String findText) {
        photoCount = -1;
        travelsCount = -1;
        photographerCount = -1;

        llSearchInfo.setVisibility(View.GONE);
        WindowUtil.closekeyboard(this);

        presenter.findText = findText;
        presenter.httpPagerList(false);
    }

    public void moveFragment() {

        // Nothing is reordered until every type has reported a count, but notifyDataSetChanged
        // below still runs on every call.
        if (travelsCount > -1 && photoCount > -1 && photographerCount > -1) {

            // Photo results stay first when there are any, or when the other two types are empty
            // as well. Example: photo 0, travels 3, photographer 5 takes the travels-first branch;
            // photo 0, travels 0, photographer 2 puts the photographer page first.
            if (photoCount > 0 || (travelsCount == 0 && photographerCount == 0)) {
                findFragment1.showListView(data1, false, 1);
                findFragment2.showListView(data2, false, 2);
                findFragment3.showListView(data3, false, 3);
                tabTitle[0] = "摄影作品";
                tabTitle[1] = "游记";
                tabTitle[2] = "摄影师";
            } else {
                if (travelsCount > 0) {
                    findFragment1.showListView(data2, false, 2);
                    findFragment2.showListView(data1, false, 1);
                    findFragment3.showListView(data3, false, 3);
                    tabTitle[0] = "游记";
                    tabTitle[1] = "摄影作品";
                    tabTitle[2] = "摄影师";


                } else {
                    findFragment1.showListView(data3, false, 3);
                    findFragment2.showListView(data2, false, 2);
                    findFragment3.showListView(data1, false, 1);
                    tabTitle[0] = "摄影师";
                    tabTitle[1] = "游记";
                    tabTitle[2] = "摄影作品";

                }
            }
            // Clearing isSearch ends the collecting phase, so further results for this query go
            // directly to the matching fragment.
            presenter.isSearch = false;

        }
        adapter.notifyDataSetChanged();


    }


    /**
     * Pages in ViewPager order, filled by initData.
     */
    List<Fragment> list = new ArrayList<>();

    @Override
    public void showListView(List data, boolean isRefresh, int type, int count) {
        // While collecting, results are only stored by type and passed to moveFragment. Otherwise
        // each page whose getType() equals type receives them, which reaches the right page
        // whatever order moveFragment left the pages in.
        if (presenter.isSearch) {
            if (type == 1) {
                data1 = data;
                photoCount = count;
            } else if (type == 2) {
                data2 = data;
                travelsCount = count;
            } else if (type == 3) {
                data3 = data;
                photographerCount = count;
            }
            moveFragment();

        } else {
            for (Fragment fragment : list) {
                FindFragment findFragment = (FindFragment) fragment;
                if (findFragment.getType() == type) {
                    findFragment.showListView(data, isRefresh, type);
                }
            }
        }
    }
}
