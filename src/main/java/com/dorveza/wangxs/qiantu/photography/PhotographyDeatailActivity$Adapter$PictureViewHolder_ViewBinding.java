/*
 * Fills a picture row holder's ivCover, tvDis, tvNavigation and tvDate fields from the row's root
 * view. The cover view must be a RoundImageView and the rest TextViews. unbind nulls all four
 * fields and the target, so a second call throws.
 */
package com.dorveza.wangxs.qiantu.photography;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.views.RoundImageView;

public class PhotographyDeatailActivity$Adapter$PictureViewHolder_ViewBinding<T extends PhotographyDeatailActivity.Adapter.PictureViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PhotographyDeatailActivity$Adapter$PictureViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The cast fails unless the cover id in the row layout is a RoundImageView.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", RoundImageView.class);
    target.tvDis = Utils.findRequiredViewAsType(source, R.id.tv_dis, "field 'tvDis'", TextView.class);
    target.tvNavigation = Utils.findRequiredViewAsType(source, R.id.tv_navigation, "field 'tvNavigation'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so this rejects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCover = null;
    target.tvDis = null;
    target.tvNavigation = null;
    target.tvDate = null;

    this.target = null;
  }
}
