/*
 * Binds ContactUsActivity's views with Butter Knife. It fills five TextView fields from source and
 * attaches a debouncing click listener to the left toolbar button, which calls onViewClicked.
 * unbind clears every field and the listener, and it throws if the bindings were already cleared.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

public class ContactUsActivity_ViewBinding<T extends ContactUsActivity> implements Unbinder {
  protected T target;

  private View view2131297176;

  @UiThread
  public ContactUsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
    target.tbTvRight = Utils.findRequiredViewAsType(source, R.id.tb_tv_right, "field 'tbTvRight'", TextView.class);
    target.tvTelephone = Utils.findRequiredViewAsType(source, R.id.tv_telephone, "field 'tvTelephone'", TextView.class);
    target.tvChuanzhenhao = Utils.findRequiredViewAsType(source, R.id.tv_chuanzhenhao, "field 'tvChuanzhenhao'", TextView.class);
    target.tvEmailAddress = Utils.findRequiredViewAsType(source, R.id.tv_email_address, "field 'tvEmailAddress'", TextView.class);
    // The left button has no field in the activity, only a click method, so it is looked up as a
    // plain View and kept only in view2131297176 for unbind.
    view = Utils.findRequiredView(source, R.id.tb_leftButton, "method 'onViewClicked'");
    view2131297176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tbTitleText = null;
    target.tbTvRight = null;
    target.tvTelephone = null;
    target.tvChuanzhenhao = null;
    target.tvEmailAddress = null;

    // Removing the listener drops its reference to target, so after unbind the activity can no
    // longer be reached through this view.
    view2131297176.setOnClickListener(null);
    view2131297176 = null;

    this.target = null;
  }
}
