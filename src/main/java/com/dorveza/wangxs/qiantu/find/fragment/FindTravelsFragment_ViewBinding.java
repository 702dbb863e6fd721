/*
 * Looks up the travels fragment's list and refresh layout by id when constructed, and nulls those
 * fields on unbind.
 */
package com.dorveza.wangxs.qiantu.find.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.utils.refresh.EasyRefreshLayout;

public class FindTravelsFragment_ViewBinding<T extends FindTravelsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FindTravelsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if either view is missing from the layout or has the wrong type; the field name
    // appears in the message.
    target.lvData = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'lvData'", RecyclerView.class);
    target.easyLayout = Utils.findRequiredViewAsType(source, R.id.easyLayout, "field 'easyLayout'", EasyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice is rejected, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvData = null;
    target.easyLayout = null;

    this.target = null;
  }
}
