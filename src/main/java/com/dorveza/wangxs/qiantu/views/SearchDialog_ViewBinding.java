/*
 * Connects SearchDialog's annotated view fields and its close handler to the views of the inflated
 * dialog layout, and releases them on unbind. The constructor finds each required view by id and
 * assigns it to the target. It also gives the close icon a debouncing listener that calls
 * onViewClicked. Only that icon's view is kept here, so unbind can remove its listener after
 * clearing the fields.
 */
package com.dorveza.wangxs.qiantu.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchDialog_ViewBinding<T extends SearchDialog> implements Unbinder {
  protected T target;

  private View view2131296597;

  @UiThread
  public SearchDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131296597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The close handler takes no arguments, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", DrawCenterEditText.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", RecyclerView.class);
    target.rf = Utils.findRequiredViewAsType(source, R.id.rf, "field 'rf'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of this method, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivClose = null;
    target.etSearch = null;
    target.top = null;
    target.lvData = null;
    target.rf = null;

    view2131296597.setOnClickListener(null);
    view2131296597 = null;

    this.target = null;
  }
}
