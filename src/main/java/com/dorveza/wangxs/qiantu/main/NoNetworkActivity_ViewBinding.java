/*
 * Binds NoNetworkActivity's title field and routes back-button clicks to onViewClicked. The button
 * view is kept so that unbind can detach its listener, and the title field and target are then
 * nulled. A second unbind throws.
 */
package com.dorveza.wangxs.qiantu.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

public class NoNetworkActivity_ViewBinding<T extends NoNetworkActivity> implements Unbinder {
  protected T target;

  private View tbLeftButtonView;

  @UiThread
  public NoNetworkActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tvTitle'", TextView.class);
    // The button is looked up without a cast, because only its click is bound and not a field.
    View view = Utils.findRequiredView(source, R.id.tb_leftButton, "method 'onViewClicked'");
    tbLeftButtonView = view;
    // Rapid repeated clicks are dropped before they reach onViewClicked, which receives the
    // clicked view so it can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.tvTitle = null;

    // Detaching the listener stops it from calling into an activity that has already been unbound.
    tbLeftButtonView.setOnClickListener(null);
    tbLeftButtonView = null;

    this.target = null;
  }
}
