/*
 * Shows a paged list of coupons from AppContext.getCoupon, each row with a date range and a stamp
 * icon that differs for overdue coupons. Creating the view and pull-to-refresh both clear
 * couponList, reset currentPage and request page 0; load-more bumps currentPage and appends the
 * next page. getData's callbacks finish the refresh or load-more, undo the page bump when a page
 * is empty or fails, and switch between the list and an empty layout.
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
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseFragment;
import com.dorveza.wangxs.qiantu.bean.CouponBean;
import com.dorveza.wangxs.qiantu.http.BaseDataResponseHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

public class MyCouponFragment extends BaseFragment {
    @BindView(R.id.lv_data)
    RecyclerView lvData;
    @BindView(R.id.rf)
    SmartRefreshLayout rf;
    private StatusLayoutManager statusLayoutManager;
    private List<CouponBean> couponList = new ArrayList<>();
    private CommonAdapter commonAdapter;
    /**
     * Last page requested; getData steps it back after an empty or failed later page.
     */
    private int currentPage = 0;
    Unbinder unbinder;

    public static MyCouponFragment newInstance() {
        return new MyCouponFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coupon, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        // The list field outlives the view, so it is emptied before the first fetch for each new
        // view; page 0 replies never clear it themselves.
        couponList.clear();
        currentPage = 0;
        getData(0);
        return view;
    }


    private void initView() {
        commonAdapter = new CommonAdapter<CouponBean>(getActivity(), couponList, R.layout.item_coupon) {
            @Override
            public void convert(ViewHolder holder, CouponBean couponBean) {
                // The date range is the two bean values joined by a hyphen.
                holder.setText(R.id.tv_date, couponBean.getAdd_time() + "-" + couponBean.getDealtime());
                ImageView view = holder.getView(R.id.iv_v);
                // overdue 0 gets the normal stamp, any other value the expired one.
                if (couponBean.getOverdue() == 0) {
                    Glide.with(getActivity()).load(R.drawable.icon_navigation_stamps).into(view);
                } else {
                    Glide.with(getActivity()).load(R.drawable.icon_avigation_stamps_expired).into(view);
                }
            }
        };
        lvData.setLayoutManager(new LinearLayoutManager(getContext()));
        lvData.setAdapter(commonAdapter);
        rf.setEnableAutoLoadMore(false);
        rf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                currentPage++;
                getData(currentPage);
            }
        });
        rf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing here is required because a page 0 reply only appends.
                couponList.clear();
                commonAdapter.notifyDataSetChanged();
                currentPage = 0;
                getData(0);
            }
        });
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_coupon, null);
        statusLayoutManager = new StatusLayoutManager.Builder(lvData).setEmptyLayout(emptyView).build();
    }

    private void getData(final int page) {
        AppContext.getInstance().getCoupon(page + "", new BaseDataResponseHandler(getActivity()) {
            @Override
            public void onSuccess(int code, String result, String message) throws Exception {
                super.onSuccess(code, result, message);
                // If the view was destroyed before the reply, unbind has nulled rf and the reply
                // is dropped, leaving the list untouched.
                if (rf == null) {
                    return;
                }
                if (page == 0) {
                    rf.finishRefresh(true);
                } else {
                    // An exactly two-character reply is read as an empty array "[]": currentPage
                    // steps back and load-more is marked as having no more data, then
                    // finishLoadMore(true) is still called for the same pull.
                    if (result.length() == 2) {
                        currentPage--;
                        rf.finishLoadMoreWithNoMoreData();
                    }
                    rf.finishLoadMore(true);
                }
                couponList.addAll(JSON.parseArray(result, CouponBean.class));
                commonAdapter.notifyDataSetChanged();

                if (couponList.size() == 0) {
                    statusLayoutManager.showEmptyLayout();
                } else {
                    statusLayoutManager.showSuccessLayout();
                }
            }

            @Override
            public void onFailure(int code, String result, String message) {
                super.onFailure(code, result, message);
                if (rf == null) {
                    return;
                }
                // A failed page 0 ends the refresh as failed with the list as it was; a failed
                // later page rolls currentPage back so the next pull retries it.
                if (page == 0) {
                    rf.finishRefresh(false);
                } else {
                    currentPage--;
                    rf.finishLoadMore(false);
                }
                if (couponList.size() == 0) {
                    statusLayoutManager.showEmptyLayout();
                } else {
                    statusLayoutManager.showSuccessLayout();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
