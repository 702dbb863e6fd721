/*
 * Wires four views from an inflated layout into a MainFocusTravelsFragment's fields and clears
 * them again later. The constructor must run once the layout exists, and unbind is the matching
 * release step.
 */
package com.dorveza.wangxs.qiantu.mainfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.views.BannerFocus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainFocusTravelsFragment_ViewBinding<T extends MainFocusTravelsFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public MainFocusTravelsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches source by id and casts the view to the named type. It fails with the
    // quoted field name in its message when the view is absent.
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", RecyclerView.class);
    target.rf = Utils.findRequiredViewAsType(source, R.id.rf, "field 'rf'", SmartRefreshLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BannerFocus.class);
    target.llFocus = Utils.findRequiredViewAsType(source, R.id.llFocus, "field 'llFocus'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and stops here instead of touching the fragment
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvData = null;
    target.rf = null;
    target.mBanner = null;
    target.llFocus = null;

    this.target = null;
  }
}
