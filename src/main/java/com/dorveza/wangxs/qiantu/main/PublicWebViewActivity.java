/*
 * Loads a page given by the "URL" intent extra into a JsBridge web view, titled from the "Title"
 * extra. The toolbar back button and the hardware back key both step back through the page history
 * first. They close the activity only when no history is left. The web view runs with JavaScript
 * enabled and cancels pages that have SSL errors. A non-cancelled result for request code 0x11
 * closes the activity.
 */
package com.dorveza.wangxs.qiantu.main;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.BaseActivity;

public class PublicWebViewActivity extends BaseActivity {
    @BindView(R.id.tb_leftButton)
    ImageView tbLeftButton;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.tb_tv_right)
    TextView tbTvRight;
    @BindView(R.id.webview)
    BridgeWebView webview;
    private String url;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        // Read before initCaifeng, which loads this value straight away.
        url = getIntent().getStringExtra("URL");
        initCaifeng();
    }

    @OnClick(R.id.tb_leftButton)
    public void onTbLeftButtonClicked() {
        // Goes back one page while history exists, so the first press never closes a page that has
        // been navigated.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            finish();
        }
    }

    private void initCaifeng() {
        webview.loadUrl(url);
        // The default handler takes bridge calls from the page that name no registered handler.
        webview.setDefaultHandler(new DefaultHandler());
        webview.setWebChromeClient(new WebChromeClient() {
        });
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // reject pages whose certificate cannot be verified
                handler.cancel();
            }
        });
        // These settings are applied after loadUrl has already been called for the first page.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setBlockNetworkImage(false);
        // setMixedContentMode exists from API 21 onward, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 21) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        tbTitleText.setText(getIntent().getStringExtra("Title"));
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key only when the page can go back; otherwise the activity handles it
        // as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result returns early, whatever its request code.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        // Any other result code for request 0x11 closes the activity.
        if (requestCode == 0x11) {
            finish();
        }
    }
}
