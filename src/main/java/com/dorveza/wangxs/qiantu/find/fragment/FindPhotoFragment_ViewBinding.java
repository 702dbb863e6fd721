/*
 * Binds FindPhotoFragment's list and refresh layout through ButterKnife, looking each up by id
 * with a class check. unbind nulls both fields, and a second unbind throws IllegalStateException.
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

public class FindPhotoFragment_ViewBinding<T extends FindPhotoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FindPhotoFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The field lvData is filled from the view with id rvList, so that layout id, not the field
    // name, is what must match here.
    target.lvData = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'lvData'", RecyclerView.class);
    target.easyLayout = Utils.findRequiredViewAsType(source, R.id.easyLayout, "field 'easyLayout'", EasyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvData = null;
    target.easyLayout = null;

    this.target = null;
  }
}
