/*
 * Connects a ChooseRangeDateActivity instance to the views of an inflated layout, and later
 * disconnects them. The constructor finds each required view by id under the source view and
 * stores it in a field of the target. It also attaches debounced click listeners that forward taps
 * to onRightClicked and onLeftButtonClicked. unbind may succeed only once after construction: it
 * clears the target's view fields, detaches both listeners and drops the target, so a second call
 * throws IllegalStateException.
 */
package com.dorveza.wangxs.qiantu.caifeng;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.dorveza.wangxs.qiantu.R;

public class ChooseRangeDateActivity_ViewBinding<T extends ChooseRangeDateActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener from the right toolbar view.
   */
  private View rightClickTarget;

  private View leftButtonClickTarget;

  @UiThread
  public ChooseRangeDateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
    target.calendarview = Utils.findRequiredViewAsType(source, R.id.calendarview, "field 'calendarview'", CalendarView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler, so the description names both in
    // case the view is missing.
    view = Utils.findRequiredView(source, R.id.tb_tv_right, "field 'tbTvRight' and method 'onRightClicked'");
    target.tbTvRight = Utils.castView(view, R.id.tb_tv_right, "field 'tbTvRight'", TextView.class);
    rightClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRightClicked();
      }
    });
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvRangeDate = Utils.findRequiredViewAsType(source, R.id.tv_range_date, "field 'tvRangeDate'", TextView.class);
    // The left button has a click handler but no field on the target, so only the listener is
    // kept.
    view = Utils.findRequiredView(source, R.id.tb_leftButton, "method 'onLeftButtonClicked'");
    leftButtonClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLeftButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tbTitleText = null;
    target.calendarview = null;
    target.tvBack = null;
    target.tbTvRight = null;
    target.tvMonth = null;
    target.tvYear = null;
    target.tvRangeDate = null;

    rightClickTarget.setOnClickListener(null);
    rightClickTarget = null;
    leftButtonClickTarget.setOnClickListener(null);
    leftButtonClickTarget = null;

    this.target = null;
  }
}
