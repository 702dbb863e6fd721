/*
 * Connects MyAchievementActivity to its inflated views. The constructor finds each required view
 * by id and assigns it to the matching activity field. It also wires the points-detail row and the
 * toolbar back button to onViewClicked. unbind nulls every field it set, detaches both click
 * listeners and marks itself cleared, so a second call throws IllegalStateException.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

public class MyAchievementActivity_ViewBinding<T extends MyAchievementActivity> implements Unbinder {
  protected T target;

  /**
   * The two click sources are kept here only so unbind can remove their listeners; the toolbar
   * back button has no field on the activity.
   */
  private View llJifenDetailView;

  private View tbLeftButtonView;

  @UiThread
  public MyAchievementActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
    target.tbTvRight = Utils.findRequiredViewAsType(source, R.id.tb_tv_right, "field 'tbTvRight'", TextView.class);
    target.tvUsergroup = Utils.findRequiredViewAsType(source, R.id.tv_usergroup, "field 'tvUsergroup'", TextView.class);
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
    target.tvJifenDetail = Utils.findRequiredViewAsType(source, R.id.tv_jifen_detail, "field 'tvJifenDetail'", TextView.class);
    View view;
    // ll_jifen_detail serves as both field and click source, so one lookup feeds the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_jifen_detail, "field 'llJifenDetail' and method 'onViewClicked'");
    target.llJifenDetail = Utils.castView(view, R.id.ll_jifen_detail, "field 'llJifenDetail'", LinearLayout.class);
    llJifenDetailView = view;
    // Clicks pass through a debouncing listener, which ignores a repeat click delivered before the
    // previous one finishes dispatching.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gvAchievement = Utils.findRequiredViewAsType(source, R.id.gv_achievement, "field 'gvAchievement'", GridView.class);
    target.ivRz = Utils.findRequiredViewAsType(source, R.id.iv_rz, "field 'ivRz'", ImageView.class);
    target.tvAchievementNum = Utils.findRequiredViewAsType(source, R.id.tv_achievement_num, "field 'tvAchievementNum'", TextView.class);
    // This lookup is required: a layout without tb_leftButton makes binding fail with an exception
    // that names onViewClicked.
    view = Utils.findRequiredView(source, R.id.tb_leftButton, "method 'onViewClicked'");
    tbLeftButtonView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tbTitleText = null;
    target.tbTvRight = null;
    target.tvUsergroup = null;
    target.tvJifen = null;
    target.tvJifenDetail = null;
    target.llJifenDetail = null;
    target.gvAchievement = null;
    target.ivRz = null;
    target.tvAchievementNum = null;

    // Listeners are cleared before the view references are dropped, so the views no longer hold
    // the activity through the click callbacks.
    llJifenDetailView.setOnClickListener(null);
    llJifenDetailView = null;
    tbLeftButtonView.setOnClickListener(null);
    tbLeftButtonView = null;

    this.target = null;
  }
}
