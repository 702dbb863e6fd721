/*
 * Fills a MainNewestFragment's list, background and refresh-layout fields from an inflated layout
 * and clears them on unbind. The fragment's setupView reads these fields, so this binding has to
 * happen first.
 */
package com.dorveza.wangxs.qiantu.mainfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainNewestFragment_ViewBinding<T extends MainNewestFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MainNewestFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here, naming the field in the message.
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", RecyclerView.class);
    target.linBg = Utils.findRequiredViewAsType(source, R.id.linBg, "field 'linBg'", LinearLayout.class);
    target.rf = Utils.findRequiredViewAsType(source, R.id.rf, "field 'rf'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may be called only once. The target is set to null at the end, so a repeat call ends
    // up here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvData = null;
    target.linBg = null;
    target.rf = null;

    this.target = null;
  }
}
