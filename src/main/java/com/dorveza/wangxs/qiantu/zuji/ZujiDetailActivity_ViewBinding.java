/*
 * Connects a ZujiDetailActivity's view fields and click handling to views looked up in a source
 * view hierarchy, and later detaches them. The constructor finds each required view by id and
 * stores it in the target's fields. It routes clicks on three views to target.onViewClicked and
 * keeps those three views so unbind can reach them. unbind clears the target's fields, removes the
 * listeners, drops the held views and then the target, so it can succeed only once per binding.
 */
package com.dorveza.wangxs.qiantu.zuji;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.dorveza.wangxs.qiantu.R;

public class ZujiDetailActivity_ViewBinding<T extends ZujiDetailActivity> implements Unbinder {
  protected T target;

  /**
   * These three views keep the click listeners set in the constructor and are held only so unbind
   * can remove those listeners.
   */
  private View tbLeftButtonView;

  private View keyPositionView;

  private View filmingLocationView;

  @UiThread
  public ZujiDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that need this id, for the error raised
    // when the view is absent.
    view = Utils.findRequiredView(source, R.id.tb_leftButton, "field 'tbLeftButton' and method 'onViewClicked'");
    target.tbLeftButton = Utils.castView(view, R.id.tb_leftButton, "field 'tbLeftButton'", ImageView.class);
    tbLeftButtonView = view;
    // A debouncing listener ignores a click that arrives too soon after one it already handled, so
    // a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", RecyclerView.class);
    // This view and the next one are bound only for clicks; the target has no field for either.
    view = Utils.findRequiredView(source, R.id.iv_icon_a_key_position, "method 'onViewClicked'");
    keyPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_icon_filming_location, "method 'onViewClicked'");
    filmingLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of dereferencing
    // the view fields it nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tbLeftButton = null;
    target.tbTitleText = null;
    target.mapview = null;
    target.lvData = null;

    // Removing each listener stops the view from keeping the anonymous listener, and through it
    // the target, alive after unbinding.
    tbLeftButtonView.setOnClickListener(null);
    tbLeftButtonView = null;
    keyPositionView.setOnClickListener(null);
    keyPositionView = null;
    filmingLocationView.setOnClickListener(null);
    filmingLocationView = null;

    this.target = null;
  }
}
