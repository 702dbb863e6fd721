/*
 * Binds CaiFengFragment's four views from the inflated layout into its fields and sends clicks on
 * the create-activity image to onViewClicked. unbind reverses each step and can run only once.
 */
package com.dorveza.wangxs.qiantu.mainfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CaiFengFragment_ViewBinding<T extends CaiFengFragment> implements Unbinder {
  protected T target;

  private View ivCreateActivityView;

  @UiThread
  public CaiFengFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // The required lookups throw when the layout lacks the id, so a layout mismatch fails at bind
    // time, not later at first use.
    target.lvCaifengType = Utils.findRequiredViewAsType(source, R.id.lv_caifeng_type, "field 'lvCaifengType'", RecyclerView.class);
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fragment_caifeng_iv_create_activity, "field 'ivCreateActivity' and method 'onViewClicked'");
    target.ivCreateActivity = Utils.castView(view, R.id.fragment_caifeng_iv_create_activity, "field 'ivCreateActivity'", ImageView.class);
    // This reference is kept so unbind can still remove the listener after the target's field is
    // nulled.
    ivCreateActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rf = Utils.findRequiredViewAsType(source, R.id.rf, "field 'rf'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvCaifengType = null;
    target.lvData = null;
    target.ivCreateActivity = null;
    // rf becoming null here is what getData's callbacks test for before they touch the refresh
    // layout.
    target.rf = null;

    ivCreateActivityView.setOnClickListener(null);
    ivCreateActivityView = null;

    this.target = null;
  }
}
