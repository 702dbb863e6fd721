/*
 * Binds ChooseCoverActivity's views with Butter Knife. The constructor looks up each required view
 * in source, casts it and stores it in the activity's fields, and it routes clicks on the right
 * toolbar text to onViewClicked through a debouncing listener. unbind reverses all of this by
 * clearing the fields and removing the listener. Calling unbind a second time throws.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChooseCoverActivity_ViewBinding<T extends ChooseCoverActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the view that received the click listener, so unbind can remove that listener.
   */
  private View view2131297178;

  @UiThread
  public ChooseCoverActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tbLeftButton = Utils.findRequiredViewAsType(source, R.id.tb_leftButton, "field 'tbLeftButton'", ImageView.class);
    target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
    // One lookup serves both the field and the click binding, which is why the view is found once
    // and then cast with castView.
    view = Utils.findRequiredView(source, R.id.tb_tv_right, "field 'tbTvRight' and method 'onViewClicked'");
    target.tbTvRight = Utils.castView(view, R.id.tb_tv_right, "field 'tbTvRight'", TextView.class);
    view2131297178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", RecyclerView.class);
    target.rf = Utils.findRequiredViewAsType(source, R.id.rf, "field 'rf'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind sets target to null at its end, so any repeated call ends up here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tbLeftButton = null;
    target.tbTitleText = null;
    target.tbTvRight = null;
    target.lvData = null;
    target.rf = null;

    view2131297178.setOnClickListener(null);
    view2131297178 = null;

    this.target = null;
  }
}
