/*
 * Binds WalletDetailActivity's title bar, list and refresh layout into its fields, and sends
 * clicks on the back button through a debouncing listener to the no-argument onViewClicked(). The
 * back button is the only view with a listener, so it is the only view this binding keeps. unbind
 * clears the four target fields, detaches that listener and drops target, and it throws if called
 * again.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WalletDetailActivity_ViewBinding<T extends WalletDetailActivity> implements Unbinder {
  protected T target;

  private View tbLeftButtonView;

  @UiThread
  public WalletDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tb_leftButton, "field 'tbLeftButton' and method 'onViewClicked'");
    target.tbLeftButton = Utils.castView(view, R.id.tb_leftButton, "field 'tbLeftButton'", Button.class);
    tbLeftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
    target.lvData = Utils.findRequiredViewAsType(source, R.id.activity_my_contribute_lv_data, "field 'lvData'", RecyclerView.class);
    target.rf = Utils.findRequiredViewAsType(source, R.id.rf, "field 'rf'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tbLeftButton = null;
    target.tbTitleText = null;
    target.lvData = null;
    target.rf = null;

    // The kept reference lets the listener be removed after target.tbLeftButton has already been
    // set to null.
    tbLeftButtonView.setOnClickListener(null);
    tbLeftButtonView = null;

    this.target = null;
  }
}
