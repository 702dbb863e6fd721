/*
 * Shows one paged list of the user's activities, chosen by the type argument: those started (type
 * 0) or those joined (any other type). Pull-to-refresh and load-more both ask the presenter for a
 * page. The presenter answers through showListView, which replaces or extends the adapter data and
 * closes the matching refresh state. Activity events keep the list current: a new activity reloads
 * the first page, a deleted one is removed by c_id, and an edited one has its fields copied into
 * the shown item.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.BaseNewFragment;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.bean.ActivityDetailEntity;
import com.dorveza.wangxs.qiantu.bean.CaifengBean;
import com.dorveza.wangxs.qiantu.mainfragment.adapter.FrMyActivitysAdapter;
import com.dorveza.wangxs.qiantu.mainfragment.presenter.FrMyActivitysContract;
import com.dorveza.wangxs.qiantu.mainfragment.presenter.FrMyActivitysPresenter;
import com.dorveza.wangxs.qiantu.utils.refresh.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class MyActivitiesFragment extends BaseNewFragment implements FrMyActivitysContract.IView {
    private FrMyActivitysAdapter adapter;

    @BindView(R.id.lv_data)
    RecyclerView lvData;
    FrMyActivitysPresenter presenter;
    @BindView(R.id.viewEmpty)
    EmptyView viewEmpty;
    /**
     * Read from the arguments in onCreate; setupView branches on it, and getType exposes it
     * through the view contract.
     */
    private int type = 0;
    @BindView(R.id.rf)
    SmartRefreshLayout rf;

    /**
     * Use this factory rather than the constructor, since onCreate reads the type from the
     * arguments bundle and fails without one.
     */
    public static MyActivitiesFragment newInstance(int type) {
        MyActivitiesFragment fragment = new MyActivitiesFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_main_list;
    }

    @Override
    protected void setupView() {
        LayoutInflater inflater= LayoutInflater.from(getContext());
        View view=inflater.inflate(R.layout.empty_mine_activity,null);
        TextView textView=view.findViewById(R.id.tv_msg);
        textView.setText("快去参加活动，认识更多小伙伴吧");
        presenter = new FrMyActivitysPresenter(this);
        adapter = new FrMyActivitysAdapter();
        // Load-more runs only on an explicit pull up. The presenter receives false for a reload of
        // the first page and true for the next page.
        rf.setEnableAutoLoadMore(false);
        rf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.httpPagerList(true);

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.httpPagerList(false);
            }
        });
        lvData.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(OrientationHelper.VERTICAL);
        lvData.setLayoutManager(manager);
        viewEmpty.setImageRes(R.drawable.blank_activity);
        // The empty-state text follows the list type: 0 means started activities, anything else
        // means joined ones.
        if (type == 0) {
            viewEmpty.setTextContent("您没有发起任何活动");
        } else {
            viewEmpty.setTextContent("您没有参与任何活动");
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments().getInt("type");
    }

    @Override
    public void initData() {
        // Starts the refresh animation, which calls onRefresh and so loads the first page.
        rf.autoRefresh();
    }

    @Override
    public void showListView(List list, boolean isMore) {
        // The empty view is hidden first and shown again at the end only if the adapter holds
        // nothing after the update.
        viewEmpty.setVisibility(View.GONE);
        if (list != null && list.size() > 0) {
            if (isMore) {
                adapter.getData().addAll(list);
                rf.finishLoadMore(true);
            } else {
                adapter.setNewData(list);
                rf.finishRefresh(true);
            }
        } else {
            // An empty next page leaves the data as it is, while an empty or null first page
            // replaces it, so a refresh returning nothing shows the empty state.
            if (isMore) {
                rf.finishLoadMore(true);
            } else {
                adapter.setNewData(list);
                rf.finishRefresh(true);
            }
        }
        adapter.notifyDataSetChanged();
        if (adapter.getData().size() == 0) {
            viewEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void onMessageEvent(FeedBackEvent event) {
        super.onMessageEvent(event);
        if (event.msg == FeedBackEvent.PUBLIC_ACTIVITY) {
            presenter.httpPagerList(false);
        }else if(event.msg==FeedBackEvent.DEL_ACTIVITY){
            // The items are cast to CaifengBean; each one whose c_id equals the event's id is
            // removed.
            int c_id=(Integer)event.data;
            for(int i=0;i<adapter.getData().size();i++){
                if (c_id== ((CaifengBean) adapter.getData().get(i)).getC_id()) {
                    adapter.remove(i);
                }
            }
        }else if (event.msg == FeedBackEvent.PUBLIC_EDIT_ACTIVITY) {
            // Copies the edited fields into every item with the same c_id and resets status and
            // is_over to 0, then redraws the list once.
            ActivityDetailEntity entity = (ActivityDetailEntity) event.data;
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (entity.getC_id() == ((CaifengBean) adapter.getData().get(i)).getC_id()) {
                    CaifengBean bean = (CaifengBean) adapter.getData().get(i);
                    bean.setCover_image(entity.getCover_img());
                    bean.people_num = entity.getPeople_num();
                    bean.setCname(entity.getCname());
                    bean.setEnd_area(entity.getEnd_area());
                    bean.setStart_time(entity.getStart_time());
                    bean.setEnd_time(entity.getEnd_time());
                    bean.setType(entity.getType());
                    bean.setStatus(0);
                    bean.setIs_over(0);
                }
            }
            adapter.notifyDataSetChanged();

        }
    }
}
