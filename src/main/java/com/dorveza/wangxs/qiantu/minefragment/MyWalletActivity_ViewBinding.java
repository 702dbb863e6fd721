/*
 * Finds MyWalletActivity's toolbar, tab and pager views inside the given source view and forwards
 * clicks on the left button and the right text to onViewClicked. unbind nulls the activity's
 * fields and detaches both listeners, and can succeed only once.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

public class MyWalletActivity_ViewBinding<T extends MyWalletActivity> implements Unbinder {
  protected T target;

  private View tbLeftButtonView;

  private View tbTvRightView;

  @UiThread
  public MyWalletActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the exception for a missing view
    // says which binding needed it.
    view = Utils.findRequiredView(source, R.id.tb_leftButton, "field 'tbLeftButton' and method 'onViewClicked'");
    target.tbLeftButton = Utils.castView(view, R.id.tb_leftButton, "field 'tbLeftButton'", Button.class);
    tbLeftButtonView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap on the back button
    // calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title text is looked up and cast in one step because it has no click binding.
    target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tb_tv_right, "field 'tbTvRight' and method 'onViewClicked'");
    target.tbTvRight = Utils.castView(view, R.id.tb_tv_right, "field 'tbTvRight'", TextView.class);
    tbTvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Copying to a local and checking it makes a second unbind throw instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tbLeftButton = null;
    target.tbTitleText = null;
    target.tbTvRight = null;
    target.tablayout = null;
    target.viewpager = null;

    // The clickable views are held separately because the target's fields were just cleared, and
    // removing their listeners drops the last reference to the activity.
    tbLeftButtonView.setOnClickListener(null);
    tbLeftButtonView = null;
    tbTvRightView.setOnClickListener(null);
    tbTvRightView = null;

    this.target = null;
  }
}
