/*
 * Connects a MyFootPrintActivity to its layout. The constructor finds the title text, the
 * right-hand toolbar text and the map view in the source view and stores them in the target's
 * fields. It also attaches a debounced click listener to the left toolbar button that calls the
 * target's onViewClicked. unbind undoes all of this exactly once: it nulls the fields, detaches
 * the listener and drops the target.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.dorveza.wangxs.qiantu.R;

public class MyFootPrintActivity_ViewBinding<T extends MyFootPrintActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the left toolbar button.
   */
  private View view2131297176;

  @UiThread
  public MyFootPrintActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
    target.tbTvRight = Utils.findRequiredViewAsType(source, R.id.tb_tv_right, "field 'tbTvRight'", TextView.class);
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
    view2131297176 = Utils.findRequiredView(source, R.id.tb_leftButton, "method 'onViewClicked'");
    view2131297176.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of unbind, so this check makes any second unbind call
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tbTitleText = null;
    target.tbTvRight = null;
    target.mapview = null;

    view2131297176.setOnClickListener(null);
    view2131297176 = null;

    this.target = null;
  }
}
