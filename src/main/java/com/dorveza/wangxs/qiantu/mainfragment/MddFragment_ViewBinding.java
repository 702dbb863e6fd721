/*
 * Looks up six views by id in a source view and assigns them to MddFragment's annotated fields,
 * with no click listeners. unbind nulls the same six fields and then target, so the fragment must
 * not use them afterwards. A second unbind throws IllegalStateException.
 */
package com.dorveza.wangxs.qiantu.mainfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.views.MyViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MddFragment_ViewBinding<T extends MddFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MddFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, naming the
    // field in the message.
    target.tvMoreMdd = Utils.findRequiredViewAsType(source, R.id.tv_more_mdd, "field 'tvMoreMdd'", TextView.class);
    target.lvPlace = Utils.findRequiredViewAsType(source, R.id.lv_place, "field 'lvPlace'", RecyclerView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_recommend, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_recommend, "field 'mViewPager'", MyViewPager.class);
    target.rlMdd = Utils.findRequiredViewAsType(source, R.id.rl_mdd, "field 'rlMdd'", RelativeLayout.class);
    target.rf = Utils.findRequiredViewAsType(source, R.id.rf, "field 'rf'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so this check stops a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMoreMdd = null;
    target.lvPlace = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.rlMdd = null;
    target.rf = null;

    this.target = null;
  }
}
