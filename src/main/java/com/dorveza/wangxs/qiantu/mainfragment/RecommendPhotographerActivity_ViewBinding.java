/*
 * Connects RecommendPhotographerActivity's annotated fields, and its back-button click, to views
 * found under a source view; unbind reverses this. The constructor needs the layout to be inflated
 * already, and unbind may run only once.
 */
package com.dorveza.wangxs.qiantu.mainfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.utils.refresh.EasyRefreshLayout;

public class RecommendPhotographerActivity_ViewBinding<T extends RecommendPhotographerActivity> implements Unbinder {
  protected T target;

  private View tbLeftButtonView;

  @UiThread
  public RecommendPhotographerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup finds the view by id and casts it to the field's type; the string names the
    // field in the error raised when the view is missing.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.easyLayout = Utils.findRequiredViewAsType(source, R.id.easyLayout, "field 'easyLayout'", EasyRefreshLayout.class);
    target.linBg = Utils.findRequiredViewAsType(source, R.id.linBg, "field 'linBg'", LinearLayout.class);
    target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tb_leftButton, "method 'onViewClicked'");
    tbLeftButtonView = view;
    // The debouncing listener drops rapid repeat taps before it calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvList = null;
    target.easyLayout = null;
    target.linBg = null;
    target.tbTitleText = null;

    // Keeping the button reference lets the listener be detached, so the button no longer holds
    // the activity.
    tbLeftButtonView.setOnClickListener(null);
    tbLeftButtonView = null;

    this.target = null;
  }
}
