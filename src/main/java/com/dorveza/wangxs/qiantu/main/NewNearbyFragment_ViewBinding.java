/*
 * Fills NewNearbyFragment's view fields from an inflated layout and clears them again. The
 * constructor looks up each id under the source view and casts it to the field's type; a missing
 * view or wrong type makes findRequiredViewAsType throw. unbind nulls every field and then the
 * target.
 */
package com.dorveza.wangxs.qiantu.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewNearbyFragment_ViewBinding<T extends NewNearbyFragment> implements Unbinder {
  protected T target;

  @UiThread
  public NewNearbyFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.ivLocation, "field 'ivLocation'", ImageView.class);
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", RecyclerView.class);
    target.rf = Utils.findRequiredViewAsType(source, R.id.rf, "field 'rf'", SmartRefreshLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end, unbind can run only once; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.ivSearch = null;
    target.tvTitle = null;
    target.ivLocation = null;
    target.lvData = null;
    target.rf = null;
    target.titleView = null;

    // Dropping the reference lets the fragment be collected even if this binding object stays
    // alive.
    this.target = null;
  }
}
