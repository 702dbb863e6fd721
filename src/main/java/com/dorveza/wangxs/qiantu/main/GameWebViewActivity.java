/*
 * Shows a match page in a BridgeWebView at HttpUtil.HTTP_GAME_IP plus the intent's id, and
 * prepares sharing for it. setupView starts two things: ShareMethods.getShareUrl for type 4, and a
 * getGameInfo request run on the io scheduler whose main-thread result stores detailEntity and
 * sets the title. url_share is filled only when onMessageEvent receives a SHARE_LINK event. The
 * share button does nothing until both values are present. The toolbar back button and the
 * hardware back key step back through web history before the activity closes.
 */
package com.dorveza.wangxs.qiantu.main;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.BaseNewActivity;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.bean.ActivityDetailEntity;
import com.dorveza.wangxs.qiantu.bean.CommUpBean;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean;
import com.dorveza.wangxs.qiantu.constants.ShareMethods;
import com.dorveza.wangxs.qiantu.factory.data.BaseData;
import com.dorveza.wangxs.qiantu.factory.net.HttpApi;
import com.dorveza.wangxs.qiantu.factory.net.HttpObserver;
import com.dorveza.wangxs.qiantu.factory.net.MainService;
import com.dorveza.wangxs.qiantu.http.HttpUtil;
import com.dorveza.wangxs.qiantu.utils.TextUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 赛事详情网页，标题和分享信息来自赛事详情接口，分享类型为4（赛事）
 */
public class GameWebViewActivity extends BaseNewActivity {
    BridgeWebView webview;
    TextView tbTitleText;
    /**
     * Match id from the intent extra "id". It is used for the page URL, the share link request and
     * the detail request.
     */
    private String id;
    /**
     * Written only by onMessageEvent and read by the share click.
     */
    private String url_share;
    private ActivityDetailEntity detailEntity;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_webview;
    }

    @Override
    protected void setupView() {
        id = getIntent().getStringExtra("id");
        tbTitleText = findViewById(R.id.tb_titleText);
        webview = findViewById(R.id.webview);
        TextView tbTvRight = findViewById(R.id.tb_tv_right);
        tbTvRight.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_share), null, null, null);
        tbTvRight.setText("分享");
        tbTvRight.setOnClickListener(this);
        findViewById(R.id.tb_leftButton).setOnClickListener(this);
        WebSettings setting = webview.getSettings();
        // JavaScript is on, and pages may open windows without a user gesture.
        setting.setJavaScriptEnabled(true);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        webview.setWebChromeClient(new WebChromeClient());
        // Setting a plain WebViewClient keeps link navigation loading inside this view.
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl(HttpUtil.HTTP_GAME_IP + id);
        // The same share type 4 is passed again to initNewPopupWindow when the share popup opens.
        ShareMethods.getShareUrl(this, id, 4);
        CommUpBean commUpBean = new CommUpBean();
        commUpBean.m_id = id;
        // The request runs on the io scheduler, and the observer's callbacks run on the main
        // thread, where touching tbTitleText is allowed.
        HttpApi.getInstance().getService(MainService.class).getGameInfo(commUpBean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseData<ActivityDetailEntity>>(this, false, true) {
                    @Override
                    public void onHandleSuccess(BaseData<ActivityDetailEntity> baseData) {
                        super.onHandleSuccess(baseData);
                        // Stored so the share click can read the title and cover image later.
                        detailEntity = baseData.data;
                        tbTitleText.setText(detailEntity.mname);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tb_leftButton) {
            // The toolbar back button behaves like the hardware back key: it goes back in web
            // history while possible, and otherwise finishes.
            if (webview.canGoBack()) {
                webview.goBack();
            } else {
                finish();
            }
        } else if (v.getId() == R.id.tb_tv_right) {
            // 分享链接和赛事详情都到了才能分享
            if (TextUtil.isEmpty(url_share) || detailEntity == null) return;
            CommWorksBean c = new CommWorksBean();
            c.title = detailEntity.mname;
            // The popup receives the title through a CommWorksBean that carries only the title,
            // plus the cover image and the share link.
            ShareMethods.initNewPopupWindow("0", false, this, c, detailEntity.getCover_img(), url_share, 4, 0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the activity stays open while web history remains.
        // Otherwise the default back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onMessageEvent(FeedBackEvent event) {
        // Other events are ignored. A later SHARE_LINK event overwrites an earlier link.
        if (event.msg == FeedBackEvent.SHARE_LINK) {
            url_share = (String) event.data;
        }
    }
}
