/*
 * Binds the nine view fields of a CommentDetailAdapter.ViewHolder to views found by id in the
 * inflated comment-detail row, and releases them in unbind. The constructor fails immediately if
 * any required view is missing or has the wrong type. unbind nulls each field and then the target,
 * so calling it twice throws.
 */
package com.dorveza.wangxs.qiantu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentDetailAdapter$ViewHolder_ViewBinding<T extends CommentDetailAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CommentDetailAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // vV is fetched as a plain View with no type check, since the field is declared as View. The
    // other views are checked against their declared classes.
    target.vV = Utils.findRequiredView(source, R.id.v_v, "field 'vV'");
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvReplay = Utils.findRequiredViewAsType(source, R.id.tv_replay, "field 'tvReplay'", TextView.class);
    target.tvBeUsername = Utils.findRequiredViewAsType(source, R.id.tv_be_username, "field 'tvBeUsername'", TextView.class);
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'tvPraise'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so this call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vV = null;
    target.ivHead = null;
    target.tvUsername = null;
    target.tvReplay = null;
    target.tvBeUsername = null;
    target.tvPraise = null;
    target.tvDate = null;
    target.tvDelete = null;
    target.tvContent = null;

    this.target = null;
  }
}
