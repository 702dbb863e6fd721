/*
 * Connects ChooseLocationFromPictureActivity to its layout: the constructor looks up each view by
 * id, stores it in the activity's fields, and routes taps on the confirm button and the toolbar's
 * left button to onViewClicked(View). unbind() reverses this by nulling the fields, removing both
 * listeners and forgetting the activity, and it throws if called a second time.
 */
package com.dorveza.wangxs.qiantu.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

public class ChooseLocationFromPictureActivity_ViewBinding<T extends ChooseLocationFromPictureActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the activity's button field so that unbind() can still detach the listener
   * after that field is nulled.
   */
  private View btCreateFindModifyLocationConfirmView;

  private View tbLeftButtonView;

  @UiThread
  public ChooseLocationFromPictureActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // so a layout mismatch fails here rather than as a later null.
    target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
    target.ivCreateFindModifyLocation = Utils.findRequiredViewAsType(source, R.id.iv_create_find_modify_location, "field 'ivCreateFindModifyLocation'", ImageView.class);
    target.tvCreateFindModifyLocationLocation = Utils.findRequiredViewAsType(source, R.id.tv_create_find_modify_location_location, "field 'tvCreateFindModifyLocationLocation'", TextView.class);
    target.tvCreateFindModifyLocationLng = Utils.findRequiredViewAsType(source, R.id.tv_create_find_modify_location_lng, "field 'tvCreateFindModifyLocationLng'", TextView.class);
    target.tvCreateFindModifyLocationLag = Utils.findRequiredViewAsType(source, R.id.tv_create_find_modify_location_lag, "field 'tvCreateFindModifyLocationLag'", TextView.class);
    target.tvCreateFindModifyLocationDate = Utils.findRequiredViewAsType(source, R.id.tv_create_find_modify_location_date, "field 'tvCreateFindModifyLocationDate'", TextView.class);
    target.rlCreateFindModifyLocationExist = Utils.findRequiredViewAsType(source, R.id.rl_create_find_modify_location_exist, "field 'rlCreateFindModifyLocationExist'", RelativeLayout.class);
    target.tvCreateFindModifyLocationNoExist = Utils.findRequiredViewAsType(source, R.id.tv_create_find_modify_location_no_exist, "field 'tvCreateFindModifyLocationNoExist'", TextView.class);
    View view;
    // Found once as a plain View so the same instance fills the Button field and also gets the
    // listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.bt_create_find_modify_location_confirm, "field 'btCreateFindModifyLocationConfirm' and method 'onViewClicked'");
    target.btCreateFindModifyLocationConfirm = Utils.castView(view, R.id.bt_create_find_modify_location_confirm, "field 'btCreateFindModifyLocationConfirm'", Button.class);
    btCreateFindModifyLocationConfirmView = view;
    // The debouncing listener drops a second tap that arrives while the first is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The left button fills no field and only gets a listener; both buttons reach the same
    // onViewClicked with the tapped View as argument.
    view = Utils.findRequiredView(source, R.id.tb_leftButton, "method 'onViewClicked'");
    tbLeftButtonView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tbTitleText = null;
    target.ivCreateFindModifyLocation = null;
    target.tvCreateFindModifyLocationLocation = null;
    target.tvCreateFindModifyLocationLng = null;
    target.tvCreateFindModifyLocationLag = null;
    target.tvCreateFindModifyLocationDate = null;
    target.rlCreateFindModifyLocationExist = null;
    target.tvCreateFindModifyLocationNoExist = null;
    target.btCreateFindModifyLocationConfirm = null;

    // Clearing the listeners ends the anonymous classes' hold on the activity captured as target.
    btCreateFindModifyLocationConfirmView.setOnClickListener(null);
    btCreateFindModifyLocationConfirmView = null;
    tbLeftButtonView.setOnClickListener(null);
    tbLeftButtonView = null;

    this.target = null;
  }
}
