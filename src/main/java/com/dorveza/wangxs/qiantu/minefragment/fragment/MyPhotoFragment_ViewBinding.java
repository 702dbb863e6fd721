/*
 * Binds five MyPhotoFragment fields (linBg, lineTop, lvData, rf and viewEmpty) to views with
 * matching ids under the given root view. unbind sets all five to null and drops the fragment
 * reference, so the fragment must not touch these views afterwards.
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
import com.dorveza.wangxs.qiantu.utils.refresh.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyPhotoFragment_ViewBinding<T extends MyPhotoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyPhotoFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.linBg = Utils.findRequiredViewAsType(source, R.id.linBg, "field 'linBg'", LinearLayout.class);
    // lineTop is declared as a plain View, so it needs no type check, only a lookup that throws if
    // the id is absent.
    target.lineTop = Utils.findRequiredView(source, R.id.lineTop, "field 'lineTop'");
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", RecyclerView.class);
    target.rf = Utils.findRequiredViewAsType(source, R.id.rf, "field 'rf'", SmartRefreshLayout.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.viewEmpty, "field 'viewEmpty'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linBg = null;
    target.lineTop = null;
    target.lvData = null;
    target.rf = null;
    target.viewEmpty = null;

    this.target = null;
  }
}
