/*
 * Binds the views of ModifyBindPhone into its fields and sends their clicks to its onViewClicked,
 * as a Butter Knife Unbinder. The constructor looks up each view under source by id and fills nine
 * fields. It attaches debouncing click listeners to the send-code view, the submit button and the
 * toolbar left button, and unbind later reverses both steps. The listener views are kept in this
 * class's own fields because unbind must still reach them after the target's fields are nulled,
 * and the left button has no target field at all.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

/**
 * 修改绑定手机
 */
public class ModifyBindPhone_ViewBinding<T extends ModifyBindPhone> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  protected T target;

  private View tvSendCodeView;

  private View btSubmitView;

  private View tbLeftButtonView;

  @UiThread
  public ModifyBindPhone_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id is
    // missing from source or the view has another type, so the layout must contain every one of
    // these ids.
    target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
    target.tbTvRight = Utils.findRequiredViewAsType(source, R.id.tb_tv_right, "field 'tbTvRight'", TextView.class);
    target.tvBindPhoneNumberNow = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone_number_now, "field 'tvBindPhoneNumberNow'", TextView.class);
    target.etUserBindPhoneNumberNew = Utils.findRequiredViewAsType(source, R.id.et_user_bind_phone_number_new, "field 'etUserBindPhoneNumberNew'", EditText.class);
    target.etUserCode = Utils.findRequiredViewAsType(source, R.id.et_user_code, "field 'etUserCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    tvSendCodeView = view;
    // DebouncingOnClickListener drops clicks that arrive before an accepted click has been
    // dispatched, so a quick double tap on send-code reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.llNowBind = Utils.findRequiredViewAsType(source, R.id.ll_now_bind, "field 'llNowBind'", LinearLayout.class);
    // Only a listener is bound here; the target keeps no field for the left button, so this local
    // reference is the only way to detach it.
    view = Utils.findRequiredView(source, R.id.tb_leftButton, "method 'onViewClicked'");
    tbLeftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here rather than dereferencing the listener views that the first call
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tbTitleText = null;
    target.tbTvRight = null;
    target.tvBindPhoneNumberNow = null;
    target.etUserBindPhoneNumberNew = null;
    target.etUserCode = null;
    target.tvSendCode = null;
    target.btSubmit = null;
    target.tvMsg = null;
    target.llNowBind = null;

    // Removing the listeners frees the views from the anonymous listener classes, which capture
    // target.
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
    tbLeftButtonView.setOnClickListener(null);
    tbLeftButtonView = null;
    this.target = null;
  }
}
