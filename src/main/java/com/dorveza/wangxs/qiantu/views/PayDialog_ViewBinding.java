/*
 * Performs the view binding for PayDialog, which ButterKnife.bind(this, view) builds by locating
 * this class by name. The constructor looks up each annotated view in the inflated layout, stores
 * it in the dialog's fields and attaches click listeners that forward to the four handler methods.
 * Required lookups throw with the quoted description when an ID is missing or has the wrong view
 * type, so a layout mismatch fails at bind time rather than on first use. unbind reverses all of
 * this: it nulls the dialog's fields, detaches the listeners and clears target, so a second call
 * throws.
 */
package com.dorveza.wangxs.qiantu.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

public class PayDialog_ViewBinding<T extends PayDialog> implements Unbinder {
  protected T target;

  /**
   * The four clickable views are kept so unbind can remove their listeners after the target's own
   * fields have been nulled.
   */
  private View ivCloseView;

  private View wechatPayView;

  private View crashPayView;

  private View confirmView;

  @UiThread
  public PayDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // A temporary that is reused for each view needing both a typed field and a click listener.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The view is fetched untyped first so the same reference can receive the listener, then it is
    // cast for the typed field.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onIvCloseClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap on close calls dismiss once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvCloseClicked();
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.ivV = Utils.findRequiredViewAsType(source, R.id.iv_v, "field 'ivV'", ImageView.class);
    target.tvMsg2 = Utils.findRequiredViewAsType(source, R.id.tv_msg2, "field 'tvMsg2'", TextView.class);
    target.llMid = Utils.findRequiredViewAsType(source, R.id.ll_mid, "field 'llMid'", LinearLayout.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_wechat_pay, "field 'tvWechatPay' and method 'onTvWechatPayClicked'");
    target.tvWechatPay = Utils.castView(view, R.id.tv_wechat_pay, "field 'tvWechatPay'", TextView.class);
    wechatPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvWechatPayClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_crash_pay, "field 'tvCrashPay' and method 'onTvCrashPayClicked'");
    target.tvCrashPay = Utils.castView(view, R.id.tv_crash_pay, "field 'tvCrashPay'", TextView.class);
    crashPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvCrashPayClicked();
      }
    });
    target.llPayTypes = Utils.findRequiredViewAsType(source, R.id.ll_pay_types, "field 'llPayTypes'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onBtConfirmClicked'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtConfirmClicked();
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since every field below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.ivClose = null;
    target.llTitle = null;
    target.ivV = null;
    target.tvMsg2 = null;
    target.llMid = null;
    target.etMoney = null;
    target.tvWechatPay = null;
    target.tvCrashPay = null;
    target.llPayTypes = null;
    target.btConfirm = null;
    target.rlBottom = null;

    // The anonymous listeners capture target, so clearing them releases their references to the
    // dialog.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    wechatPayView.setOnClickListener(null);
    wechatPayView = null;
    crashPayView.setOnClickListener(null);
    crashPayView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;

    this.target = null;
  }
}
