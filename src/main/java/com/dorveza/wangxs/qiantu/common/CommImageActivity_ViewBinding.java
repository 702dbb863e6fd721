/*
 * Connects CommImageActivity's annotated fields and click method to its layout. The constructor
 * looks up the five views in source and assigns them to the target's fields, then routes
 * tb_leftButton clicks to onViewClicked. unbind reverses this by nulling those fields and removing
 * the click listener, and it can succeed only once, since a second call finds target cleared and
 * throws.
 */
package com.dorveza.wangxs.qiantu.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

public class CommImageActivity_ViewBinding<T extends CommImageActivity> implements Unbinder {
  protected T target;

  private View view2131297176;

  @UiThread
  public CommImageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tb_titleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tb_titleText'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tb_leftButton, "method 'onViewClicked'");
    // The button is kept here so unbind can detach its listener later.
    view2131297176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlTitle = null;
    target.tvTitle = null;
    target.tb_titleText = null;
    target.viewPager = null;
    target.llParent = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the unbound activity.
    view2131297176.setOnClickListener(null);
    view2131297176 = null;

    this.target = null;
  }
}
