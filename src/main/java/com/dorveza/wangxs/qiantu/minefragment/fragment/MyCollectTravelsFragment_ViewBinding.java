/*
 * Binds a MyCollectTravelsFragment's lvData and easyLayout fields to the rvList and easyLayout
 * views under the given root view. unbind sets those fields to null and forgets the fragment.
 */
package com.dorveza.wangxs.qiantu.minefragment.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.utils.refresh.EasyRefreshLayout;

public class MyCollectTravelsFragment_ViewBinding<T extends MyCollectTravelsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyCollectTravelsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so the layout must
    // contain both views.
    target.lvData = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'lvData'", RecyclerView.class);
    target.easyLayout = Utils.findRequiredViewAsType(source, R.id.easyLayout, "field 'easyLayout'", EasyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice is an error, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvData = null;
    target.easyLayout = null;

    this.target = null;
  }
}
