/*
 * Shows one event's web page in a BridgeWebView, with a share button and a script bridge that
 * turns page commands into native actions: cancelling the event, map navigation, or opening a
 * user's page. setupView reads the id, builds and loads the page, asks for a share link and starts
 * the detail request in getEntity. The share button and the bridge actions work only once the
 * detail result has filled detailEntity, and sharing also needs url_share. FeedBackEvent messages
 * supply the share link or close the screen after the event is published, edited or deleted.
 */
package com.dorveza.wangxs.qiantu.main;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.BaseNewActivity;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.bean.ActivityDetailEntity;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean;
import com.dorveza.wangxs.qiantu.constants.ShareMethods;
import com.dorveza.wangxs.qiantu.factory.data.BaseData;
import com.dorveza.wangxs.qiantu.factory.net.HttpApi;
import com.dorveza.wangxs.qiantu.factory.net.HttpObserver;
import com.dorveza.wangxs.qiantu.factory.net.MainService;
import com.dorveza.wangxs.qiantu.http.HttpUtil;
import com.dorveza.wangxs.qiantu.utils.MapNaviUtils;
import com.dorveza.wangxs.qiantu.utils.TextUtil;
import com.dorveza.wangxs.qiantu.utils.ToastUtil;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.dorveza.wangxs.qiantu.utils.listener.IOnFeedListener;
import com.dorveza.wangxs.qiantu.views.CommDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class WebViewActivity extends BaseNewActivity {

    @BindView(R.id.tb_leftButton)
    ImageView tbLeftButton;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.tb_tv_right)
    TextView tbTvRight;
    /**
     * Numeric event id from the intent. It is used for the page address, the share request and the
     * detail request.
     */
    private int common_id;
    @BindView(R.id.webview)
    BridgeWebView webview;
    private String url;
    private String title;
    /**
     * Set only in onMessageEvent from a SHARE_LINK event; until then a tap on share does nothing.
     */
    private String url_share;
    /**
     * Stays null until getActivityInfo succeeds, so every action that reads it checks for null
     * first.
     */
    private ActivityDetailEntity detailEntity;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_webview;
    }

    @Override
    protected void setupView() {
        // The "id" extra must be a decimal string; a missing or non-numeric value makes parseInt
        // throw and setup fails.
        common_id = Integer.parseInt(getIntent().getStringExtra("id"));
        url = HttpUtil.getActivityUrl(common_id + "");

        tbTvRight.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_share), null, null, null);
        tbTvRight.setText("分享");
        initCaifeng();
        ShareMethods.getShareUrl(this, common_id + "", 3);
    }

    @OnClick(R.id.tb_leftButton)
    public void onTbLeftButtonClicked() {

        // The toolbar back arrow steps back through the page history first and closes the screen
        // only from the first page, the same rule as onKeyDown.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            finish();
        }
    }

    @OnClick(R.id.tb_tv_right)
    public void onTbTvRightClicked() {
        // Ignores taps until the share URL and the activity details have arrived.
        if (TextUtil.isEmpty(url_share) || detailEntity == null) return;
        // Only the title is put into the bean; the cover image and share link go to the popup as
        // separate arguments.
        CommWorksBean c = new CommWorksBean();
        c.title = detailEntity.getCname();
        ShareMethods.initNewPopupWindow("0", false, this, c, detailEntity.getCover_img(), url_share, 3, 0);
    }

    private void initCaifeng() {
        webview.loadUrl(url);
        webview.setDefaultHandler(new DefaultHandler());
        webview.setWebChromeClient(new WebChromeClient());
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // On any certificate error the load is cancelled instead of continuing.
                sslErrorHandler.cancel();
            }
        });
        WebSettings setting = webview.getSettings();
        setting.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= 21) {
            // Compatibility mode lets https pages load some passive http resources such as images,
            // but not scripts.
            setting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
//支持启用js交互
        setting.setJavaScriptEnabled(true);
        //支持通过js打开新的窗口
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        AndroidtoJs androidtoJs = new AndroidtoJs();
        // Page scripts reach the AndroidtoJs object under the name "control"; its calls come back
        // here through the listener set below.
        webview.addJavascriptInterface(androidtoJs, "control");
        androidtoJs.setOnClickListener(new IOnFeedListener() {
            @Override
            public void onFeed(Object data) {
                // The payload must be a String. Two fixed command words are recognised, and any
                // other value is taken as a user id.
                String userId = (String) data;
                if (userId.equals("EditActivity")) {
                    // The delete request is sent only after the user confirms in the dialog.
                    new CommDialog().builder(WebViewActivity.this).setText("确定取消活动？").setConfirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (detailEntity == null) return;
                            HttpApi.getInstance().getService(MainService.class).delActivity(detailEntity).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new HttpObserver<BaseData<String>>(WebViewActivity.this, false, true) {
                                        @Override
                                        public void onHandleSuccess(BaseData<String> baseData) {
                                            super.onHandleSuccess(baseData);
                                            // On success a DEL_ACTIVITY event carrying the numeric
                                            // c_id is posted; onMessageEvent closes this screen
                                            // when that event reaches it.
                                            EventBus.getDefault().post(new FeedBackEvent<>(
                                                    FeedBackEvent.DEL_ACTIVITY, Integer.valueOf(detailEntity.getC_id())));
                                        }
                                    });
                        }
                    }).show();

                } else if (userId.equals("navigatePlace")) {
                    // Both coordinates must be present, because they are stored as strings and
                    // parsed here; a non-numeric value would make parseDouble throw.
                    if (detailEntity != null && !TextUtils.isEmpty(detailEntity.getLatitude()) && !TextUtils.isEmpty(detailEntity.getLongitude())) {
                        MapNaviUtils.showMap(WebViewActivity.this, Double.parseDouble(detailEntity.getLatitude()),
                                Double.parseDouble(detailEntity.getLongitude()), detailEntity.getJihe_area());
                    } else {
                        ToastUtil.s("暂无目的地信息，无法导航");
                    }

                } else {
                    // Any command other than the two above opens that user's page.
                    UIHelper.showPhotographerZone(WebViewActivity.this, userId);
                }
            }
        });
        // The detail request runs while the page loads, so actions that need detailEntity are
        // ignored until it returns.
        getEntity();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //返回键且网页可后退时，回到上一页面
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        // Other keys, and back on the first page, get the default handling.
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Sends only the id, does the request on an io thread and delivers the result on the main
     * thread so it can update the toolbar title.
     */
    private void getEntity() {
        ActivityDetailEntity entity = new ActivityDetailEntity();
        entity.setC_id(common_id);
        HttpApi.getInstance().getService(MainService.class).getActivityInfo(entity).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseData<ActivityDetailEntity>>(this, false, true) {

                    @Override
                    public void onHandleSuccess(BaseData<ActivityDetailEntity> baseData) {
                        super.onHandleSuccess(baseData);
                        // From here on, share, cancel and navigation can use the event's details.
                        detailEntity = baseData.data;
                        title = detailEntity.getCname();
                        tbTitleText.setText(title);
                        url = baseData.data.getThumb_url();
                        hideProgress();
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_CANCELED) {
            return;
        }
    }

    /**
     * SHARE_LINK stores the link for the share button; a publish, edit or delete event closes the
     * screen.
     */
    @Override
    public void onMessageEvent(FeedBackEvent event) {
        if (event.msg == FeedBackEvent.SHARE_LINK) {
            url_share = (String) event.data;

        } else if (event.msg == FeedBackEvent.PUBLIC_ACTIVITY || event.msg == FeedBackEvent.DEL_ACTIVITY || event.msg == FeedBackEvent.PUBLIC_EDIT_ACTIVITY) {
            finish();
        }
    }

}
