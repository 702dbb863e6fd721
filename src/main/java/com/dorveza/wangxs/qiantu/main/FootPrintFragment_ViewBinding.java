/*
 * Binds the toolbar, list, background and refresh-layout views of FootPrintFragment's layout into
 * its fields. Taps on the right-hand toolbar text go to the fragment's no-argument onViewClicked,
 * which opens the add dialog. unbind nulls all six fields, detaches the click listener through the
 * stored view and drops the target. It throws if run a second time, so the fragment calls it once,
 * from onDestroyView.
 */
package com.dorveza.wangxs.qiantu.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FootPrintFragment_ViewBinding<T extends FootPrintFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so the click listener can still be removed after target.tbTvRight has been set to null.
   */
  private View view2131297178;

  @UiThread
  public FootPrintFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tbLeftButton = Utils.findRequiredViewAsType(source, R.id.tb_leftButton, "field 'tbLeftButton'", ImageView.class);
    target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tb_tv_right, "field 'tbTvRight' and method 'onViewClicked'");
    target.tbTvRight = Utils.castView(view, R.id.tb_tv_right, "field 'tbTvRight'", TextView.class);
    view2131297178 = view;
    // Debounced, so rapid repeat taps on the right-hand toolbar text do not each open a dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.lvData = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'lvData'", RecyclerView.class);
    target.linBg = Utils.findRequiredViewAsType(source, R.id.linBg, "field 'linBg'", LinearLayout.class);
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
    target.lvData = null;
    target.linBg = null;
    target.rf = null;

    view2131297178.setOnClickListener(null);
    view2131297178 = null;

    this.target = null;
  }
}
