/*
 * Shows a paged list of system messages in a RecyclerView inside a pull-to-refresh layout. It
 * marks the messages read once when the screen opens, and it opens a web page when a row's cover
 * or detail area is tapped. onCreate binds the views, and initView wires up the adapter, the
 * refresh and load-more listeners and the empty layout. initData then fetches page 0. getData is
 * the only path that fills messageList, which the adapter holds by reference, so each load changes
 * that list in place and then notifies the adapter. currentPage tracks the last page loaded and is
 * stepped back when a load-more fails or returns no more rows.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseActivity;
import com.dorveza.wangxs.qiantu.bean.SystemMessage;
import com.dorveza.wangxs.qiantu.bean.UpdateUIEntity;
import com.dorveza.wangxs.qiantu.http.BaseDataResponseHandler;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 系统消息
 */
public class SystemMsgActivity extends BaseActivity {

    @BindView(R.id.tb_leftButton)
    Button tbLeftButton;
    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.tb_tv_right)
    TextView tbTvRight;
    @BindView(R.id.rl_sys_msg)
    RecyclerView rlSysMsg;
    @BindView(R.id.rf)
    SmartRefreshLayout rf;


    private MyAdapter adapter;

    /**
     * This is the same list instance handed to MyAdapter; it is cleared and refilled, never
     * reassigned, so the adapter keeps seeing the current rows.
     */
    private List<SystemMessage> messageList = new ArrayList<>();
    private StatusLayoutManager statusLayoutManager;
    /**
     * Zero-based page of the last request that added rows. Pull-to-refresh resets it to 0, and
     * load-more raises it before the request is sent.
     */
    private int currentPage = 0;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public void initView(){
        tbTitleText.setText("系统消息");
        tbTvRight.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager =  new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        rlSysMsg.setLayoutManager(linearLayoutManager);

        adapter = new MyAdapter(messageList,this);
        rlSysMsg.setAdapter(adapter);
        rf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentPage = 0;
                getData(currentPage);
            }
        });
        rf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request so getData asks for the next page. If the reply is
                // empty or fails it is lowered again: at 2 it becomes 3, page 3 comes back empty,
                // it returns to 2, and the next load-more asks for 3 again.
                currentPage++;
                getData(currentPage);
            }
        });
        // Load-more then runs only when the user drags up at the end of the list, not
        // automatically on reaching it.
        rf.setEnableAutoLoadMore(false);

        //设置已读
        AppContext.getInstance().messageReaded("1", new BaseDataResponseHandler(this){
            @Override
            public void onSuccess(int reqcode, String resbody, String resdescrip) throws Exception {
                super.onSuccess(reqcode, resbody, resdescrip);
                // The same event is posted on success and on failure, so any subscriber to
                // UpdateUIEntity is told to refresh whether or not the read call went through.
                EventBus.getDefault().post(new UpdateUIEntity("更新我的界面"));
            }

            @Override
            public void onFailure(int reqcode, String resbody, String resdescrip) {
                super.onFailure(reqcode, resbody, resdescrip);
                EventBus.getDefault().post(new UpdateUIEntity("更新我的界面"));
            }
        });

        // Inflated without a parent because it is only handed to StatusLayoutManager, which shows
        // it in place of rlSysMsg when the list is empty.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_message_center,null);
        TextView tvMsg = emptyView.findViewById(R.id.tv_msg);
        tvMsg.setText("暂时没有系统消息哦");

        statusLayoutManager =  new StatusLayoutManager.Builder(rlSysMsg).setEmptyLayout(emptyView).build();
    }

    public void initData(){
        // The first load uses page 0, so it takes the same clear-and-replace path as
        // pull-to-refresh.
        getData(0);
    }

    @OnClick(R.id.tb_leftButton)
    public void onViewClicked() {
        finish();
    }

    /**
     * Requests one page, sent as its decimal string, and merges the reply into messageList. Page 0
     * clears the list and ends the refresh animation; any later page appends and ends the
     * load-more animation.
     */
    private void getData(final int page){
        AppContext.getInstance().getSystemMessage(page + "", new BaseDataResponseHandler(this){
            @Override
            public void onSuccess(int reqcode, String resbody, String resdescrip) throws Exception {
                super.onSuccess(reqcode, resbody, resdescrip);
                if (page == 0) {
                    rf.finishRefresh(true);
                    messageList.clear();
                } else {
                    // A body exactly two characters long counts as no further rows. Load-more ends
                    // in its no-more-data state, and currentPage steps back so it still names the
                    // last page that had rows.
                    if (resbody.length() == 2) {
                        rf.finishLoadMoreWithNoMoreData();//结束加载数据
                        currentPage--;
                    } else {
                        rf.finishLoadMore(true);
                    }
                }

                // For page 0 this runs after the clear, so a refresh replaces the old rows; later
                // pages are appended after them. A reply with no rows adds nothing.
                messageList.addAll(JSON.parseArray(resbody,SystemMessage.class));
                adapter.notifyDataSetChanged();

                // The choice uses the whole list, not just this page, so an empty later page still
                // leaves the loaded rows on screen.
                if (messageList.size() == 0) {
                    statusLayoutManager.showEmptyLayout();
                } else {
                    statusLayoutManager.showSuccessLayout();
                }

            }

            @Override
            public void onFailure(int reqcode, String resbody, String resdescrip) {
                super.onFailure(reqcode, resbody, resdescrip);
                if (page == 0) {
                    rf.finishRefresh(false);
                } else {
                    // Step back so the next load-more retries the same page number.
                    currentPage--;
                    rf.finishLoadMore(false);
                }

                // On failure the list keeps whatever it had, and an empty list shows the empty
                // layout rather than a separate error view.
                if (messageList.size() == 0) {
                    statusLayoutManager.showEmptyLayout();
                } else {
                    statusLayoutManager.showSuccessLayout();
                }
            }
        });
    }



    /**
     * Adapter over the activity's messageList, read by reference. The activity is kept only so a
     * tap can start the web view screen.
     */
    static class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder>{

        private List<SystemMessage> data;
        private Activity activity;

        public MyAdapter(List<SystemMessage> data,Activity activity) {
            this.data = data;
            this.activity = activity;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
           View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_system_message,parent,false);
           return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // message is final so both click listeners capture this row's own message. Listeners
            // are set again on every bind, so a recycled holder never opens an earlier row's page.
            final SystemMessage message = data.get(position);
            holder.viewDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIHelper.showPublicWebViewActivity(activity,message.getTitle(),message.getUrl());
                }
            });
            holder.ivCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIHelper.showPublicWebViewActivity(activity,message.getTitle(),message.getUrl());
                }
            });

            holder.bindView(message);
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        /**
         * ButterKnife fills this holder's view fields in its constructor, so bindView can use them
         * as soon as the holder exists.
         */
        static class ViewHolder extends RecyclerView.ViewHolder{
            @BindView(R.id.tv_sys_message_date)
            TextView tvSysMessageDate;
            @BindView(R.id.tv_sys_message_content)
            TextView tvSysMessageContent;
            @BindView(R.id.tv_title)
            TextView tvTitle;
            @BindView(R.id.iv_cover)
            ImageView ivCover;
            @BindView(R.id.view_detail)
            RelativeLayout viewDetail;

            ViewHolder(View view){
                super(view);
                ButterKnife.bind(this,view);
            }

            /**
             * A non-empty pic_url shows the cover and hides the detail area even when url is set.
             * Without a picture, the detail area is shown only when url is non-empty. Both tap
             * targets open url with title.
             */
            public void bindView(SystemMessage message){
                tvSysMessageContent.setText(message.getContent());
                tvSysMessageDate.setText(message.getCreate_time());
                // TextUtils.isEmpty treats null and "" alike, so a row without a title collapses
                // its title line and takes no space for it.
                if (!TextUtils.isEmpty(message.getTitle())) {
                    tvTitle.setVisibility(View.VISIBLE);
                    tvTitle.setText(message.getTitle());
                } else {
                    tvTitle.setVisibility(View.GONE);
                    tvTitle.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(message.getPic_url())) {
                    ivCover.setVisibility(View.VISIBLE);
                    AppContext.getInstance().setImageViewPath(message.getPic_url(),ivCover);
                    viewDetail.setVisibility(View.GONE);
                } else {
                    ivCover.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(message.getUrl())) {
                        viewDetail.setVisibility(View.GONE);
                    } else {
                        viewDetail.setVisibility(View.VISIBLE);
                    }
                }


            }
        }
    }
}
