package com.dorveza.wangxs.qiantu.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.dorveza.wangxs.qiantu.R;

/**
 * Binds the fragment's views and routes the four click targets to onViewClicked.
 */
public class NearbyFragment_ViewBinding<T extends NearbyFragment> implements Unbinder {
  protected T target;

  private View tvLocationView;

  private View ivBackView;

  private View ivMsgView;

  private View iconSwitchingMapChangeView;

  @UiThread
  public NearbyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the text names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    // The debouncing listener drops a click that comes right after another, so taps in quick
    // succession run onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.mapview = Utils.findRequiredViewAsType(source, R.id.fragment_main_nearby_mapview, "field 'mapview'", TextureMapView.class);
    target.ivRead = Utils.findRequiredViewAsType(source, R.id.ivRead, "field 'ivRead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_msg and icon_switching_map_change have a click handler but no field, so only their views
    // are kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_msg, "method 'onViewClicked'");
    ivMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_switching_map_change, "method 'onViewClicked'");
    iconSwitchingMapChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields lets the fragment drop its views, and fragment code must expect null
    // in them afterwards.
    target.tvLocation = null;
    target.etSearch = null;
    target.mapview = null;
    target.ivRead = null;
    target.ivBack = null;

    // Listeners are removed so the views no longer hold the fragment through their click handlers.
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivMsgView.setOnClickListener(null);
    ivMsgView = null;
    iconSwitchingMapChangeView.setOnClickListener(null);
    iconSwitchingMapChangeView = null;

    this.target = null;
  }
}
