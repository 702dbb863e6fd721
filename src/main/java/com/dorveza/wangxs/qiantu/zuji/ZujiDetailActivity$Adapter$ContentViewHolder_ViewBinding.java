/*
 * Connects the four text views of a content list item to the fields of its ContentViewHolder, and
 * later releases them. The constructor looks up each view by id in the item view it is given and
 * stores it on the holder. unbind then nulls those fields and drops the holder, so it can run once
 * per binding.
 */
package com.dorveza.wangxs.qiantu.zuji;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

public class ZujiDetailActivity$Adapter$ContentViewHolder_ViewBinding<T extends ZujiDetailActivity.Adapter.ContentViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ZujiDetailActivity$Adapter$ContentViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is absent from the inflated layout, so the item
    // layout must contain all four ids.
    target.itemZujiDetailMap2TvLocation = Utils.findRequiredViewAsType(source, R.id.item_zuji_detail_map_2_tv_location, "field 'itemZujiDetailMap2TvLocation'", TextView.class);
    target.itemZujiDetailMap2TvLng = Utils.findRequiredViewAsType(source, R.id.item_zuji_detail_map_2_tv_lng, "field 'itemZujiDetailMap2TvLng'", TextView.class);
    target.itemZujiDetailMap2TvLat = Utils.findRequiredViewAsType(source, R.id.item_zuji_detail_map_2_tv_lat, "field 'itemZujiDetailMap2TvLat'", TextView.class);
    target.itemZujiDetailMap2TvDh = Utils.findRequiredViewAsType(source, R.id.item_zuji_detail_map_2_tv_dh, "field 'itemZujiDetailMap2TvDh'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemZujiDetailMap2TvLocation = null;
    target.itemZujiDetailMap2TvLng = null;
    target.itemZujiDetailMap2TvLat = null;
    target.itemZujiDetailMap2TvDh = null;

    this.target = null;
  }
}
