/*
 * Shows recommended accounts in a grid and lets the user either skip to the main screen or follow
 * every shown account at once. setupView starts httpGetAttentionPhotographers, whose success
 * callback stores the list in datas and gives the grid a new adapter. The follow-all click reads
 * datas, joins the ids with commas and passes them to CommonMethods.followAll. FeedBackEvent
 * messages arrive on the main thread: FOCUS reloads the grid, and GUIDE_FOCUS_ALL leaves for the
 * main screen.
 */
package com.dorveza.wangxs.qiantu.login;

import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.GridView;

import butterknife.OnClick;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.adapter.GuideAttentionAdapt;
import com.dorveza.wangxs.qiantu.application.BaseNewActivity;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.bean.RecommendAttentionBean;
import com.dorveza.wangxs.qiantu.constants.ClickEventsUmeng;
import com.dorveza.wangxs.qiantu.constants.CommonMethods;
import com.dorveza.wangxs.qiantu.factory.api.request.account.RecommendAttentionParameters;
import com.dorveza.wangxs.qiantu.factory.data.BaseData;
import com.dorveza.wangxs.qiantu.factory.data.BasePage;
import com.dorveza.wangxs.qiantu.factory.net.HttpApi;
import com.dorveza.wangxs.qiantu.factory.net.HttpObserver;
import com.dorveza.wangxs.qiantu.factory.net.UserService;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.dorveza.wangxs.qiantu.utils.WindowUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GuideAttentionActivity extends BaseNewActivity {
    private GridView gridView;
    private GuideAttentionAdapt adapter;
    /**
     * Holds the list from the last successful load. It stays null until the first response
     * arrives, and while it is null or empty the follow-all button does nothing.
     */
    private List<RecommendAttentionBean> datas;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_guide_attention;
    }

    @Override
    protected void setupView() {
        ClickEventsUmeng.clickEventsUmeng(this, ClickEventsUmeng.focus);
        gridView = findViewById(R.id.gridview);
        // Enables nested scrolling on the grid so it works together with an enclosing
        // nested-scrolling parent.
        ViewCompat.setNestedScrollingEnabled(gridView, true);
        httpGetAttentionPhotographers();
    }

    /**
     * 推荐关注摄影师接口
     */
    public void httpGetAttentionPhotographers() {
        RecommendAttentionParameters parameters = new RecommendAttentionParameters();
        // Page and limit are sent as strings: the first page with nine entries. Each call replaces
        // the whole list rather than appending to it.
        parameters.setPage("1");
        parameters.setLimit("9");
        // The request runs on the IO scheduler and the result comes back on the main thread, so
        // the success callback can touch the grid directly.
        HttpApi.getInstance().getService(UserService.class).recommendAttention(parameters)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseData<BasePage<RecommendAttentionBean>>>(this, true, true) {
                    @Override
                    public void onHandleSuccess(BaseData<BasePage<RecommendAttentionBean>> dataBaseData) {
                        super.onHandleSuccess(dataBaseData);
                        datas = dataBaseData.data.data;
                        // A new adapter is built on each success, so a reload triggered by a FOCUS
                        // event swaps out the grid contents completely.
                        adapter = new GuideAttentionAdapt(dataBaseData.data.data, GuideAttentionActivity.this);
                        gridView.setAdapter(adapter);
                    }
                });
    }

    @OnClick({R.id.btn_jump, R.id.btn_attention_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_jump:
                ClickEventsUmeng.clickEventsUmeng(GuideAttentionActivity.this, ClickEventsUmeng.focus_trip);
                jumpToMain();
                break;
            case R.id.btn_attention_all:
                ClickEventsUmeng.clickEventsUmeng(GuideAttentionActivity.this, ClickEventsUmeng.focus_one);
                if (datas == null || datas.isEmpty()) {
                    break;
                }
                // Starts with the first id and puts a comma before each later one, so no trailing
                // comma is left; ids 3, 7 and 12 give "3,7,12".
                String ids = datas.get(0).getId() + "";
                for (int i = 1; i < datas.size(); i++) {
                    ids += "," + datas.get(i).getId();
                }
                CommonMethods.followAll(this, ids);//一键关注
                break;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FeedBackEvent event) {
        // The two checks are separate ifs rather than else-if, so both message values are tested
        // on every event.
        if (event.msg == FeedBackEvent.FOCUS) {
            httpGetAttentionPhotographers();
        }
        if (event.msg == FeedBackEvent.GUIDE_FOCUS_ALL) {
            jumpToMain();
        }
    }

    private void jumpToMain() {
        UIHelper.showMainActivity(GuideAttentionActivity.this);
        // Finishing here keeps Back on the main screen from returning to this guide.
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the soft keyboard each time the screen comes back to the foreground.
        WindowUtil.closekeyboard(this);
    }
}
