/*
 * Connects InitPasswordActivity's title, password field and confirm button to its layout, and
 * routes clicks on the confirm and toolbar back buttons to onViewClicked. The clickable views are
 * kept in fields so that unbind can detach their listeners before clearing every reference. unbind
 * may run only once.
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

public class InitPasswordActivity_ViewBinding<T extends InitPasswordActivity> implements Unbinder {
  protected T target;

  private View leftButtonView;

  private View confirmView;

  @UiThread
  public InitPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
    // Throws if the id is absent or the view is not an EditText, so a layout mismatch shows up as
    // soon as the activity binds.
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    confirmView = view;
    // Debouncing drops rapid repeat taps, so a quick double press on confirm triggers one password
    // request.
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
    // Rejects a second unbind before touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tbTitleText = null;
    target.etPassword = null;
    target.btConfirm = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;

    this.target = null;
  }
}
