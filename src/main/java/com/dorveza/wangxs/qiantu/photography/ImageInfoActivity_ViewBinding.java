/*
 * Looks up the views of an ImageInfoActivity layout under a given root view, stores them in the
 * activity's fields, and sends clicks on four of them to the activity's onViewClicked. The
 * constructor does every lookup at once, so each listed id must exist in the layout with the
 * expected type or construction fails. The four clickable views are also kept here so unbind can
 * detach their listeners. unbind then nulls every activity field and the target, after which a
 * second unbind throws.
 */
package com.dorveza.wangxs.qiantu.photography;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

public class ImageInfoActivity_ViewBinding<T extends ImageInfoActivity> implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Holds the close view so unbind can remove its listener. The three view fields below do the
   * same for the pay, unlock and open-map views.
   */
  private View view2131296306;

  private View view2131297130;

  private View view2131297189;

  private View view2131296310;

  @UiThread
  public ImageInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source. The description text is used in
    // that error, so it names both the field and the click method tied to this view.
    view = Utils.findRequiredView(source, R.id.activity_image_parameter_iv_close, "field 'activityImageParameterIvClose' and method 'onViewClicked'");
    target.activityImageParameterIvClose = Utils.castView(view, R.id.activity_image_parameter_iv_close, "field 'activityImageParameterIvClose'", ImageView.class);
    view2131296306 = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a fast double
    // tap reaches onViewClicked once. All four handlers pass the clicked view, so the activity
    // must tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only display data need no listener, so they are found and cast in one step and
    // not kept in this class.
    target.activityImageParameterTvTitle = Utils.findRequiredViewAsType(source, R.id.activity_image_parameter_tv_title, "field 'activityImageParameterTvTitle'", TextView.class);
    target.activityImageParameterTvType = Utils.findRequiredViewAsType(source, R.id.activity_image_parameter_tv_type, "field 'activityImageParameterTvType'", TextView.class);
    target.activityImageParameterTvLocation = Utils.findRequiredViewAsType(source, R.id.activity_image_parameter_tv_location, "field 'activityImageParameterTvLocation'", TextView.class);
    target.activityImageParameterTvLnglat = Utils.findRequiredViewAsType(source, R.id.activity_image_parameter_tv_lnglat, "field 'activityImageParameterTvLnglat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_image_parameter_tv_openmap, "field 'activityImageParameterTvOpenmap' and method 'onViewClicked'");
    target.activityImageParameterTvOpenmap = Utils.castView(view, R.id.activity_image_parameter_tv_openmap, "field 'activityImageParameterTvOpenmap'", TextView.class);
    view2131296310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlUnlock = Utils.findRequiredViewAsType(source, R.id.rl_unlock, "field 'rlUnlock'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view2131297130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNoLocation = Utils.findRequiredViewAsType(source, R.id.tv_no_location, "field 'tvNoLocation'", TextView.class);
    target.rlMid = Utils.findRequiredViewAsType(source, R.id.rl_mid, "field 'rlMid'", RelativeLayout.class);
    target.lvType = Utils.findRequiredViewAsType(source, R.id.lv_type, "field 'lvType'", RecyclerView.class);
    target.itemActivityImageParameterCamera = Utils.findRequiredViewAsType(source, R.id.item_activity_image_parameter_camera, "field 'itemActivityImageParameterCamera'", TextView.class);
    target.tvAperture = Utils.findRequiredViewAsType(source, R.id.tv_aperture, "field 'tvAperture'", TextView.class);
    target.tvShutter = Utils.findRequiredViewAsType(source, R.id.tv_shutter, "field 'tvShutter'", TextView.class);
    target.tvDepth = Utils.findRequiredViewAsType(source, R.id.tv_depth, "field 'tvDepth'", TextView.class);
    target.tvFlash = Utils.findRequiredViewAsType(source, R.id.tv_flash, "field 'tvFlash'", TextView.class);
    target.tvIso = Utils.findRequiredViewAsType(source, R.id.tv_iso, "field 'tvIso'", TextView.class);
    target.tvWb = Utils.findRequiredViewAsType(source, R.id.tv_wb, "field 'tvWb'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.tvNoInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_info, "field 'tvNoInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_unlock, "field 'tvUnlock' and method 'onViewClicked'");
    target.tvUnlock = Utils.castView(view, R.id.tv_unlock, "field 'tvUnlock'", TextView.class);
    view2131297189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLock = Utils.findRequiredViewAsType(source, R.id.ll_lock, "field 'llLock'", LinearLayout.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the fields below would already be cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, activity code that still touches these fields sees null, so any late callback in
    // the activity must check for it.
    target.activityImageParameterIvClose = null;
    target.activityImageParameterTvTitle = null;
    target.activityImageParameterTvType = null;
    target.activityImageParameterTvLocation = null;
    target.activityImageParameterTvLnglat = null;
    target.activityImageParameterTvOpenmap = null;
    target.rlUnlock = null;
    target.tvPay = null;
    target.tvNoLocation = null;
    target.rlMid = null;
    target.lvType = null;
    target.itemActivityImageParameterCamera = null;
    target.tvAperture = null;
    target.tvShutter = null;
    target.tvDepth = null;
    target.tvFlash = null;
    target.tvIso = null;
    target.tvWb = null;
    target.llInfo = null;
    target.tvNoInfo = null;
    target.tvUnlock = null;
    target.llLock = null;
    target.topView = null;

    // Listeners are removed before the references are dropped because each anonymous listener
    // captures target. Without this, the views would keep the activity reachable.
    view2131296306.setOnClickListener(null);
    view2131296306 = null;
    view2131296310.setOnClickListener(null);
    view2131296310 = null;
    view2131297130.setOnClickListener(null);
    view2131297130 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;

    this.target = null;
  }
}
