/*
 * Assigns a photo view holder's thumbnail image, three text fields, row layout and edit label from
 * the given item view. Each lookup fails when its id is missing or its view has another type.
 * unbind nulls all six fields before clearing target, and a repeated call throws
 * IllegalStateException because target is then null.
 */
package com.dorveza.wangxs.qiantu.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

public class FootPrintDetailActivity$Adapter$PhotoViewHolder_ViewBinding<T extends FootPrintDetailActivity.Adapter.PhotoViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FootPrintDetailActivity$Adapter$PhotoViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivItemZujiDetailMap = Utils.findRequiredViewAsType(source, R.id.iv_item_zuji_detail_map, "field 'ivItemZujiDetailMap'", ImageView.class);
    target.tvItemZujiDetailMapLocation = Utils.findRequiredViewAsType(source, R.id.tv_item_zuji_detail_map_location, "field 'tvItemZujiDetailMapLocation'", TextView.class);
    target.tvItemZujiDetailMapLng = Utils.findRequiredViewAsType(source, R.id.tv_item_zuji_detail_map_lng, "field 'tvItemZujiDetailMapLng'", TextView.class);
    target.tvItemZujiDetailMapLat = Utils.findRequiredViewAsType(source, R.id.tv_item_zuji_detail_map_lat, "field 'tvItemZujiDetailMapLat'", TextView.class);
    target.rlZujiDetailItem = Utils.findRequiredViewAsType(source, R.id.rl_zuji_detail_item, "field 'rlZujiDetailItem'", RelativeLayout.class);
    // tvEdit is bound so the holder's constructor can set its label right after binding; the
    // adapter shown never touches it afterwards.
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
    target.rlZujiDetailItem = null;
    target.tvEdit = null;

    // Clearing target last is what marks this binding as released for the null check above.
    this.target = null;
  }
}
