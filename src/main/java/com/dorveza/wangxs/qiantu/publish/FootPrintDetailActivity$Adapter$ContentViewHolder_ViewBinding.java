/*
 * Fills a content view holder's four text fields and its RelativeLayout from the item view it is
 * given, and each lookup fails if its id is absent or its view has another type. unbind sets those
 * five fields back to null and then drops target. Calling it again finds target null and throws
 * IllegalStateException, so each binding can be released once.
 */
package com.dorveza.wangxs.qiantu.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

public class FootPrintDetailActivity$Adapter$ContentViewHolder_ViewBinding<T extends FootPrintDetailActivity.Adapter.ContentViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FootPrintDetailActivity$Adapter$ContentViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.itemZujiDetailMap2TvLocation = Utils.findRequiredViewAsType(source, R.id.item_zuji_detail_map_2_tv_location, "field 'itemZujiDetailMap2TvLocation'", TextView.class);
    target.itemZujiDetailMap2TvLng = Utils.findRequiredViewAsType(source, R.id.item_zuji_detail_map_2_tv_lng, "field 'itemZujiDetailMap2TvLng'", TextView.class);
    target.itemZujiDetailMap2TvLat = Utils.findRequiredViewAsType(source, R.id.item_zuji_detail_map_2_tv_lat, "field 'itemZujiDetailMap2TvLat'", TextView.class);
    target.itemZujiDetailMap2TvDh = Utils.findRequiredViewAsType(source, R.id.item_zuji_detail_map_2_tv_dh, "field 'itemZujiDetailMap2TvDh'", TextView.class);
    // rlInclude is the row the adapter later gives a click listener, so the content row layout
    // must contain it.
    target.rlInclude = Utils.findRequiredViewAsType(source, R.id.rl_include, "field 'rlInclude'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemZujiDetailMap2TvLocation = null;
    target.itemZujiDetailMap2TvLng = null;
    target.itemZujiDetailMap2TvLat = null;
    target.itemZujiDetailMap2TvDh = null;
    target.rlInclude = null;

    this.target = null;
  }
}
