/*
 * Lists events page by page. AppContext.matchList fetches JSON text, fastjson parses it into
 * GameBean rows, and the rows are appended to mList. onCreateView binds the views, starts the
 * page-0 request in initData, then builds the adapter and refresh listeners in initView.
 * currentPage is the 0-based page counter shared by the listeners and the response callbacks.
 * MyAdapter reads mList by reference, so each change becomes visible after notifyDataSetChanged.
 */
package com.dorveza.wangxs.qiantu.mainfragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseFragment;
import com.dorveza.wangxs.qiantu.bean.GameBean;
import com.dorveza.wangxs.qiantu.http.BaseDataResponseHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛事
 */
public class GameFragment extends BaseFragment {
    @BindView(R.id.lv_data)
    RecyclerView lvData;
    @BindView(R.id.rf)
    SmartRefreshLayout rf;
    /**
     * The same list object is handed to MyAdapter, so it must be cleared and appended in place,
     * never replaced.
     */
    private List<GameBean> mList = new ArrayList<>();
    private MyAdapter commonAdapter;
    /**
     * 0-based page counter; page 0 is always treated as a refresh and any higher page as a
     * load-more.
     */
    private int currentPage = 0;

    public static GameFragment newInstance() {
        return new GameFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    Unbinder unbinder;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_main_list, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        // initData starts the page-0 request before initView creates commonAdapter, which the
        // response callback uses.
        initData();
        initView();
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls rf and lvData; the response callbacks check rf for null and drop results
        // that arrive after this point.
        unbinder.unbind();
    }

    public void initData() {
        mList.clear();
        currentPage = 0;
        getData(0);
    }

    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setSmoothScrollbarEnabled(true);
        lvData.setLayoutManager(manager);
        commonAdapter = new MyAdapter(mList);
        lvData.setAdapter(commonAdapter);

        // With auto load-more off, reaching the bottom does not trigger a load on its own; the
        // user has to pull up.
        rf.setEnableAutoLoadMore(false);

        rf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The list is emptied before the request, so it stays empty until page 0 arrives,
                // and stays empty if that request fails.
                mList.clear();
                commonAdapter.notifyDataSetChanged();
                currentPage = 0;
                getData(0);
            }
        });


        rf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The counter advances before the request and is rolled back when the page comes
                // back empty or the request fails.
                currentPage++;
                getData(currentPage);
            }
        });
    }

    public void getData(final int page) {
        // The page number is sent as its decimal string, for example 0 becomes "0".
        AppContext.getInstance().matchList(page + "", new BaseDataResponseHandler(getActivity()) {
            @Override
            public void onSuccess(int code, String result, String message) throws Exception {
                super.onSuccess(code, result, message);
                // Responses that arrive after the view is destroyed find rf null and are ignored.
                if (rf == null) {
                    return;
                }

                if (page != 0) {
                    // A two-character result, such as an empty JSON array "[]", ends paging. For
                    // example, if page 3 comes back empty, currentPage returns to 2 and the layout
                    // shows no more data.
                    if (result.length() == 2) {
                        currentPage--;
                        rf.finishLoadMoreWithNoMoreData();
                    }
                }

                if (page == 0) {
                    rf.finishRefresh(true);
                } else {
                    rf.finishLoadMore(true);
                }
                // Rows are always appended, page 0 included. A refresh starts clean only because
                // onRefresh or initData cleared mList.
                mList.addAll(JSON.parseArray(result, GameBean.class));
                commonAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, String result, String message) {
                super.onFailure(code, result, message);
                if (rf == null) {
                    return;
                }
                // A failed refresh only ends the indicator. A failed load-more also undoes the
                // increment made in onLoadMore, so the next pull requests the same page.
                if (page == 0) {
                    rf.finishRefresh(false);
                } else {
                    rf.finishLoadMore(false);
                    currentPage--;
                }
            }
        });
    }


    /**
     * Keeps the caller's list without copying it; the fragment owns all changes to it.
     */
    public static class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        private List<GameBean> data;

        public MyAdapter(List<GameBean> data) {
            this.data = data;
        }

        @NonNull
        @Override
        public MyAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_event, parent, false);
            return new MyAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyAdapter.ViewHolder holder, int position) {
            GameBean gameBean = data.get(position);
            holder.tvTitle.setText(gameBean.getMname());
            holder.tvMainholder.setText(gameBean.getZbdw());
            // Both states are set explicitly because holders are recycled. An is_jg of 1 selects
            // the icon, and any other value clears it.
            if (gameBean.getIs_jg() == 1) {
                holder.ivHaveOnce.setSelected(true);
            } else {
                holder.ivHaveOnce.setSelected(false);
            }
            AppContext.getInstance().setImageViewPath(gameBean.getCover(), holder.ivCover);
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_cover)
            ImageView ivCover;
            @BindView(R.id.iv_have_once)
            ImageView ivHaveOnce;
            @BindView(R.id.tv_title)
            TextView tvTitle;
            @BindView(R.id.tv_mainholder)
            TextView tvMainholder;

            ViewHolder(View view) {
                super(view);
                // ButterKnife fills the four view fields here through the generated ViewHolder
                // binding.
                ButterKnife.bind(this, view);
            }
        }

    }
}
