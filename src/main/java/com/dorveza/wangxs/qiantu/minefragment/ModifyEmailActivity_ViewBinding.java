/*
 * Binds the title, input field and submit button of ModifyEmailActivity, and sends clicks on the
 * submit button and the toolbar left button to its onViewClicked. Each lookup throws
 * IllegalStateException if the id is missing or the view has the wrong type. unbind nulls the
 * three fields, detaches both listeners and clears target, and it throws if called a second time.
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

public class ModifyEmailActivity_ViewBinding<T extends ModifyEmailActivity> implements Unbinder {
  protected T target;

  /**
   * Stored separately so its listener can still be removed after target.btUnbind has been nulled.
   */
  private View btUnbindView;

  private View tbLeftButtonView;

  @UiThread
  public ModifyEmailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'edPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_unbind, "field 'btUnbind' and method 'onViewClicked'");
    target.btUnbind = Utils.castView(view, R.id.bt_unbind, "field 'btUnbind'", Button.class);
    btUnbindView = view;
    // Debounced: a second tap that arrives before the first has been dispatched is dropped, so a
    // double tap on submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The left button has no field on the target; only its click is bound.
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
