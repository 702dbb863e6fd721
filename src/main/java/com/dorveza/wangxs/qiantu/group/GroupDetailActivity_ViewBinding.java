/*
 * Fills and clears GroupDetailActivity's two annotated views. The constructor looks them up in the
 * given root view, and unbind releases them, after which this binding cannot be used again.
 */
package com.dorveza.wangxs.qiantu.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

public class GroupDetailActivity_ViewBinding<T extends GroupDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GroupDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the given type, and names the field in the
    // message.
    target.tbLeftButton = Utils.findRequiredViewAsType(source, R.id.tb_leftButton, "field 'tbLeftButton'", ImageView.class);
    target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tbLeftButton = null;
    target.tbTitleText = null;

    this.target = null;
  }
}
