/*
 * Binds the status screen's title, state image, state and message texts and confirm button into
 * ApplyStatusActivity, and sends clicks on the confirm and left toolbar buttons to its
 * onViewClicked. unbind reverses this once: it nulls the fields, detaches both listeners and
 * clears target, and a second call throws IllegalStateException.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

public class ApplyStatusActivity_ViewBinding<T extends ApplyStatusActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach listeners; the left toolbar button has no activity field and is
   * reachable only through this reference.
   */
  private View btConfirmView;

  private View tbLeftButtonView;

  @UiThread
  public ApplyStatusActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    // findRequiredView throws if the id is missing from the inflated layout, with this description
    // naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_leftButton, "method 'onViewClicked'");
    tbLeftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tbTitleText = null;
    target.ivState = null;
    target.tvState = null;
    target.tvMsg = null;
    target.btConfirm = null;

    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
    tbLeftButtonView.setOnClickListener(null);
    tbLeftButtonView = null;

    this.target = null;
  }
}
