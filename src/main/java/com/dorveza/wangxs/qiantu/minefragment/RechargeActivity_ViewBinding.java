/*
 * Connects a RechargeActivity to the views of its inflated layout. The constructor looks up each
 * required id in source and assigns it to the activity's fields. Taps on the recharge button and
 * the toolbar's left button are routed to onViewClicked, which receives the tapped view. unbind
 * reverses all of this and may run only once.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

public class RechargeActivity_ViewBinding<T extends RechargeActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is what makes a second
   * unbind throw.
   */
  protected T target;

  private View btRechargeView;

  /**
   * The left toolbar button has no activity field, so its view is kept here only so unbind can
   * remove its listener; btRechargeView above serves the same purpose.
   */
  private View tbLeftButtonView;

  @UiThread
  public RechargeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
    target.etWithdrawalNumber = Utils.findRequiredViewAsType(source, R.id.et_withdrawal_number, "field 'etWithdrawalNumber'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_recharge, "field 'btRecharge' and method 'onViewClicked'");
    target.btRecharge = Utils.castView(view, R.id.bt_recharge, "field 'btRecharge'", Button.class);
    btRechargeView = view;
    // The debouncing listener drops a rapid second tap, so one tap runs onViewClicked once; the
    // anonymous class also captures target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvWechatPay = Utils.findRequiredViewAsType(source, R.id.tv_wechat_pay, "field 'tvWechatPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tb_leftButton, "method 'onViewClicked'");
    tbLeftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.tbTitleText = null;
    target.etWithdrawalNumber = null;
    target.btRecharge = null;
    target.tvWechatPay = null;

    // Removing the listeners breaks the view-to-listener-to-activity chain, so the views can no
    // longer keep the activity reachable.
    btRechargeView.setOnClickListener(null);
    btRechargeView = null;
    tbLeftButtonView.setOnClickListener(null);
    tbLeftButtonView = null;


    this.target = null;
  }
}
