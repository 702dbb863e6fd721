/*
 * Finds ModifyPasswordActivity's three password fields, title and confirm button in the inflated
 * layout, assigns them to the activity's fields, and sends clicks on the confirm button and the
 * toolbar back button to onViewClicked. unbind reverses this: it nulls the activity's fields,
 * detaches both listeners and clears target, after which any further unbind call throws.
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

public class ModifyPasswordActivity_ViewBinding<T extends ModifyPasswordActivity> implements Unbinder {
  protected T target;

  private View btConfirmView;

  private View tbLeftButtonView;

  /**
   * Every id bound here is required. A missing view, or one of another type, fails at bind time
   * with the quoted field name, so renaming an id in activity_modify_password breaks this screen.
   */
  @UiThread
  public ModifyPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
    target.etModifyPasswordOldPassword = Utils.findRequiredViewAsType(source, R.id.et_modify_password_old_password, "field 'etModifyPasswordOldPassword'", EditText.class);
    target.etModifyPasswordNewPassword = Utils.findRequiredViewAsType(source, R.id.et_modify_password_new_password, "field 'etModifyPasswordNewPassword'", EditText.class);
    target.etModifyPasswordNewPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.et_modify_password_new_password_confirm, "field 'etModifyPasswordNewPasswordConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    btConfirmView = view;
    // Debounced, so rapid repeat taps on confirm are dropped instead of each reaching
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back button has no field on the activity. Only its view is kept here, so unbind can
    // remove its listener.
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
    // A repeated unbind fails because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tbTitleText = null;
    target.etModifyPasswordOldPassword = null;
    target.etModifyPasswordNewPassword = null;
    target.etModifyPasswordNewPasswordConfirm = null;
    target.btConfirm = null;

    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
    tbLeftButtonView.setOnClickListener(null);
    tbLeftButtonView = null;

    this.target = null;
  }
}
