/*
 * Lists the points the user has earned in a paged RecyclerView, with pull-to-refresh and manual
 * load-more. getData requests one page through AppContext.getIntegral, parses the JSON array into
 * Jifen objects and appends them to jifenList. MyAdapter shares that list by reference, so only
 * notifyDataSetChanged is needed. currentPage holds the last page asked for: refresh resets it to
 * 0 and empties the list, and load-more increments it before the request and steps it back on
 * failure or an empty page.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseActivity;
import com.dorveza.wangxs.qiantu.bean.Jifen;
import com.dorveza.wangxs.qiantu.http.BaseDataResponseHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class GetJiFenDetailActivity extends BaseActivity {

    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.tb_tv_right)
    TextView tbTvRight;
    @BindView(R.id.rl_jifen)
    RecyclerView rlJifen;
    @BindView(R.id.rf)
    SmartRefreshLayout rf;

    /**
     * The same list instance the adapter reads, so it is cleared and appended to rather than
     * replaced.
     */
    private List<Jifen> jifenList = new ArrayList<>();
    private MyAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_jifen_detail);
        ButterKnife.bind(this);
        initView();
        // The first load asks for page 0, which getData treats as a refresh.
        getData(0);
    }

    public void initView() {
        tbTitleText.setText("积分获得明细");
        tbTvRight.setVisibility(View.GONE);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setSmoothScrollbarEnabled(true);
        adapter = new MyAdapter(jifenList);
        rlJifen.setLayoutManager(manager);
        rlJifen.setAdapter(adapter);
        rf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentPage = 0;
                // The list is cleared before requesting, so page 0's rows are not appended after
                // the old ones.
                jifenList.clear();
                adapter.notifyDataSetChanged();
                getData(currentPage);
            }
        });
        rf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                currentPage++;
                getData(currentPage);
            }
        });
        // More rows load only when the user pulls up, not automatically on reaching the end of the
        // list.
        rf.setEnableAutoLoadMore(false);
    }

    @OnClick(R.id.tb_leftButton)
    public void onViewClicked() {
        finish();
    }

    private int currentPage = 0;

    /**
     * page is captured by both callbacks, so they can tell whether to finish a refresh or a
     * load-more.
     */
    private void getData(int page) {
        AppContext.getInstance().getIntegral(page + "", new BaseDataResponseHandler(this) {
            @Override
            public void onSuccess(int statusCode, String data, String msg) throws Exception {
                super.onSuccess(statusCode, data, msg);
                if (page == 0) {
                    rf.finishRefresh(true);
                } else {
                    // For example, a body of "[]" has length 2, so it ends load-more with no more
                    // data and undoes the increment. parseArray below then adds nothing.
                    if (data.length() == 2) {
                        rf.finishLoadMoreWithNoMoreData();
                        currentPage--;
                    } else {
                        rf.finishLoadMore(true);
                    }
                }
                jifenList.addAll(JSON.parseArray(data, Jifen.class));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int statusCode, String data, String msg) {
                super.onFailure(statusCode, data, msg);
                if (page == 0) {
                    rf.finishRefresh(false);
                } else {
                    // Undoing the increment means the next load-more asks for the same page again.
                    currentPage--;
                    rf.finishLoadMore(false);
                }
            }
        });
    }

    public static class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        private List<Jifen> data;

        public MyAdapter(List<Jifen> data) {
            this.data = data;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_jifen, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.bindView(data.get(position));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tv_jifen_reason)
            TextView tvJifenReason;
            @BindView(R.id.tv_jifen_time)
            TextView tvJifenTime;
            @BindView(R.id.tv_jifen_num)
            TextView tvJifenNum;

            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            /**
             * Points are shown with a leading plus sign, so a point value of 5 displays as "+5",
             * next to the add time.
             */
            public void bindView(Jifen jf) {
                tvJifenNum.setText("+" + jf.getPoint());
                tvJifenTime.setText(jf.getAdd_time());
            }
        }
    }
}
