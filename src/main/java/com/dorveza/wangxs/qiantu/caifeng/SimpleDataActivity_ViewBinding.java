/*
 * Connects SimpleDataActivity to its layout. The constructor finds each required view by id and
 * stores it in the activity's fields. Clicks from seven views go through debounced listeners to
 * the single onViewClicked(View), which receives the clicked view. Each view with a listener is
 * also kept here so unbind can remove it, and tb_leftButton, item_trip and item_launch are bound
 * for clicks only, with no activity field. unbind clears both sets and fails if called twice.
 */
package com.dorveza.wangxs.qiantu.caifeng;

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

public class SimpleDataActivity_ViewBinding<T extends SimpleDataActivity> implements Unbinder {
  protected T target;

  /**
   * Each field holds one clicked view until unbind. The fields follow the order in which listeners
   * are attached.
   */
  private View view2131297178;

  private View view2131297510;

  private View view2131296677;

  private View view2131297420;

  private View view2131297176;

  private View view2131296611;

  private View view2131296602;

  @UiThread
  public SimpleDataActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // tb_titleText, tv_total, tv_launch and the two RecyclerViews are stored as fields only, with
    // no click handling.
    target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tb_tv_right, "field 'tbTvRight' and method 'onViewClicked'");
    target.tbTvRight = Utils.castView(view, R.id.tb_tv_right, "field 'tbTvRight'", TextView.class);
    view2131297178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view p0, so onViewClicked must branch on its id, since all seven
        // listeners call the same method.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_theme, "field 'tvTheme' and method 'onViewClicked'");
    target.tvTheme = Utils.castView(view, R.id.tv_theme, "field 'tvTheme'", TextView.class);
    view2131297510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvLaunch = Utils.findRequiredViewAsType(source, R.id.tv_launch, "field 'tvLaunch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_target, "field 'ivAddTarget' and method 'onViewClicked'");
    target.ivAddTarget = Utils.castView(view, R.id.iv_add_target, "field 'ivAddTarget'", ImageView.class);
    view2131296677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both lists are typed as RecyclerView. A layout view of another type fails the cast with an
    // exception that names the field.
    target.rvTarget = Utils.findRequiredViewAsType(source, R.id.rv_target, "field 'rvTarget'", RecyclerView.class);
    target.gvData = Utils.findRequiredViewAsType(source, R.id.gv_data, "field 'gvData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_gather, "field 'tvGather' and method 'onViewClicked'");
    target.tvGather = Utils.castView(view, R.id.tv_gather, "field 'tvGather'", TextView.class);
    view2131297420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a method is named in the error text, because this view has no field in the activity.
    // The listener field below is its only reference here.
    view = Utils.findRequiredView(source, R.id.tb_leftButton, "method 'onViewClicked'");
    view2131297176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_trip, "method 'onViewClicked'");
    view2131296611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_launch, "method 'onViewClicked'");
    view2131296602 = view;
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
    // Guards against a second unbind, when target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled so the activity no longer holds the views after unbind.
    target.tbTitleText = null;
    target.tbTvRight = null;
    target.tvTheme = null;
    target.tvTotal = null;
    target.tvLaunch = null;
    target.ivAddTarget = null;
    target.rvTarget = null;
    target.gvData = null;
    target.tvGather = null;

    // Each stored view loses its listener before it is dropped, so a later click cannot reach the
    // activity.
    view2131297178.setOnClickListener(null);
    view2131297178 = null;
    view2131297510.setOnClickListener(null);
    view2131297510 = null;
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
    view2131297420.setOnClickListener(null);
    view2131297420 = null;
    view2131297176.setOnClickListener(null);
    view2131297176 = null;
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
    view2131296602.setOnClickListener(null);
    view2131296602 = null;

    this.target = null;
  }
}
