/*
 * Binds PublicWebViewActivity's toolbar views and web view, and routes back-button clicks to
 * onTbLeftButtonClicked. The back button is looked up once and used for both its field and its
 * click, then kept so unbind can detach the listener. unbind nulls each field, removes the
 * listener and clears the target. A second call throws.
 */
package com.dorveza.wangxs.qiantu.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.dorveza.wangxs.qiantu.R;

public class PublicWebViewActivity_ViewBinding<T extends PublicWebViewActivity> implements Unbinder {
  protected T target;

  private View tbLeftButtonView;

  @UiThread
  public PublicWebViewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A missing back button fails here, and the message names both the field and the handler that
    // need it.
    View view = Utils.findRequiredView(source, R.id.tb_leftButton, "field 'tbLeftButton' and method 'onTbLeftButtonClicked'");
    target.tbLeftButton = Utils.castView(view, R.id.tb_leftButton, "field 'tbLeftButton'", ImageView.class);
    tbLeftButtonView = view;
    // Debouncing drops rapid repeats, so one tap does not go back twice through the history.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTbLeftButtonClicked();
      }
    });
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
    target.tbTvRight = Utils.findRequiredViewAsType(source, R.id.tb_tv_right, "field 'tbTvRight'", TextView.class);
    // The cast to BridgeWebView requires the layout to declare that class for this id, not a plain
    // WebView.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", BridgeWebView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.tbLeftButton = null;
    target.tvBack = null;
    target.tbTitleText = null;
    target.tbTvRight = null;
    target.webview = null;

    // Removed after the fields are nulled; a later click cannot reach the activity either way.
    tbLeftButtonView.setOnClickListener(null);
    tbLeftButtonView = null;

    this.target = null;
  }
}
