/*
 * Connects MyFindFragment's four annotated view fields to views found in the inflated layout and
 * clears them again on unbind. ButterKnife.bind in onCreateView creates it, and the fragment's
 * onDestroyView calls unbind.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFindFragment_ViewBinding<T extends MyFindFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyFindFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or has the wrong view
    // class, so a layout mismatch fails at bind time.
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", RecyclerView.class);
    target.ivCreateGroup = Utils.findRequiredViewAsType(source, R.id.iv_create_group, "field 'ivCreateGroup'", ImageView.class);
    target.rf = Utils.findRequiredViewAsType(source, R.id.rf, "field 'rf'", SmartRefreshLayout.class);
    target.rlMySelect = Utils.findRequiredViewAsType(source, R.id.rl_my_select, "field 'rlMySelect'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvData = null;
    target.ivCreateGroup = null;
    target.rf = null;
    target.rlMySelect = null;

    this.target = null;
  }
}
