/*
 * Binds PreviewShareCardActivity's back button, title and cover fields. The back button also gets
 * a debounced click that calls onViewClicked. unbind nulls the fields, removes the click listener
 * and clears the target. A second unbind throws.
 */
package com.dorveza.wangxs.qiantu.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

public class PreviewShareCardActivity_ViewBinding<T extends PreviewShareCardActivity> implements Unbinder {
  protected T target;

  private View tbLeftButtonView;

  @UiThread
  public PreviewShareCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One lookup serves both the field and the click handler; its description names both for the
    // error message if the view is missing.
    View view = Utils.findRequiredView(source, R.id.tb_leftButton, "field 'tbLeftButton' and method 'onViewClicked'");
    // Cast separately so a wrong view type is reported against the field.
    target.tbLeftButton = Utils.castView(view, R.id.tb_leftButton, "field 'tbLeftButton'", ImageView.class);
    tbLeftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // onViewClicked takes no arguments, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.tbLeftButton = null;
    target.tbTitleText = null;
    target.ivCover = null;

    // Removing the listener keeps later clicks from reaching an unbound activity.
    tbLeftButtonView.setOnClickListener(null);
    tbLeftButtonView = null;

    this.target = null;
  }
}
