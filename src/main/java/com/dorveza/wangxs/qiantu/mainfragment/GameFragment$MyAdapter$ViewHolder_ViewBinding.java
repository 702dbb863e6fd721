/*
 * Fills the four views of one item_event row into a GameFragment.MyAdapter.ViewHolder. The
 * constructor looks each one up by id and type. unbind nulls the fields and the target, and a
 * second unbind throws.
 */
package com.dorveza.wangxs.qiantu.mainfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

public class GameFragment$MyAdapter$ViewHolder_ViewBinding<T extends GameFragment.MyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GameFragment$MyAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or has another view type, so the layout
    // and the field types must agree.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.ivHaveOnce = Utils.findRequiredViewAsType(source, R.id.iv_have_once, "field 'ivHaveOnce'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMainholder = Utils.findRequiredViewAsType(source, R.id.tv_mainholder, "field 'tvMainholder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of this method, so calling unbind again fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCover = null;
    target.ivHaveOnce = null;
    target.tvTitle = null;
    target.tvMainholder = null;

    this.target = null;
  }
}
