/*
 * Connects ChooseActivityTypeActivity's title and list fields to its layout and sends toolbar back
 * clicks to onViewClicked; unbind clears them once.
 */
package com.dorveza.wangxs.qiantu.caifeng;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

public class ChooseActivityTypeActivity_ViewBinding<T extends ChooseActivityTypeActivity> implements Unbinder {
  protected T target;

  private View leftButtonView;

  @UiThread
  public ChooseActivityTypeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", RecyclerView.class);
    // The back button is bound only for its click, so it gets no field on the target, and only
    // this class keeps a reference to it for unbind.
    view = Utils.findRequiredView(source, R.id.tb_leftButton, "method 'onViewClicked'");
    leftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, since the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tbTitleText = null;
    target.lvData = null;

    leftButtonView.setOnClickListener(null);
    leftButtonView = null;

    this.target = null;
  }
}
