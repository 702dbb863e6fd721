/*
 * Fills a MainPhotoFragment's list, refresh-layout and empty-view fields from an inflated layout
 * and clears them on unbind. setupView configures all three views, so it depends on this binding
 * having run.
 */
package com.dorveza.wangxs.qiantu.mainfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.utils.refresh.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainPhotoFragment_ViewBinding<T extends MainPhotoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MainPhotoFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", RecyclerView.class);
    target.rf = Utils.findRequiredViewAsType(source, R.id.rf, "field 'rf'", SmartRefreshLayout.class);
    // The layout must hold a view with this id and it must be an EmptyView, or construction
    // throws.
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.viewEmpty, "field 'viewEmpty'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvData = null;
    target.rf = null;
    target.viewEmpty = null;

    // Setting the target to null marks the binding as cleared for the check above.
    this.target = null;
  }
}
