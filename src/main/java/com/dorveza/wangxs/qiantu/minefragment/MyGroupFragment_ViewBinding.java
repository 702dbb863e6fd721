/*
 * Binds MyGroupFragment's view fields and sends clicks on the create icon and both tabs to its
 * onViewClicked, and unbind undoes both. The clickable views are kept in fields of their own so
 * unbind can detach their listeners after the target's fields are nulled.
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

public class MyGroupFragment_ViewBinding<T extends MyGroupFragment> implements Unbinder {
  protected T target;

  private View ivCreateGroupView;

  private View tvTabLeftView;

  private View tvTabRightView;

  @UiThread
  public MyGroupFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are done separately so the found view can also be kept as a plain View for
    // detaching its listener later.
    view = Utils.findRequiredView(source, R.id.iv_create_group, "field 'ivCreateGroup' and method 'onViewClicked'");
    target.ivCreateGroup = Utils.castView(view, R.id.iv_create_group, "field 'ivCreateGroup'", ImageView.class);
    ivCreateGroupView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until it re-enables
    // itself on the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so the anonymous listener can reach it; the clicked view is passed on
        // unchanged.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_left, "field 'tvTabLeft' and method 'onViewClicked'");
    target.tvTabLeft = Utils.castView(view, R.id.tv_tab_left, "field 'tvTabLeft'", TextView.class);
    tvTabLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_right, "field 'tvTabRight' and method 'onViewClicked'");
    target.tvTabRight = Utils.castView(view, R.id.tv_tab_right, "field 'tvTabRight'", TextView.class);
    tvTabRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views are looked up and cast in one step because they have no click binding to
    // keep.
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", RecyclerView.class);
    target.rf = Utils.findRequiredViewAsType(source, R.id.rf, "field 'rf'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCreateGroup = null;
    target.tvTabLeft = null;
    target.tvTabRight = null;
    target.lvData = null;
    target.rf = null;

    // Removing the listeners stops the kept views from referencing the fragment after unbind.
    ivCreateGroupView.setOnClickListener(null);
    ivCreateGroupView = null;
    tvTabLeftView.setOnClickListener(null);
    tvTabLeftView = null;
    tvTabRightView.setOnClickListener(null);
    tvTabRightView = null;

    this.target = null;
  }
}
