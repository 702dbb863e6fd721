/*
 * Shows a paged list of account entries in a pull-to-refresh RecyclerView. onCreate binds the
 * views, lets initView build the adapter and the refresh and load-more listeners, and then
 * requests page 0. Each request goes through AppContext.getChangeList with the page number as a
 * string. The response handler parses the JSON array into AccountDetail objects, appends them to
 * accountDetails (the list the adapter renders) and closes the pull-down or pull-up indicator.
 * currentPage tracks the last page that actually returned rows: load-more raises it before
 * requesting, and a failed or empty page lowers it again.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.dorveza.wangxs.qiantu.bean.AccountDetail;
import com.dorveza.wangxs.qiantu.http.BaseDataResponseHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class WalletDetailActivity extends BaseActivity {
    @BindView(R.id.rf)
    SmartRefreshLayout rf;
    @BindView(R.id.activity_my_contribute_lv_data)
    RecyclerView lvData;
    private CommonAdapter commonAdapter;
    @BindView(R.id.tb_leftButton)
    Button tbLeftButton;
    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    /**
     * This list is shared with commonAdapter and is only changed in place through clear and
     * addAll, so the adapter always sees the same instance.
     */
    private List<AccountDetail> accountDetails = new ArrayList<>();
    /**
     * Index of the last page believed loaded; page 0 is requested from both onCreate and refresh.
     */
    private int currentPage=0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_contribute_find);
        ButterKnife.bind(this);
        initView();
        // The first page is fetched at once. Because page is 0, its completion calls finishRefresh
        // even though no refresh gesture started it.
        getData(0);
    }

    private void initView() {
        tbTitleText.setText("账户明细");
        lvData.setLayoutManager(new LinearLayoutManager(this));
        commonAdapter = new CommonAdapter<AccountDetail>(this, accountDetails, R.layout.item_jifen) {

            @Override
            public void convert(ViewHolder holder, AccountDetail accountDetail) {
                // type selects the label and the sign. Outgoing kinds (0, 2, 3, 4, 8, 11) get a
                // leading minus in opaque red 0xffff0000; incoming kinds (1, 5, 6, 7, 12) show the
                // amount as returned in opaque black. For example, type 3 with money "5.00" shows
                // "-5.00" in red. Any other type sets neither label nor amount.
                switch (accountDetail.getType()) {
                    case 0:
                        holder.setText(R.id.tv_jifen_reason, "提现中");
                        holder.setText(R.id.tv_jifen_num, "-" + accountDetail.getMoney());
                        holder.setTextColor(R.id.tv_jifen_num, 0xffff0000);
                        break;
                    case 1:
                        holder.setText(R.id.tv_jifen_reason, "充值");
                        holder.setText(R.id.tv_jifen_num, accountDetail.getMoney());
                        holder.setTextColor(R.id.tv_jifen_num, 0xff000000);
                        break;
                    case 2:
                        holder.setText(R.id.tv_jifen_reason, "消费购买");
                        holder.setText(R.id.tv_jifen_num, "-" + accountDetail.getMoney());
                        holder.setTextColor(R.id.tv_jifen_num, 0xffff0000);
                        break;
                    case 3:
                        holder.setText(R.id.tv_jifen_reason, "导航费用");
                        holder.setText(R.id.tv_jifen_num, "-" + accountDetail.getMoney());
                        holder.setTextColor(R.id.tv_jifen_num, 0xffff0000);
                        break;
                    case 4:
                        holder.setText(R.id.tv_jifen_reason, "打赏");
                        holder.setText(R.id.tv_jifen_num, "-" + accountDetail.getMoney());
                        holder.setTextColor(R.id.tv_jifen_num, 0xffff0000);
                        break;
                    case 5:
                        holder.setText(R.id.tv_jifen_reason, "赚取导航费用");
                        holder.setText(R.id.tv_jifen_num, accountDetail.getMoney());
                        holder.setTextColor(R.id.tv_jifen_num, 0xff000000);
                        break;
                    case 6:
                        holder.setText(R.id.tv_jifen_reason, "收到用户打赏");
                        holder.setTextColor(R.id.tv_jifen_num, 0xff000000);
                        holder.setText(R.id.tv_jifen_num, accountDetail.getMoney());
                        break;
                    case 7:
                        holder.setText(R.id.tv_jifen_reason, "抽奖获得");
                        holder.setTextColor(R.id.tv_jifen_num, 0xff000000);
                        holder.setText(R.id.tv_jifen_num, accountDetail.getMoney());
                        break;
                    case 8:
                        holder.setText(R.id.tv_jifen_reason, "平台抽取");
                        holder.setText(R.id.tv_jifen_num, "-" + accountDetail.getMoney());
                        holder.setTextColor(R.id.tv_jifen_num, 0xffff0000);
                        break;
                    case 11:
                        holder.setText(R.id.tv_jifen_reason, "提现成功");
                        holder.setText(R.id.tv_jifen_num, "-" + accountDetail.getMoney());
                        holder.setTextColor(R.id.tv_jifen_num, 0xffff0000);
                        break;
                    case 12:
                        holder.setText(R.id.tv_jifen_reason, "提现失败");
                        holder.setTextColor(R.id.tv_jifen_num, 0xff000000);
                        holder.setText(R.id.tv_jifen_num, accountDetail.getMoney());
                        break;
                }
                // The time is written for every row, whatever its type.
                holder.setText(R.id.tv_jifen_time, accountDetail.getAdd_time());
            }
        };
        lvData.setAdapter(commonAdapter);
        // With automatic loading at the list end turned off, the next page is requested only
        // through the load-more gesture.
        rf.setEnableAutoLoadMore(false);
        rf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh discards the rows and resets paging before asking for page 0 again. The
                // adapter is told about the clear at once, so the list does not keep showing rows
                // that are gone.
                accountDetails.clear();
                commonAdapter.notifyDataSetChanged();
                currentPage = 0;
                getData(0);
            }
        });
        rf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter moves before the request, and getData moves it back if that page
                // fails or comes back empty. Example: after pages 0 and 1, a pull-up asks for page
                // 2; an empty "[]" reply returns currentPage to 1, so the next pull asks for page
                // 2 again.
                currentPage++;
                getData(currentPage);
            }
        });
    }

    private void getData(final int page) {
        // page is final so both callbacks can tell a first-page load from a load-more; it is sent
        // as a decimal string.
        AppContext.getInstance().getChangeList(page + "", new BaseDataResponseHandler(this) {
            @Override
            public void onSuccess(int code, String data, String message) throws Exception {
                super.onSuccess(code, data, message);
                if (page == 0) rf.finishRefresh(true);
                else {
                    // "[]": this page was empty, stay on the previous one
                    if (data.length() == 2) currentPage--;
                    rf.finishLoadMore(true);
                }
                // Rows are appended for every page, including 0. That works because refresh has
                // already cleared the list, and parseArray of "[]" adds nothing.
                accountDetails.addAll(JSON.parseArray(data, AccountDetail.class));
                commonAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, String data, String message) {
                super.onFailure(code, data, message);
                // A failure closes the indicator in its failed state. For load-more, currentPage
                // steps back so the same page is requested on the next pull.
                if (page == 0) rf.finishRefresh(false);
                else {
                    rf.finishLoadMore(false);
                    currentPage--;
                }
            }
        });
    }

    @OnClick(R.id.tb_leftButton)
    public void onViewClicked() {
        // The title-bar back button only closes the activity.
        finish();
    }
}
