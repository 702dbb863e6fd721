/*
 * Connects AddDepartActivity's toolbar and edit-box fields to its layout and routes the back and
 * done clicks to its handlers. The constructor finds each required view in the source view, casts
 * it and stores it on the target. unbind reverses that work and may run only once.
 */
package com.dorveza.wangxs.qiantu.caifeng;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

public class AddDepartActivity_ViewBinding<T extends AddDepartActivity> implements Unbinder {
  protected T target;

  /**
   * These two views keep their own references so that unbind can detach their listeners after the
   * target's fields are set to null.
   */
  private View tbLeftButtonView;

  private View tbTvRightView;

  @UiThread
  public AddDepartActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A view that is missing from the layout makes this call throw, and its message names both the
    // field and the click handler bound to it.
    view = Utils.findRequiredView(source, R.id.tb_leftButton, "field 'tbLeftButton' and method 'onTbLeftButtonClicked'");
    target.tbLeftButton = Utils.castView(view, R.id.tb_leftButton, "field 'tbLeftButton'", ImageView.class);
    tbLeftButtonView = view;
    // Clicks are debounced, so a fast double tap on back calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTbLeftButtonClicked();
      }
    });
    // tvBack is only bound to a view here; no click handler is attached to it in this class.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tb_tv_right, "field 'tbTvRight' and method 'onTbTvRightClicked'");
    target.tbTvRight = Utils.castView(view, R.id.tb_tv_right, "field 'tbTvRight'", TextView.class);
    tbTvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTbTvRightClicked();
      }
    });
    target.etCreateFindEdit = Utils.findRequiredViewAsType(source, R.id.et_create_find_edit, "field 'etCreateFindEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind is one-shot: the target is set to null at the end, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tbLeftButton = null;
    target.tvBack = null;
    target.tbTitleText = null;
    target.tbTvRight = null;
    target.etCreateFindEdit = null;

    // Listeners are removed before the references are dropped, because after that the views can no
    // longer be reached to detach them.
    tbLeftButtonView.setOnClickListener(null);
    tbLeftButtonView = null;
    tbTvRightView.setOnClickListener(null);
    tbTvRightView = null;

    // Clearing the target last lets the null check above detect a second unbind.
    this.target = null;
  }
}
