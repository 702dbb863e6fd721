/*
 * Binds PhotoOfDayActivity's views to its fields and routes taps on the follow text, the avatar
 * and the trip view to the activity's one onViewClicked handler, which tells them apart by view
 * id. The constructor binds; unbind clears the fields, detaches the three listeners and throws if
 * it is called again.
 */
package com.dorveza.wangxs.qiantu.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

public class PhotoOfDayActivity_ViewBinding<T extends PhotoOfDayActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View focusView;

  private View headView;

  private View tripView;

  @UiThread
  public PhotoOfDayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
    // findRequiredView throws if the id is missing from the layout, so a layout change fails at
    // bind time, not on a later tap.
    view = Utils.findRequiredView(source, R.id.tvFocus, "field 'tvFocus' and method 'onViewClicked'");
    target.tvFocus = Utils.castView(view, R.id.tvFocus, "field 'tvFocus'", TextView.class);
    focusView = view;
    // Each listener passes the clicked view, and onViewClicked switches on its id to choose the
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.vpBig = Utils.findRequiredViewAsType(source, R.id.vpBig, "field 'vpBig'", ViewPager.class);
    target.llBig = Utils.findRequiredViewAsType(source, R.id.llBig, "field 'llBig'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvHead, "field 'tvHead' and method 'onViewClicked'");
    target.tvHead = Utils.castView(view, R.id.tvHead, "field 'tvHead'", ImageView.class);
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.ivVip, "field 'ivVip'", ImageView.class);
    // The trip view is bound only for its click and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.tvTrip, "method 'onViewClicked'");
    tripView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind target is null, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNickName = null;
    target.tvDes = null;
    target.tvFocus = null;
    target.tvRemark = null;
    target.vpBig = null;
    target.llBig = null;
    target.tvHead = null;
    target.ivVip = null;

    // Removing listeners stops the views from calling back into a finished activity.
    focusView.setOnClickListener(null);
    focusView = null;
    headView.setOnClickListener(null);
    headView = null;
    tripView.setOnClickListener(null);
    tripView = null;

    this.target = null;
  }
}
