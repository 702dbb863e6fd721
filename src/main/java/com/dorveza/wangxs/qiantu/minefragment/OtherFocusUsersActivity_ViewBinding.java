/*
 * Binds OtherFocusUsersActivity's list, refresh layout, background container and title fields from
 * the source view. It sends debounced clicks on the left toolbar button to the target's
 * onViewClicked. unbind clears those fields, detaches the listener and drops the target, so a
 * second call throws IllegalStateException.
 */
package com.dorveza.wangxs.qiantu.minefragment;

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

public class OtherFocusUsersActivity_ViewBinding<T extends OtherFocusUsersActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener.
   */
  private View view2131297176;

  @UiThread
  public OtherFocusUsersActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.easyLayout = Utils.findRequiredViewAsType(source, R.id.easyLayout, "field 'easyLayout'", EasyRefreshLayout.class);
    target.linBg = Utils.findRequiredViewAsType(source, R.id.linBg, "field 'linBg'", LinearLayout.class);
    target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
    // The left button is needed only for its click, so no field on the target receives it.
    view2131297176 = Utils.findRequiredView(source, R.id.tb_leftButton, "method 'onViewClicked'");
    view2131297176.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, which makes this check reject a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvList = null;
    target.easyLayout = null;
    target.linBg = null;
    target.tbTitleText = null;

    view2131297176.setOnClickListener(null);
    view2131297176 = null;

    this.target = null;
  }
}
