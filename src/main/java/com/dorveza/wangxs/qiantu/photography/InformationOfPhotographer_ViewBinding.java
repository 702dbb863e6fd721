/*
 * Binds the six profile views of an InformationOfPhotographer from a root view into its fields and
 * clears them in unbind. None of these views gets a click handler, so unbind only nulls fields. A
 * second unbind throws because target is already null.
 */
package com.dorveza.wangxs.qiantu.photography;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

public class InformationOfPhotographer_ViewBinding<T extends InformationOfPhotographer> implements Unbinder {
  /**
   * Fragment whose fields are filled. It is nulled by unbind to mark the bindings as cleared.
   */
  protected T target;

  @UiThread
  public InformationOfPhotographer_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup both finds and casts the view. It fails if the id is absent under source or the
    // view is not of the given class.
    target.tvUserInfoGroup = Utils.findRequiredViewAsType(source, R.id.tv_user_info_group, "field 'tvUserInfoGroup'", TextView.class);
    target.ivAuthentication = Utils.findRequiredViewAsType(source, R.id.iv_authentication, "field 'ivAuthentication'", ImageView.class);
    target.tvUserInfoArea = Utils.findRequiredViewAsType(source, R.id.tv_user_info_area, "field 'tvUserInfoArea'", TextView.class);
    target.tvUserInfoEmail = Utils.findRequiredViewAsType(source, R.id.tv_user_info_email, "field 'tvUserInfoEmail'", TextView.class);
    target.tvUserInfoPersonInstruction = Utils.findRequiredViewAsType(source, R.id.tv_user_info_person_instruction, "field 'tvUserInfoPersonInstruction'", TextView.class);
    target.tvUserInfoRealname = Utils.findRequiredViewAsType(source, R.id.tv_user_info_realname, "field 'tvUserInfoRealname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind is refused here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvUserInfoGroup = null;
    target.ivAuthentication = null;
    target.tvUserInfoArea = null;
    target.tvUserInfoEmail = null;
    target.tvUserInfoPersonInstruction = null;
    target.tvUserInfoRealname = null;

    this.target = null;
  }
}
