/*
 * Binds the five TextView fields of a ChildCommentAdapter.ViewHolder to views looked up by id in
 * the inflated reply row, and clears them again in unbind. The constructor fails at once if a
 * required view is missing or has the wrong type. unbind nulls every field and then the target, so
 * a second call throws.
 */
package com.dorveza.wangxs.qiantu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

public class ChildCommentAdapter$ViewHolder_ViewBinding<T extends ChildCommentAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ChildCommentAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvChildName = Utils.findRequiredViewAsType(source, R.id.tv_child_name, "field 'tvChildName'", TextView.class);
    target.tvParentName = Utils.findRequiredViewAsType(source, R.id.tv_parent_name, "field 'tvParentName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvReplay = Utils.findRequiredViewAsType(source, R.id.tv_replay, "field 'tvReplay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so repeated unbinding is treated as an error instead
    // of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvChildName = null;
    target.tvParentName = null;
    target.tvContent = null;
    target.tvDelete = null;
    target.tvReplay = null;

    this.target = null;
  }
}
