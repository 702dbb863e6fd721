/*
 * Binds a MyCollectPhotoFragment's lvData and easyLayout fields to the rvList and easyLayout views
 * found under the given root view. unbind sets both fields back to null and drops the fragment
 * reference.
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

public class MyCollectPhotoFragment_ViewBinding<T extends MyCollectPhotoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyCollectPhotoFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.lvData = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'lvData'", RecyclerView.class);
    target.easyLayout = Utils.findRequiredViewAsType(source, R.id.easyLayout, "field 'easyLayout'", EasyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once target has been cleared, a second unbind throws here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvData = null;
    target.easyLayout = null;

    this.target = null;
  }
}
