/*
 * Wires FootPrintDetailActivity's title text, map view and list into the activity's fields, and
 * sends taps on the toolbar's left button to onViewClicked() through a debounced listener. The
 * constructor looks up each view under the given root and fails if one is missing. unbind() undoes
 * this by nulling those fields and removing the click listener.
 */
package com.dorveza.wangxs.qiantu.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.dorveza.wangxs.qiantu.R;

public class FootPrintDetailActivity_ViewBinding<T extends FootPrintDetailActivity> implements Unbinder {
  protected T target;

  private View viewTbLeftButton;

  @UiThread
  public FootPrintDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tb_leftButton, "method 'onViewClicked'");
    viewTbLeftButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind(), so a second call fails here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tbTitleText = null;
    target.mapview = null;
    target.lvData = null;

    viewTbLeftButton.setOnClickListener(null);
    viewTbLeftButton = null;

    this.target = null;
  }
}
