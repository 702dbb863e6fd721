/*
 * Shows a horizontal strip of category labels above a vertical, paged, pull-to-refresh list of
 * CaifengBean items. onCreateView binds the views, then initView builds both adapters and the
 * refresh and load-more listeners, and then initData resets state and requests the labels and the
 * first page. Every fetch goes through getData, which appends the response to cfData and closes
 * the refresh or load-more gesture that started it. The fields currentPage and currentType are
 * shared by the click, refresh and load-more handlers and by the response callbacks. initView must
 * run before initData, because initData notifies typeAdapter.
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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseFragment;
import com.dorveza.wangxs.qiantu.bean.CaifengBean;
import com.dorveza.wangxs.qiantu.http.BaseDataResponseHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CaiFengFragment extends BaseFragment {
    /**
     * Set in onCreateView and released in onDestroyView; the views it binds become null after
     * that.
     */
    Unbinder unbinder;
    @BindView(R.id.fragment_caifeng_iv_create_activity)
    ImageView ivCreateActivity;
    @BindView(R.id.lv_caifeng_type)
    RecyclerView lvCaifengType;
    @BindView(R.id.lv_data)
    RecyclerView lvData;
    @BindView(R.id.rf)
    SmartRefreshLayout rf;
    /**
     * Both adapters wrap the lists below directly, so each change to typeData or cfData needs a
     * matching notifyDataSetChanged.
     */
    CommonAdapter typeAdapter;
    CommonAdapter dataAdapter;
    List<String> typeData=new ArrayList<>();
    List<CaifengBean> cfData=new ArrayList<>();
    /**
     * Last page requested, counting from 1.
     */
    private int currentPage=1;
    /**
     * Index into typeData of the highlighted label; 0 is the "全部" entry that initData puts first.
     */
    private int currentType=0;
    public static CaiFengFragment newInstance() {

        return new CaiFengFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_caifeng,container,false);
        // Binding comes first because initView and initData use the bound views at once.
        unbinder=ButterKnife.bind(this,view);
        initView();
        initData();
        return view;
    }
    public void initView(){
        typeAdapter=new CommonAdapter<String>(getContext(),typeData,R.layout.item_caifeng_label) {
            @Override
            public void convert(com.mcxtzhang.commonadapter.rv.ViewHolder viewHolder, String label) {
                viewHolder.setText(R.id.tv_label,label);
                // Only the row at currentType is drawn selected with white text; every other row
                // is reset, because recycled holders keep their earlier state.
                if (viewHolder.getAdapterPosition()==currentType){
                    viewHolder.itemView.setSelected(true);
                    viewHolder.setTextColor(R.id.tv_label,getResources().getColor(R.color.white));
                }else {
                    viewHolder.itemView.setSelected(false);
                    viewHolder.setTextColor(R.id.tv_label,getResources().getColor(R.color.fontblack));
                }
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A click on the label that is already selected does nothing, so the list
                        // is not cleared and reloaded for no change.
                        if(currentType!=viewHolder.getAdapterPosition()){
                            cfData.clear();
                            dataAdapter.notifyDataSetChanged();
                            currentPage=1;
                            getData(1, ((TextView)viewHolder.getView(R.id.tv_label)).getText().toString());
                            // currentType changes only after the request starts; the redraw then
                            // moves the highlight from the old row to the new one.
                            currentType=viewHolder.getAdapterPosition();
                            typeAdapter.notifyDataSetChanged();
                            }
                    }
                });
            }
        };
        dataAdapter=new CommonAdapter<CaifengBean>(getContext(),cfData,R.layout.item_caifeng) {
            @Override
            public void convert(com.mcxtzhang.commonadapter.rv.ViewHolder holder, CaifengBean bean) {
                holder.setVisible(R.id.tv_status,false);
                holder.setVisible(R.id.item_iv_contribute,false);
                holder.setText(R.id.tv_caifeng_username,bean.getNikename());
                holder.setText(R.id.tv_caifeng_createname,bean.getAdd_time());
                // Start and end times are joined by "至" into one date range.
                holder.setText(R.id.tv_caifeng_date,bean.getStart_time()+"至"+bean.getEnd_time());
                holder.setText(R.id.tv_caifeng_mdd,"目的地："+bean.getEnd_area());
                AppContext.getInstance().setImageViewPath(bean.getCover_image(), (ImageView) holder.getView(R.id.iv_caifeng_cover));
            }
        };
        LinearLayoutManager manager=new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        manager.setSmoothScrollbarEnabled(true);
        lvCaifengType.setLayoutManager(manager);
        lvCaifengType.setAdapter(typeAdapter);
        LinearLayoutManager manager1=new LinearLayoutManager(getActivity());
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        manager1.setSmoothScrollbarEnabled(true);
        lvData.setLayoutManager(manager1);
        lvData.setAdapter(dataAdapter);
        // Load more then starts only from an explicit pull at the bottom, not from merely reaching
        // the end of the list.
        rf.setEnableAutoLoadMore(false);
        rf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                cfData.clear();
                dataAdapter.notifyDataSetChanged();
                currentPage=1;
                // Refresh reloads page 1 for whichever label is highlighted.
                getData(1, typeData.get(currentType));
            }
        });
        rf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request. An empty or failed response rolls it back in getData.
                currentPage++;
                getData(currentPage,typeData.get(currentType));
            }
        });
    }
    public void initData(){
        // The lists outlive the view, so a re-created view starts them empty again.
        typeData.clear();
        cfData.clear();
        currentPage=1;
        currentType=0;
        AppContext.getInstance().getActivityType(new BaseDataResponseHandler(getActivity()){
            @Override
            public void onSuccess(int statusCode, String data, String message) throws Exception {
                super.onSuccess(statusCode, data, message);
                typeData.addAll(JSON.parseArray(data,String.class));
                typeAdapter.notifyDataSetChanged();
            }
        });
        // Inserting at index 0 keeps "全部" first, whether or not the label response has already
        // been appended.
        typeData.add(0,"全部");
        typeAdapter.notifyDataSetChanged();
        getData(1,"全部");

    }
    @OnClick(R.id.fragment_caifeng_iv_create_activity)
    public void onViewClicked() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    /**
     * page decides which gesture is finished: 1 ends a refresh, anything else ends a load-more.
     */
    private void getData(final int page, String type){
        AppContext.getInstance().getCaifeng(page+"", "", new BaseDataResponseHandler(getActivity()){
            @Override
            public void onSuccess(int statusCode, String data, String message) throws Exception {
                super.onSuccess(statusCode, data, message);
                // onDestroyView's unbind sets rf to null, so a response that arrives after the
                // view is gone is dropped here.
                if (rf == null) return;
                // Example: a pull asks for page 3 and gets empty data; currentPage falls back to
                // 2, and no more data is flagged so further pulls stop. An empty page 1 only ends
                // the refresh.
                if(page!=1&&data.length()==0){
                    currentPage--;
                    rf.finishLoadMoreWithNoMoreData();
                }
                if (page == 1) {
                    rf.finishRefresh(true);
                } else {
                    rf.finishLoadMore(true);
                }
                // an empty response parses to null
                List<CaifengBean> list = JSON.parseArray(data,CaifengBean.class);
                if (list != null) {
                    cfData.addAll(list);
                }
                dataAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int statusCode, String data, String message) {
                super.onFailure(statusCode, data, message);
                if (rf == null) return;
                // A failed page 1 leaves currentPage at 1; a failed later page undoes the
                // increment made in onLoadMore.
                if (page == 1) rf.finishRefresh(false);
                else {
                    currentPage--;
                    rf.finishLoadMore(false);
                }
            }
        });
    }
}
