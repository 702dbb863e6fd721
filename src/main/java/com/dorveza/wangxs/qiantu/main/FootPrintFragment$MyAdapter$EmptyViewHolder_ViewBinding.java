/*
 * Looks up the message text and the add button inside one empty-list row and stores them on its
 * EmptyViewHolder. unbind nulls both fields and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.dorveza.wangxs.qiantu.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

public class FootPrintFragment$MyAdapter$EmptyViewHolder_ViewBinding<T extends FootPrintFragment.MyAdapter.EmptyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FootPrintFragment$MyAdapter$EmptyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    // btAdd is found and cast as a TextView, matching the field's declared type in the holder.
    target.btAdd = Utils.findRequiredViewAsType(source, R.id.bt_add, "field 'btAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvMsg = null;
    target.btAdd = null;

    this.target = null;
  }
}
