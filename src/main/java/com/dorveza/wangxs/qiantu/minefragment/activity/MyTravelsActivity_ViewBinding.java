/*
 * Connects MyTravelsActivity to its layout. The constructor fills tb_titleText and attaches a
 * debouncing click listener to the left title button that forwards to onViewClicked. unbind()
 * undoes both and clears target, so it works once and then throws.
 */
package com.dorveza.wangxs.qiantu.minefragment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

public class MyTravelsActivity_ViewBinding<T extends MyTravelsActivity> implements Unbinder {
  /**
   * Cleared at the end of unbind(); a null value marks the binding as released.
   */
  protected T target;

  /**
   * Holds the left button, which has no activity field, so that unbind() can detach its listener.
   */
  private View view2131297176;

  @UiThread
  public MyTravelsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tb_titleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tb_titleText'", TextView.class);
    // Utils throws with the quoted description when the layout lacks this id, so a wrong layout
    // fails in the constructor.
    view = Utils.findRequiredView(source, R.id.tb_leftButton, "method 'onViewClicked'");
    view2131297176 = view;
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
    // A second unbind() stops here instead of calling a method on the null view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tb_titleText = null;

    // Removing the listener drops the button's hold on the captured target before the reference is
    // cleared.
    view2131297176.setOnClickListener(null);
    view2131297176 = null;

    this.target = null;
  }
}
