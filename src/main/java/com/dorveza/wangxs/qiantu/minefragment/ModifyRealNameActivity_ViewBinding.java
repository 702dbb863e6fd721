/*
 * Connects ModifyRealNameActivity to its inflated views. The constructor looks up each required
 * view by id and stores it in the activity's fields. It also routes clicks on the confirm button
 * and the toolbar back button to onViewClicked. unbind reverses this by clearing the fields and
 * listeners, and can run only once.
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

public class ModifyRealNameActivity_ViewBinding<T extends ModifyRealNameActivity> implements Unbinder {
  protected T target;

  /**
   * These views are kept only so unbind can detach their click listeners.
   */
  private View btUnbindView;

  private View tbLeftButtonView;

  @UiThread
  public ModifyRealNameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'edPassword'", EditText.class);
    View view;
    // bt_unbind is both a field and a click source, so it is looked up once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.bt_unbind, "field 'btUnbind' and method 'onViewClicked'");
    target.btUnbind = Utils.castView(view, R.id.bt_unbind, "field 'btUnbind'", Button.class);
    btUnbindView = view;
    // The debouncing listener ignores a repeat click delivered before the previous one has
    // finished dispatching, so a quick double tap reaches onViewClicked once.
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
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tbTitleText = null;
    target.edPassword = null;
    target.btUnbind = null;

    btUnbindView.setOnClickListener(null);
    btUnbindView = null;
    tbLeftButtonView.setOnClickListener(null);
    tbLeftButtonView = null;

    this.target = null;
  }
}
