/*
 * Binds DraftsActivity's views. The constructor looks up each required view by id, casts it into
 * the activity's field, and attaches debounced click listeners to the three clickable ids, all of
 * which route to onViewClicked. It keeps the clickable views in its own fields so that unbind can
 * detach their listeners after clearing the activity's fields. The binding is single use: a second
 * unbind throws.
 */
package com.dorveza.wangxs.qiantu.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

public class DraftsActivity_ViewBinding<T extends DraftsActivity> implements Unbinder {
  /**
   * Set for the lifetime of the binding. unbind nulls it, and that null is what marks the binding
   * as cleared.
   */
  protected T target;

  private View tbTvRightView;

  private View tvDelView;

  private View tbLeftButtonView;

  @UiThread
  public DraftsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch reference reused for each view that needs both a field and a listener.
    View view;
    target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
    // findRequiredView fails with the given description if the layout lacks the id, so every id
    // here must exist in the layout.
    view = Utils.findRequiredView(source, R.id.tb_tv_right, "field 'tbTvRight' and method 'onViewClicked'");
    target.tbTvRight = Utils.castView(view, R.id.tb_tv_right, "field 'tbTvRight'", TextView.class);
    tbTvRightView = view;
    // Butter Knife's debouncing listener ignores a further click until it is re-enabled on the
    // main thread, so a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.fragment_main_viewpager, "field 'mViewpager'", ViewPager.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tvSelectNum, "field 'tvSelectNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvDel, "field 'tvDel' and method 'onViewClicked'");
    target.tvDel = Utils.castView(view, R.id.tvDel, "field 'tvDel'", TextView.class);
    tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back button has no activity field. It is held only here so its listener can be removed
    // later.
    view = Utils.findRequiredView(source, R.id.tb_leftButton, "method 'onViewClicked'");
    tbLeftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against double unbind, since the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tbTitleText = null;
    target.tbTvRight = null;
    target.mTabLayout = null;
    target.mViewpager = null;
    target.llBottom = null;
    target.tvSelectNum = null;
    target.tvDel = null;

    // Removing the listeners drops the anonymous classes' captured target, so the views no longer
    // reference the activity.
    tbTvRightView.setOnClickListener(null);
    tbTvRightView = null;
    tvDelView.setOnClickListener(null);
    tvDelView = null;
    tbLeftButtonView.setOnClickListener(null);
    tbLeftButtonView = null;

    this.target = null;
  }
}
