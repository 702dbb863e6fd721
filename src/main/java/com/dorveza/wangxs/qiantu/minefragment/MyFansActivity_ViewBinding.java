/*
 * Binds MyFansActivity's list, refresh layout and title from a root view, and sends debounced
 * clicks on the left toolbar button to onViewClicked. Call unbind exactly once to clear the fields
 * and the button's listener; a second call throws.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.utils.refresh.EasyRefreshLayout;

/**
 * 我的粉丝
 */
public class MyFansActivity_ViewBinding<T extends MyFansActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener from this button.
   */
  private View view2131297176;

  @UiThread
  public MyFansActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.easyLayout = Utils.findRequiredViewAsType(source, R.id.easyLayout, "field 'easyLayout'", EasyRefreshLayout.class);
    target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tb_leftButton, "method 'onViewClicked'");
    view2131297176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because MyFansActivity.onViewClicked takes no
        // argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvList = null;
    target.easyLayout = null;
    target.tbTitleText = null;

    // Detaching the listener drops its reference to the activity, which it holds through target.
    view2131297176.setOnClickListener(null);
    view2131297176 = null;

    this.target = null;
  }
}
