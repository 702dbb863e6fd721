/*
 * Binds the linBg, rvList and easyLayout views of a RepairFragment layout by id from source, and
 * ButterKnife throws if a required view is missing or has the wrong type. unbind sets those fields
 * and the target to null. A second unbind call throws because the target has already been cleared.
 */
package com.dorveza.wangxs.qiantu.minefragment.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.utils.refresh.EasyRefreshLayout;

public class RepairFragment_ViewBinding<T extends RepairFragment> implements Unbinder {
  protected T target;

  @UiThread
  public RepairFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.linBg = Utils.findRequiredViewAsType(source, R.id.linBg, "field 'linBg'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.easyLayout = Utils.findRequiredViewAsType(source, R.id.easyLayout, "field 'easyLayout'", EasyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linBg = null;
    target.rvList = null;
    target.easyLayout = null;

    this.target = null;
  }
}
