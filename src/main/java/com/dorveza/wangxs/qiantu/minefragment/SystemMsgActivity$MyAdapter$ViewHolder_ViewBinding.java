/*
 * Looks up the five views of one system-message row inside a given root view and stores them in
 * the matching fields of a SystemMsgActivity.MyAdapter.ViewHolder, then clears those fields again
 * on unbind. The constructor must run first, and unbind may run only once: it nulls target, so a
 * second call throws IllegalStateException.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

public class SystemMsgActivity$MyAdapter$ViewHolder_ViewBinding<T extends SystemMsgActivity.MyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SystemMsgActivity$MyAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type stops binding with an
    // exception that names the field.
    target.tvSysMessageDate = Utils.findRequiredViewAsType(source, R.id.tv_sys_message_date, "field 'tvSysMessageDate'", TextView.class);
    target.tvSysMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_sys_message_content, "field 'tvSysMessageContent'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.viewDetail = Utils.findRequiredViewAsType(source, R.id.view_detail, "field 'viewDetail'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated unbind fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSysMessageDate = null;
    target.tvSysMessageContent = null;
    target.tvTitle = null;
    target.ivCover = null;
    target.viewDetail = null;

    this.target = null;
  }
}
