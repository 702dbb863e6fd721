/*
 * Fills the tvContent and tvNavigation text views of a content row holder in the
 * PhotographyDeatailActivity adapter from the row's root view. unbind clears them again and throws
 * if called a second time.
 */
package com.dorveza.wangxs.qiantu.photography;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

public class PhotographyDeatailActivity$Adapter$ContentViewHolder_ViewBinding<T extends PhotographyDeatailActivity.Adapter.ContentViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PhotographyDeatailActivity$Adapter$ContentViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Both ids must exist in the row layout as TextViews, or the holder cannot be bound.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvNavigation = Utils.findRequiredViewAsType(source, R.id.tv_navigation, "field 'tvNavigation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContent = null;
    target.tvNavigation = null;

    this.target = null;
  }
}
