/*
 * Binds the views of a map-based location screen onto fields of its activity, and sends clicks
 * from the toolbar's left button and right text to the activity's onViewClicked. The constructor
 * looks up each required view in the source hierarchy and casts it to the field's type. It also
 * keeps the two clickable views so unbind can detach their listeners. unbind releases everything
 * once; a second call throws.
 */
package com.dorveza.wangxs.qiantu.zuji;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.dorveza.wangxs.qiantu.R;

public class ModifyPointLocationActivity_ViewBinding<T extends ModifyPointLocationActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the left toolbar button so unbind can remove its click listener.
   */
  private View view2131297176;

  /**
   * Keeps the right toolbar text so unbind can remove its click listener.
   */
  private View view2131297178;

  @UiThread
  public ModifyPointLocationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is missing, and castView checks
    // the view's type. Assigning inside the call leaves the found view in view for the next two
    // lines.
    target.tbLeftButton = Utils.castView(view = Utils.findRequiredView(source, R.id.tb_leftButton, "field 'tbLeftButton' and method 'onViewClicked'"), R.id.tb_leftButton, "field 'tbLeftButton'", ImageView.class);
    view2131297176 = view;
    // Butterknife's debouncing listener ignores a click that follows closely on one it has just
    // handled. Both clickable views share this handler, and the activity tells them apart by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tbTitleText = Utils.castView(view = Utils.findRequiredView(source, R.id.tb_titleText, "field 'tbTitleText'"), R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
    target.tbTvRight = Utils.castView(view = Utils.findRequiredView(source, R.id.tb_tv_right, "field 'tbTvRight' and method 'onViewClicked'"), R.id.tb_tv_right, "field 'tbTvRight'", TextView.class);
    view2131297178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views are only stored on the target; none gets a listener here.
    target.mapview = Utils.castView(view = Utils.findRequiredView(source, R.id.mapview, "field 'mapview'"), R.id.mapview, "field 'mapview'", MapView.class);
    target.itemZujiDetailMap2TvLocation = Utils.castView(view = Utils.findRequiredView(source, R.id.item_zuji_detail_map_2_tv_location, "field 'itemZujiDetailMap2TvLocation'"), R.id.item_zuji_detail_map_2_tv_location, "field 'itemZujiDetailMap2TvLocation'", TextView.class);
    target.itemZujiDetailMap2TvLng = Utils.castView(view = Utils.findRequiredView(source, R.id.item_zuji_detail_map_2_tv_lng, "field 'itemZujiDetailMap2TvLng'"), R.id.item_zuji_detail_map_2_tv_lng, "field 'itemZujiDetailMap2TvLng'", TextView.class);
    target.itemZujiDetailMap2TvLat = Utils.castView(view = Utils.findRequiredView(source, R.id.item_zuji_detail_map_2_tv_lat, "field 'itemZujiDetailMap2TvLat'"), R.id.item_zuji_detail_map_2_tv_lat, "field 'itemZujiDetailMap2TvLat'", TextView.class);
    target.itemZujiDetailMap2TvDh = Utils.castView(view = Utils.findRequiredView(source, R.id.item_zuji_detail_map_2_tv_dh, "field 'itemZujiDetailMap2TvDh'"), R.id.item_zuji_detail_map_2_tv_dh, "field 'itemZujiDetailMap2TvDh'", TextView.class);
    target.rlInclude = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_include, "field 'rlInclude'"), R.id.rl_include, "field 'rlInclude'", RelativeLayout.class);
    target.llParent = Utils.castView(view = Utils.findRequiredView(source, R.id.llParent, "field 'llParent'"), R.id.llParent, "field 'llParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tbLeftButton = null;
    target.tbTitleText = null;
    target.tbTvRight = null;
    target.mapview = null;
    target.itemZujiDetailMap2TvLocation = null;
    target.itemZujiDetailMap2TvLng = null;
    target.itemZujiDetailMap2TvLat = null;
    target.itemZujiDetailMap2TvDh = null;
    target.rlInclude = null;
    target.llParent = null;

    // Removes each listener before dropping the reference, so the views no longer hold listeners
    // that capture the activity.
    view2131297176.setOnClickListener(null);
    view2131297176 = null;
    view2131297178.setOnClickListener(null);
    view2131297178 = null;

    this.target = null;
  }
}
