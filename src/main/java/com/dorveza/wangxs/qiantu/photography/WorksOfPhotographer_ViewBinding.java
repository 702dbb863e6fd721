/*
 * Looks up the three views WorksOfPhotographer needs by id under the given root view and assigns
 * them to its fields; unbind sets them back to null. A missing id makes construction throw.
 */
package com.dorveza.wangxs.qiantu.photography;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WorksOfPhotographer_ViewBinding<T extends WorksOfPhotographer> implements Unbinder {
  protected T target;

  @UiThread
  public WorksOfPhotographer_ViewBinding(T target, View source) {
    this.target = target;

    target.rlMySelect = Utils.findRequiredViewAsType(source, R.id.rl_my_select, "field 'rlMySelect'", RelativeLayout.class);
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", RecyclerView.class);
    target.rf = Utils.findRequiredViewAsType(source, R.id.rf, "field 'rf'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind nulls this.target, so this check rejects a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rlMySelect = null;
    target.lvData = null;
    target.rf = null;

    this.target = null;
  }
}
