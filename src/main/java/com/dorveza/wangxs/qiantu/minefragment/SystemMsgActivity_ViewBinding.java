/*
 * Connects SystemMsgActivity to its layout. It finds the toolbar back button, the title, the
 * right-hand text, the message RecyclerView and the refresh layout by id, stores them in the
 * activity's fields and routes back-button taps to onViewClicked. unbind must follow the
 * constructor exactly once; it nulls those fields, removes the click listener and throws
 * IllegalStateException if called again.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SystemMsgActivity_ViewBinding<T extends SystemMsgActivity> implements Unbinder {
  protected T target;

  /**
   * The back button is kept here only so unbind can detach the click listener from that same view.
   */
  private View tbLeftButtonView;

  @UiThread
  public SystemMsgActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tb_leftButton, "field 'tbLeftButton' and method 'onViewClicked'");
    target.tbLeftButton = Utils.castView(view, R.id.tb_leftButton, "field 'tbLeftButton'", Button.class);
    tbLeftButtonView = view;
    // DebouncingOnClickListener drops taps that arrive together, so a double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
    target.tbTvRight = Utils.findRequiredViewAsType(source, R.id.tb_tv_right, "field 'tbTvRight'", TextView.class);
    target.rlSysMsg = Utils.findRequiredViewAsType(source, R.id.rl_sys_msg, "field 'rlSysMsg'", RecyclerView.class);
    target.rf = Utils.findRequiredViewAsType(source, R.id.rf, "field 'rf'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tbLeftButton = null;
    target.tbTitleText = null;
    target.tbTvRight = null;
    target.rlSysMsg = null;
    target.rf = null;

    // The listener is removed as well as the field, so the button no longer holds a reference back
    // to the activity.
    tbLeftButtonView.setOnClickListener(null);
    tbLeftButtonView = null;

    this.target = null;
  }
}
