/*
 * Connects the image, the three text views, the container layout and the edit button of a photo
 * list item to the fields of its PhotoViewHolder, and releases them again. Binding happens once,
 * in the constructor, against the item view passed in. unbind clears every bound field and then
 * the holder reference, so a repeated call hits the null check and throws.
 */
package com.dorveza.wangxs.qiantu.zuji;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

public class ZujiDetailActivity$Adapter$PhotoViewHolder_ViewBinding<T extends ZujiDetailActivity.Adapter.PhotoViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ZujiDetailActivity$Adapter$PhotoViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup names its field in the message, so a layout missing one of these six ids fails
    // with a readable error when the holder is created.
    target.ivItemZujiDetailMap = Utils.findRequiredViewAsType(source, R.id.iv_item_zuji_detail_map, "field 'ivItemZujiDetailMap'", ImageView.class);
    target.tvItemZujiDetailMapLocation = Utils.findRequiredViewAsType(source, R.id.tv_item_zuji_detail_map_location, "field 'tvItemZujiDetailMapLocation'", TextView.class);
    target.tvItemZujiDetailMapLng = Utils.findRequiredViewAsType(source, R.id.tv_item_zuji_detail_map_lng, "field 'tvItemZujiDetailMapLng'", TextView.class);
    target.tvItemZujiDetailMapLat = Utils.findRequiredViewAsType(source, R.id.tv_item_zuji_detail_map_lat, "field 'tvItemZujiDetailMapLat'", TextView.class);
    target.rlZujiDetailItem = Utils.findRequiredViewAsType(source, R.id.rl_zuji_detail_item, "field 'rlZujiDetailItem'", RelativeLayout.class);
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

    // Clearing target last is what lets the null check above detect a second unbind.
    this.target = null;
  }
}
