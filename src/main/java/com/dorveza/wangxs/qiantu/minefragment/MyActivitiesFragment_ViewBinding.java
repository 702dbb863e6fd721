/*
 * Binds MyActivitiesFragment's empty view, list and refresh layout by id. This fragment's clicks
 * are not bound here, so unbind only nulls the three fields and marks the binding cleared,
 * throwing IllegalStateException if called again.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.utils.refresh.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyActivitiesFragment_ViewBinding<T extends MyActivitiesFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyActivitiesFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing one of these ids fails at bind time instead of
    // leaving a null field.
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.viewEmpty, "field 'viewEmpty'", EmptyView.class);
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", RecyclerView.class);
    target.rf = Utils.findRequiredViewAsType(source, R.id.rf, "field 'rf'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewEmpty = null;
    target.lvData = null;
    target.rf = null;

    this.target = null;
  }
}
