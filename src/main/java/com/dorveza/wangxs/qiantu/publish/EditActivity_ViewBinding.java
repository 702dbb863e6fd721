/*
 * Binds EditActivity's views. The constructor casts the title, confirm button and edit field into
 * the activity's fields and sends clicks on the confirm and back buttons to onViewClicked through
 * debounced listeners. unbind clears those fields, detaches both listeners and nulls target, and a
 * second call throws IllegalStateException.
 */
package com.dorveza.wangxs.qiantu.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

public class EditActivity_ViewBinding<T extends EditActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View tbTvRightView;

  /**
   * The back button is not an activity field, so this is the only reference to it.
   */
  private View tbLeftButtonView;

  @UiThread
  public EditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
    // The description string is what appears in the error thrown when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.tb_tv_right, "field 'tbTvRight' and method 'onViewClicked'");
    target.tbTvRight = Utils.castView(view, R.id.tb_tv_right, "field 'tbTvRight'", TextView.class);
    tbTvRightView = view;
    // Debounced: further clicks are ignored until the listener is re-enabled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etCreateFindEdit = Utils.findRequiredViewAsType(source, R.id.et_create_find_edit, "field 'etCreateFindEdit'", EditText.class);
    // Registered last, after every field is assigned, so onViewClicked never sees an unset field.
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
    // A cleared binding has a null target, so a second unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tbTitleText = null;
    target.tbTvRight = null;
    target.etCreateFindEdit = null;

    // Detaching the listeners drops the references they capture to the activity.
    tbTvRightView.setOnClickListener(null);
    tbTvRightView = null;
    tbLeftButtonView.setOnClickListener(null);
    tbLeftButtonView = null;

    this.target = null;
  }
}
