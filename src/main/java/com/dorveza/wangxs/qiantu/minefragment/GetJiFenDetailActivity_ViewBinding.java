/*
 * Binds GetJiFenDetailActivity's title, right-hand title text, RecyclerView and SmartRefreshLayout
 * from source. Taps on tb_leftButton go through a DebouncingOnClickListener to the parameterless
 * onViewClicked. unbind clears those four fields, removes the button's listener and drops the
 * target, and throws IllegalStateException if called again.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GetJiFenDetailActivity_ViewBinding<T extends GetJiFenDetailActivity> implements Unbinder {
  protected T target;

  /**
   * The back button is kept only so unbind can detach its listener.
   */
  private View view2131297176;

  @UiThread
  public GetJiFenDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
    target.tbTvRight = Utils.findRequiredViewAsType(source, R.id.tb_tv_right, "field 'tbTvRight'", TextView.class);
    target.rlJifen = Utils.findRequiredViewAsType(source, R.id.rl_jifen, "field 'rlJifen'", RecyclerView.class);
    target.rf = Utils.findRequiredViewAsType(source, R.id.rf, "field 'rf'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tb_leftButton, "method 'onViewClicked'");
    view2131297176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because this onViewClicked takes no arguments.
        target.onViewClicked();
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
    target.rlJifen = null;
    target.rf = null;

    view2131297176.setOnClickListener(null);
    view2131297176 = null;

    this.target = null;
  }
}
