/*
 * Wires MyMultiImageSelectorActivity's annotated fields and its click handler to views of the
 * inflated layout, and undoes that wiring on unbind. The constructor looks up each required view
 * and stores it into the target. For the two toolbar controls it also attaches a debouncing
 * listener that calls onViewClicked with the tapped view. Those two views are kept here so unbind
 * can detach their listeners before dropping every reference.
 */
package com.dorveza.wangxs.qiantu.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

public class MyMultiImageSelectorActivity_ViewBinding<T extends MyMultiImageSelectorActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can clear the click listener set on the left toolbar button.
   */
  private View view2131296966;

  private View view2131296968;

  @UiThread
  public MyMultiImageSelectorActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup feeds both the field and the click listener, so the view is found once and then
    // cast to its field type.
    view = Utils.findRequiredView(source, R.id.tb_leftButton, "field 'tbLeftButton' and method 'onViewClicked'");
    target.tbLeftButton = Utils.castView(view, R.id.tb_leftButton, "field 'tbLeftButton'", Button.class);
    view2131296966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tb_tv_right, "field 'tbTvRight' and method 'onViewClicked'");
    target.tbTvRight = Utils.castView(view, R.id.tb_tv_right, "field 'tbTvRight'", TextView.class);
    view2131296968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of this method, so a second unbind on the same instance
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tbLeftButton = null;
    target.tbTitleText = null;
    target.tbTvRight = null;
    target.framelayout = null;

    view2131296966.setOnClickListener(null);
    view2131296966 = null;
    view2131296968.setOnClickListener(null);
    view2131296968 = null;

    this.target = null;
  }
}
