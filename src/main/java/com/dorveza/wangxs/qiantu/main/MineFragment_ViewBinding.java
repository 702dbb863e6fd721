/*
 * Connects a MineFragment to its inflated layout. The constructor looks up each required view
 * under source by id and casts it into the matching target field. For six views it also installs
 * debounced click listeners that all call target.onViewClicked. unbind reverses this: it nulls the
 * target's view fields, detaches those listeners and drops the target, so it belongs once after
 * the constructor, and a second call throws.
 */
package com.dorveza.wangxs.qiantu.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads null here as the sign that bindings were
   * already cleared.
   */
  protected T target;

  /**
   * These six view references are kept only so unbind can remove the click listener it installed
   * on each view; ivEditTitle and the three ll* views have no target field, so this is their only
   * handle.
   */
  private View ivCoverView;

  private View ivHeadView;

  private View ivEditTitleView;

  private View llFollowNumView;

  private View llFansNumView;

  private View llPraiseNumView;

  /**
   * Runs on the UI thread. Every lookup is required: if an id is absent from source, the Butter
   * Knife utility throws, naming the field or method from the quoted description, and binding
   * stops partway.
   */
  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is found once and reused both to fill the field and to attach the listener, so both
    // refer to the same view.
    view = Utils.findRequiredView(source, R.id.ivCover, "field 'ivCover' and method 'onViewClicked'");
    target.ivCover = Utils.castView(view, R.id.ivCover, "field 'ivCover'", ImageView.class);
    ivCoverView = view;
    // The debouncing listener drops repeated clicks that arrive before the previous one is
    // handled. Each listener passes the clicked view itself, so onViewClicked must tell the views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCover = Utils.findRequiredViewAsType(source, R.id.tvCover, "field 'tvCover'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivHead, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.ivHead, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tvFansNum, "field 'tvFansNum'", TextView.class);
    target.tvFollowNum = Utils.findRequiredViewAsType(source, R.id.tvFollowNum, "field 'tvFollowNum'", TextView.class);
    target.tvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tvPraiseNum, "field 'tvPraiseNum'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
    target.tlMine = Utils.findRequiredViewAsType(source, R.id.tl_mine, "field 'tlMine'", TabLayout.class);
    target.myappbar = Utils.findRequiredViewAsType(source, R.id.myappbar, "field 'myappbar'", AppBarLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    target.vpMine = Utils.findRequiredViewAsType(source, R.id.vp_mine, "field 'vpMine'", ViewPager.class);
    target.tvNickNameTitle = Utils.findRequiredViewAsType(source, R.id.tvNickNameTitle, "field 'tvNickNameTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivHeadTitle = Utils.findRequiredViewAsType(source, R.id.ivHeadTitle, "field 'ivHeadTitle'", ImageView.class);
    // Bound for its click only; the fragment holds no field for this view.
    view = Utils.findRequiredView(source, R.id.ivEditTitle, "method 'onViewClicked'");
    ivEditTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llFollowNum, "method 'onViewClicked'");
    llFollowNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llFansNum, "method 'onViewClicked'");
    llFansNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPraiseNum, "method 'onViewClicked'");
    llPraiseNumView = view;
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
    // Guards against a second unbind, which would otherwise reach the already-nulled listener
    // references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCover = null;
    target.tvCover = null;
    target.ivHead = null;
    target.tvNickName = null;
    target.tvFansNum = null;
    target.tvFollowNum = null;
    target.tvPraiseNum = null;
    target.tvDes = null;
    target.tlMine = null;
    target.myappbar = null;
    target.llTitle = null;
    target.vpMine = null;
    target.tvNickNameTitle = null;
    target.toolbar = null;
    target.ivHeadTitle = null;

    // Removing each listener before dropping the reference stops the views from keeping the
    // anonymous listeners, and through them the target, alive.
    ivCoverView.setOnClickListener(null);
    ivCoverView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    ivEditTitleView.setOnClickListener(null);
    ivEditTitleView = null;
    llFollowNumView.setOnClickListener(null);
    llFollowNumView = null;
    llFansNumView.setOnClickListener(null);
    llFansNumView = null;
    llPraiseNumView.setOnClickListener(null);
    llPraiseNumView = null;

    this.target = null;
  }
}
