/*
 * Binds DateActivity's title text and calendar view, and routes taps on the toolbar left button to
 * onViewClicked(View) along with the tapped View. unbind() clears both fields and the listener.
 */
package com.dorveza.wangxs.qiantu.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.publish.widget.CalendarList;

public class DateActivity_ViewBinding<T extends DateActivity> implements Unbinder {
  protected T target;

  /**
   * Only the left button's view is kept, because it is the one listener unbind() has to remove.
   */
  private View tbLeftButtonView;

  @UiThread
  public DateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
    target.calendarList = Utils.findRequiredViewAsType(source, R.id.calendarList, "field 'calendarList'", CalendarList.class);
    View view;
    // The lookup throws if the layout has no tb_leftButton, naming onViewClicked in the message.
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
    // Guards against a second unbind(), which would otherwise dereference the already nulled view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tbTitleText = null;
    target.calendarList = null;

    tbLeftButtonView.setOnClickListener(null);
    tbLeftButtonView = null;

    this.target = null;
  }
}
