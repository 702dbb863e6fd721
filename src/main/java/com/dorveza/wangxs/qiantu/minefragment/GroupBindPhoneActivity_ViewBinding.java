/*
 * Connects GroupBindPhoneActivity's annotated fields to views in its layout and routes clicks on
 * the send-code text, the confirm button and the toolbar back button to its onViewClicked. The
 * constructor looks up each required id and assigns the typed view to the target. It also keeps
 * the clickable views so that unbind can later detach their listeners. unbind then clears every
 * reference and may run only once.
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

public class GroupBindPhoneActivity_ViewBinding<T extends GroupBindPhoneActivity> implements Unbinder {
  protected T target;

  private View sendCodeView;

  private View confirmView;

  /**
   * The back button has no field on the activity, so this reference is the only way unbind can
   * reach it.
   */
  private View leftButtonView;

  @UiThread
  public GroupBindPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view has another type, so a layout
    // mismatch shows up as soon as the activity binds.
    target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
    target.tvBindPhone = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone, "field 'tvBindPhone'", TextView.class);
    target.etBindPhone = Utils.findRequiredViewAsType(source, R.id.et_bind_phone, "field 'etBindPhone'", EditText.class);
    target.etUserCode = Utils.findRequiredViewAsType(source, R.id.et_user_code, "field 'etUserCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    sendCodeView = view;
    // The debouncing listener drops repeat clicks arriving in quick succession, so a double tap
    // does not fire two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_leftButton, "method 'onViewClicked'");
    leftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails at once instead of dereferencing the view fields that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tbTitleText = null;
    target.tvBindPhone = null;
    target.etBindPhone = null;
    target.etUserCode = null;
    target.tvSendCode = null;
    target.btConfirm = null;

    // Removing the listeners drops the views' references to this binding and, through it, to the
    // activity.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;

    this.target = null;
  }
}
