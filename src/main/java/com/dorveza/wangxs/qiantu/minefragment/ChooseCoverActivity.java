/*
 * Shows a vertical list of images fetched from the server page by page and lets the user pick one
 * as the profile cover. onCreate binds the views and builds the adapter and refresh listener in
 * initView, then calls autoRefresh, which runs onRefresh and loads page 0. getData appends each
 * response to the urls list that backs the adapter, and it updates currentPage and the refresh
 * layout's state. Tapping an item uploads that image's URL as the cover. After a successful upload
 * the screen returns RESULT_OK to its caller and closes.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.OnItemClickListener;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseActivity;
import com.dorveza.wangxs.qiantu.bean.ThumbUrl;
import com.dorveza.wangxs.qiantu.http.BaseDataResponseHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择主页图片
 */
public class ChooseCoverActivity extends BaseActivity {
    @BindView(R.id.tb_leftButton)
    ImageView tbLeftButton;
    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.tb_tv_right)
    TextView tbTvRight;
    @BindView(R.id.lv_data)
    RecyclerView lvData;
    @BindView(R.id.rf)
    SmartRefreshLayout rf;
    /**
     * The adapter is built over this same list object, so getData changes it in place and then
     * calls notifyDataSetChanged.
     */
    private List<ThumbUrl> urls=new ArrayList<>();
    private CommonAdapter<ThumbUrl> commonAdapter;
    /**
     * Page 0 is the first page. Refresh resets it to 0, load-more increments it, and an empty or
     * failed load-more steps it back.
     */
    private int currentPage=0;//当前获取图片的页码
    /**
     * Created while the activity is constructed on the UI thread, so the delayed close runs on the
     * main thread.
     */
    private Handler handler=new Handler();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_cover);
        ButterKnife.bind(this);
        initView();
        // Must come after initView, because autoRefresh fires onRefresh through the listener
        // registered there.
        rf.autoRefresh();
    }

    private void initView() {
                tbLeftButton.setVisibility(View.GONE);
        tbTitleText.setText("选择主页图片");
        tbTvRight.setText("取消");
        commonAdapter=new CommonAdapter<ThumbUrl>(this,urls,R.layout.item_cover) {
            @Override
            public void convert(ViewHolder holder, ThumbUrl thumbUrl) {
                ImageView imageView=holder.getView(R.id.iv_cover);
                // Each row loads its picture from the item's thumb URL through the app-wide image
                // helper.
                AppContext.getInstance().setImageViewPath(thumbUrl.getThumb_url(),imageView);
            }
        };
        commonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                // The progress dialog is hidden only inside the delayed success runnable below.
                showProgress("上传图片中...");
                AppContext.getInstance().updateMineCover(((ThumbUrl)o).getThumb_url(), new BaseDataResponseHandler(ChooseCoverActivity.this){
                    @Override
                    public void onSuccess(int statusCode, String jsonData, String info) throws Exception {
                        super.onSuccess(statusCode, jsonData, info);
                        // Hiding progress, setting RESULT_OK and finishing wait 500 ms, so the
                        // caller receives RESULT_OK only after an upload succeeds.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                hideProgress();
                                setResult(RESULT_OK);
                                finish();
                            }
                        },500);
                    }
                });
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
        lvData.setLayoutManager(new LinearLayoutManager(this));
        lvData.setAdapter(commonAdapter);
        // Load-more starts only on an explicit pull-up, never automatically when scrolling reaches
        // the end.
        rf.setEnableAutoLoadMore(false);
        rf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                currentPage++;
                getData(currentPage);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentPage=0;
                // Clears the no-more-data flag an earlier empty load-more may have set, so pulling
                // up works again after a refresh.
                rf.setNoMoreData(false);
                getData(currentPage);
            }
        });
    }

    /**
     * page is final and captured by the callbacks, so they can tell a refresh (page 0) from a
     * load-more even if currentPage changes before the response arrives.
     */
    private void getData(final int page) {
        AppContext.getInstance().getCover(page+"", new BaseDataResponseHandler(this){
            @Override
            public void onSuccess(int statusCode, String jsonData, String info) throws Exception {
                super.onSuccess(statusCode, jsonData, info);
                // For a refresh the old items are cleared before the new page is added, so the
                // list is replaced rather than extended.
                if (page==0){
                    rf.finishRefresh(true);
                    urls.clear();
                }else {
                    // A two-character body, such as an empty JSON array "[]", means the page held
                    // nothing. Example: pages 0 and 1 are loaded and page 2 returns "[]", so
                    // currentPage goes from 2 back to 1 and the next pull-up asks for page 2
                    // again.
                    if (jsonData.length()==2){
                        rf.finishLoadMoreWithNoMoreData();
                        currentPage--;
                    }else {
                        rf.finishLoadMore(true);
                    }
                }
                // Runs for both refresh and load-more; an empty page appends nothing.
                urls.addAll(JSON.parseArray(jsonData,ThumbUrl.class));
                // Fires whenever the list is still empty after a load, in practice an empty first
                // page.
                if (urls.size()==0){
                    toastShort("尚未发表影迹，没有图片哦~");
                }
                commonAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int statusCode, String jsonData, String info) {
                super.onFailure(statusCode, jsonData, info);
                // A failed refresh keeps the old items, and a failed load-more rolls currentPage
                // back so the same page is requested next time.
                if (page==0){
                    rf.finishRefresh(false);
                }else {
                    rf.finishLoadMore(false);
                    currentPage--;
                }
            }
        });
    }

    @OnClick(R.id.tb_tv_right)
    public void onViewClicked() {
        finish();
    }

}
