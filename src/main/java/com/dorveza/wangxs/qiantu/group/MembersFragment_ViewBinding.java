/*
 * Fills lvData and rf of a MembersFragment, or a subclass through T, from the views with ids
 * lv_data and rf under the root, and clears them in unbind.
 */
package com.dorveza.wangxs.qiantu.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MembersFragment_ViewBinding<T extends MembersFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MembersFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", RecyclerView.class);
    target.rf = Utils.findRequiredViewAsType(source, R.id.rf, "field 'rf'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws. target is nulled only after both fields have been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvData = null;
    target.rf = null;

    this.target = null;
  }
}
