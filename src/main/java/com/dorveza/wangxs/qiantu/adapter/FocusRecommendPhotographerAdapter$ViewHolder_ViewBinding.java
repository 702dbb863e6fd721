/*
 * Binds the four views of a FocusRecommendPhotographerAdapter.ViewHolder to its fields by id, and
 * clears them again on unbind. The constructor looks each view up in the row view and fails if one
 * is missing or of the wrong type. unbind nulls the fields and the stored target, so a second call
 * throws.
 */
package com.dorveza.wangxs.qiantu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FocusRecommendPhotographerAdapter$ViewHolder_ViewBinding<T extends FocusRecommendPhotographerAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FocusRecommendPhotographerAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another class; the
    // quoted text names the field in that error.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFansNumber = Utils.findRequiredViewAsType(source, R.id.tv_fans_number, "field 'tvFansNumber'", TextView.class);
    target.btFollow = Utils.findRequiredViewAsType(source, R.id.bt_follow, "field 'btFollow'", Button.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind lands here, because the target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
    target.tvName = null;
    target.tvFansNumber = null;
    target.btFollow = null;

    this.target = null;
  }
}
