/*
 * Binds CityPickerActivity's four view fields and routes clicks on tvLocation and on the toolbar's
 * left button to the same onViewClicked. The clicked view is passed along, so that method's switch
 * on the view id can tell the two apart. unbind clears the fields, detaches both listeners and can
 * run only once.
 */
package com.dorveza.wangxs.qiantu.mainfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

public class CityPickerActivity_ViewBinding<T extends CityPickerActivity> implements Unbinder {
  protected T target;

  private View tvLocationView;

  /**
   * The left button has no field on the activity; this reference is the only way unbind reaches it
   * to remove its listener.
   */
  private View tbLeftButtonView;

  @UiThread
  public CityPickerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
    View view;
    // Each required lookup throws at bind time if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    // The debouncing listener stops a burst of taps from running onViewClicked repeatedly, for
    // example storing the city and posting the event twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvMainland = Utils.findRequiredViewAsType(source, R.id.lv_mainland, "field 'lvMainland'", RecyclerView.class);
    target.lvGat = Utils.findRequiredViewAsType(source, R.id.lv_gat, "field 'lvGat'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tb_leftButton, "method 'onViewClicked'");
    tbLeftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Calling unbind again throws, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tbTitleText = null;
    target.tvLocation = null;
    target.lvMainland = null;
    target.lvGat = null;

    // Listeners are cleared through the kept references, since the target's fields are already
    // null by this point.
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    tbLeftButtonView.setOnClickListener(null);
    tbLeftButtonView = null;

    this.target = null;
  }
}
