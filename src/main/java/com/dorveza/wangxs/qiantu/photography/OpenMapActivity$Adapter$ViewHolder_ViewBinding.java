/*
 * Finds the image view and four text views of a ViewHolder row by resource id and stores them in
 * the holder's photo, location, longitude, latitude and edit fields. unbind nulls them and may run
 * only once; a second call finds target null and throws IllegalStateException.
 */
package com.dorveza.wangxs.qiantu.photography;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

public class OpenMapActivity$Adapter$ViewHolder_ViewBinding<T extends OpenMapActivity.Adapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OpenMapActivity$Adapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has the wrong type, naming
    // the field in the message.
    target.ivItemZujiDetailMap = Utils.findRequiredViewAsType(source, R.id.iv_item_zuji_detail_map, "field 'ivItemZujiDetailMap'", ImageView.class);
    target.tvItemZujiDetailMapLocation = Utils.findRequiredViewAsType(source, R.id.tv_item_zuji_detail_map_location, "field 'tvItemZujiDetailMapLocation'", TextView.class);
    target.tvItemZujiDetailMapLng = Utils.findRequiredViewAsType(source, R.id.tv_item_zuji_detail_map_lng, "field 'tvItemZujiDetailMapLng'", TextView.class);
    target.tvItemZujiDetailMapLat = Utils.findRequiredViewAsType(source, R.id.tv_item_zuji_detail_map_lat, "field 'tvItemZujiDetailMapLat'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivItemZujiDetailMap = null;
    target.tvItemZujiDetailMapLocation = null;
    target.tvItemZujiDetailMapLng = null;
    target.tvItemZujiDetailMapLat = null;
    target.tvEdit = null;

    // Clearing target marks the binding as released; the check at the top of unbind depends on it.
    this.target = null;
  }
}
