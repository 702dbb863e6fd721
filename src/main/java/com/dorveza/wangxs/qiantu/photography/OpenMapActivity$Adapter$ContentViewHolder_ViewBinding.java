/*
 * Finds the four text views of a ContentViewHolder row by resource id and stores them in the
 * holder's location, longitude, latitude and navigation fields. unbind nulls those fields and may
 * be called once; a second call finds target null and throws IllegalStateException.
 */
package com.dorveza.wangxs.qiantu.photography;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

public class OpenMapActivity$Adapter$ContentViewHolder_ViewBinding<T extends OpenMapActivity.Adapter.ContentViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OpenMapActivity$Adapter$ContentViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is absent from source or the view is not a TextView; the quoted field name
    // is used in that error message.
    target.itemZujiDetailMap2TvLocation = Utils.findRequiredViewAsType(source, R.id.item_zuji_detail_map_2_tv_location, "field 'itemZujiDetailMap2TvLocation'", TextView.class);
    target.itemZujiDetailMap2TvLng = Utils.findRequiredViewAsType(source, R.id.item_zuji_detail_map_2_tv_lng, "field 'itemZujiDetailMap2TvLng'", TextView.class);
    target.itemZujiDetailMap2TvLat = Utils.findRequiredViewAsType(source, R.id.item_zuji_detail_map_2_tv_lat, "field 'itemZujiDetailMap2TvLat'", TextView.class);
    target.itemZujiDetailMap2TvDh = Utils.findRequiredViewAsType(source, R.id.item_zuji_detail_map_2_tv_dh, "field 'itemZujiDetailMap2TvDh'", TextView.class);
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

    // Clearing target is what the null check in unbind tests, so this is the point after which the
    // binding counts as released.
    this.target = null;
  }
}
