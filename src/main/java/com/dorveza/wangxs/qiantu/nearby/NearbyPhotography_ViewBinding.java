/*
 * Binds a NearbyPhotography's map, bottom bar, back icon and pager fields to the views with the
 * matching resource ids, and routes back-icon taps to its onViewClicked. unbind reverses this by
 * nulling those fields and detaching the click listener. It may run only once: a second call finds
 * target null and throws IllegalStateException.
 */
package com.dorveza.wangxs.qiantu.nearby;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.dorveza.wangxs.qiantu.R;

public class NearbyPhotography_ViewBinding<T extends NearbyPhotography> implements Unbinder {
  protected T target;

  /**
   * Keeps the back icon view so that unbind can remove the listener set in the constructor.
   */
  private View view2131296681;

  @UiThread
  public NearbyPhotography_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    // The view is fetched untyped first because it is used twice: cast into the ivBack field, and
    // given the click listener below.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296681 = view;
    // Butter Knife's debouncing listener collapses rapid repeated taps, so a burst of taps does
    // not call onViewClicked several times in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.vpList = Utils.findRequiredViewAsType(source, R.id.vpList, "field 'vpList'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mapview = null;
    target.llBottom = null;
    target.ivBack = null;
    target.vpList = null;

    // The listener is detached before the reference is dropped, so a late tap cannot reach a
    // target whose fields are already null.
    view2131296681.setOnClickListener(null);
    view2131296681 = null;

    this.target = null;
  }
}
