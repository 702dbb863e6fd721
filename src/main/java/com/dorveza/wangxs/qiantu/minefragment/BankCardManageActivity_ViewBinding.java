/*
 * Connects BankCardManageActivity's title text, card list and add-card button to its fields and
 * sends clicks on the add-card and left toolbar buttons to onViewClicked. The clickable views are
 * kept here so unbind can remove their listeners; unbind also nulls the activity's fields and
 * clears target, after which another call throws.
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

public class BankCardManageActivity_ViewBinding<T extends BankCardManageActivity> implements Unbinder {
  protected T target;

  private View btAddCardView;

  private View tbLeftButtonView;

  @UiThread
  public BankCardManageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
    // Typed as RecyclerView, so a layout whose lv_data is another view class fails here at bind
    // time rather than later.
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_add_card, "field 'btAddCard' and method 'onViewClicked'");
    target.btAddCard = Utils.castView(view, R.id.bt_add_card, "field 'btAddCard'", Button.class);
    btAddCardView = view;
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
    target.lvData = null;
    target.btAddCard = null;

    // Each listener is detached before its reference is dropped, since afterwards the view could
    // no longer be reached from this binding.
    btAddCardView.setOnClickListener(null);
    btAddCardView = null;
    tbLeftButtonView.setOnClickListener(null);
    tbLeftButtonView = null;

    this.target = null;
  }
}
