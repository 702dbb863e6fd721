/*
 * Binds a MyCollectActivity's title texts, tab strip and pager from a root view, and sends clicks
 * on the left toolbar button to the activity's onViewClicked through a debouncing listener. The
 * constructor must run before the activity touches these fields. unbind clears the fields and the
 * listener, and it may be called only once.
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

/**
 * 我收藏的ViewBinding
 */
public class MyCollectActivity_ViewBinding<T extends MyCollectActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the clicked button so that unbind can detach its listener later. It is cleared there.
   */
  private View view2131297176;

  @UiThread
  public MyCollectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
    target.tbTvRight = Utils.findRequiredViewAsType(source, R.id.tb_tv_right, "field 'tbTvRight'", TextView.class);
    target.tlMine = Utils.findRequiredViewAsType(source, R.id.tl_mine, "field 'tlMine'", TabLayout.class);
    target.vpMine = Utils.findRequiredViewAsType(source, R.id.vp_mine, "field 'vpMine'", ViewPager.class);
    // findRequiredView throws if the layout has no tb_leftButton, so the layout must provide one.
    view = Utils.findRequiredView(source, R.id.tb_leftButton, "method 'onViewClicked'");
    view2131297176 = view;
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
    // A second unbind call throws here, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tbTitleText = null;
    target.tbTvRight = null;
    target.tlMine = null;
    target.vpMine = null;

    view2131297176.setOnClickListener(null);
    view2131297176 = null;

    this.target = null;
  }
}
