/*
 * Connects SetGatherActivity to its layout. The constructor finds each required view by id, casts
 * it into the activity's annotated fields, and attaches debounced click listeners that call
 * onTbLeftButtonClicked, onViewClicked and onTvChooseTimeClicked. The clicked views are also kept
 * in this object's own fields so unbind can detach their listeners. unbind nulls the activity's
 * fields and listeners, and it can succeed only once.
 */
package com.dorveza.wangxs.qiantu.caifeng;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.dorveza.wangxs.qiantu.R;

public class SetGatherActivity_ViewBinding<T extends SetGatherActivity> implements Unbinder {
  protected T target;

  /**
   * These views hold click listeners and are kept only so unbind can remove them. llTime has no
   * field in the activity, so its stored field is the only reference to it here.
   */
  private View view2131297176;

  private View view2131296342;

  private View view2131296868;

  @UiThread
  public SetGatherActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tb_leftButton, "field 'tbLeftButton' and method 'onTbLeftButtonClicked'");
    target.tbLeftButton = Utils.castView(view, R.id.tb_leftButton, "field 'tbLeftButton'", ImageView.class);
    view2131297176 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one is handled, so
    // a double tap cannot finish the screen or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTbLeftButtonClicked();
      }
    });
    target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
    target.tvChooseTime = Utils.findRequiredViewAsType(source, R.id.tv_choose_time, "field 'tvChooseTime'", TextView.class);
    target.etPlace = Utils.findRequiredViewAsType(source, R.id.et_place, "field 'etPlace'", EditText.class);
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    view2131296342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llTime, "method 'onTvChooseTimeClicked'");
    view2131296868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvChooseTimeClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tbLeftButton = null;
    target.tbTitleText = null;
    target.tvChooseTime = null;
    target.etPlace = null;
    target.mapview = null;
    target.btConfirm = null;
    target.llParent = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    view2131297176.setOnClickListener(null);
    view2131297176 = null;
    view2131296342.setOnClickListener(null);
    view2131296342 = null;
    view2131296868.setOnClickListener(null);
    view2131296868 = null;

    this.target = null;
  }
}
