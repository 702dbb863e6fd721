/*
 * Binds DestinationActivity's fields to views in its layout and wires click handling. Taps on the
 * search box, history delete icon, clear button, search icon and the rlFind row all go to
 * onViewClicked(View), while the cancel text goes to onClick(). unbind() nulls every field,
 * removes all six listeners and forgets the activity; any further unbind() throws.
 */
package com.dorveza.wangxs.qiantu.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

public class DestinationActivity_ViewBinding<T extends DestinationActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind(); a null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * The six View fields keep each clickable view so unbind() can detach its listener even after
   * the activity's own fields are nulled. rlFind has no activity field and is reachable only here.
   */
  private View etFindView;

  private View tvCancelView;

  private View ivDeleteHistoryView;

  private View deleteBtnView;

  private View searchBtnView;

  private View rlFindView;

  @UiThread
  public DestinationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The search box is both a field and a click source, so it is found once as a View, cast for
    // the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.et_find, "field 'etFind' and method 'onViewClicked'");
    target.etFind = Utils.castView(view, R.id.et_find, "field 'etFind'", EditText.class);
    etFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cancel goes to the no-argument onClick(), and the tapped View is not passed on.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_history, "field 'ivDeleteHistory' and method 'onViewClicked'");
    target.ivDeleteHistory = Utils.castView(view, R.id.iv_delete_history, "field 'ivDeleteHistory'", ImageView.class);
    ivDeleteHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only fill fields are looked up with their type directly, since no listener is
    // needed.
    target.lvLocal = Utils.findRequiredViewAsType(source, R.id.lv_local, "field 'lvLocal'", RecyclerView.class);
    target.viewHis = Utils.findRequiredViewAsType(source, R.id.view_his, "field 'viewHis'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.delete_btn, "field 'deleteBtn' and method 'onViewClicked'");
    target.deleteBtn = Utils.castView(view, R.id.delete_btn, "field 'deleteBtn'", ImageView.class);
    deleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'onViewClicked'");
    target.searchBtn = Utils.castView(view, R.id.search_btn, "field 'searchBtn'", ImageView.class);
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llText = Utils.findRequiredViewAsType(source, R.id.llText, "field 'llText'", LinearLayout.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlFind, "method 'onViewClicked'");
    rlFindView = view;
    // Every listener here is a debouncing one, so a quick second tap on any bound view is dropped
    // while the first is still being handled.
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
    // Checked first, so a repeated call fails before touching the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etFind = null;
    target.tvCancel = null;
    target.ivDeleteHistory = null;
    target.lvLocal = null;
    target.viewHis = null;
    target.deleteBtn = null;
    target.rvList = null;
    target.searchBtn = null;
    target.llText = null;
    target.tvText = null;

    // Removing the listeners ends the anonymous classes' hold on the activity captured as target.
    etFindView.setOnClickListener(null);
    etFindView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    ivDeleteHistoryView.setOnClickListener(null);
    ivDeleteHistoryView = null;
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    rlFindView.setOnClickListener(null);
    rlFindView = null;

    this.target = null;
  }
}
