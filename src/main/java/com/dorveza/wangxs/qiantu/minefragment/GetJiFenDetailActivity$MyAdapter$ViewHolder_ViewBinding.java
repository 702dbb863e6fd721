/*
 * Fills the three TextView fields of a GetJiFenDetailActivity.MyAdapter.ViewHolder from its item
 * view and clears them again on unbind. No click listeners are set here, and a second unbind
 * throws IllegalStateException.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

public class GetJiFenDetailActivity$MyAdapter$ViewHolder_ViewBinding<T extends GetJiFenDetailActivity.MyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GetJiFenDetailActivity$MyAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails when the item layout lacks the id or the view found there is not a
    // TextView.
    target.tvJifenReason = Utils.findRequiredViewAsType(source, R.id.tv_jifen_reason, "field 'tvJifenReason'", TextView.class);
    target.tvJifenTime = Utils.findRequiredViewAsType(source, R.id.tv_jifen_time, "field 'tvJifenTime'", TextView.class);
    target.tvJifenNum = Utils.findRequiredViewAsType(source, R.id.tv_jifen_num, "field 'tvJifenNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvJifenReason = null;
    target.tvJifenTime = null;
    target.tvJifenNum = null;

    this.target = null;
  }
}
