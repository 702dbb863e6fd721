/*
 * Binds MyRetouchImageActivity's title, right-hand text, tab layout and pager fields from the
 * source view. It routes debounced clicks on the right-hand text and on the left button to the
 * target's onViewClicked, passing the clicked view so the target can switch on its id. unbind
 * nulls the four fields, detaches both listeners and clears the target, so calling it twice
 * throws.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

public class MyRetouchImageActivity_ViewBinding<T extends MyRetouchImageActivity> implements Unbinder {
  protected T target;

  private View view2131297178;

  private View view2131297176;

  @UiThread
  public MyRetouchImageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
    View view;
    // The right-hand text is both a bound field and a click source. It is looked up once, cast to
    // TextView for the field, and kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tb_tv_right, "field 'tbTvRight' and method 'onViewClicked'");
    target.tbTvRight = Utils.castView(view, R.id.tb_tv_right, "field 'tbTvRight'", TextView.class);
    view2131297178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tlMine = Utils.findRequiredViewAsType(source, R.id.tl_mine, "field 'tlMine'", TabLayout.class);
    target.vpMine = Utils.findRequiredViewAsType(source, R.id.vp_mine, "field 'vpMine'", ViewPager.class);
    // The left button is needed only for its click, so it gets no field on the target.
    view = Utils.findRequiredView(source, R.id.tb_leftButton, "method 'onViewClicked'");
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

    target.tbTitleText = null;
    target.tbTvRight = null;
    target.tlMine = null;
    target.vpMine = null;

    view2131297178.setOnClickListener(null);
    view2131297178 = null;
    view2131297176.setOnClickListener(null);
    view2131297176 = null;

    this.target = null;
  }
}
