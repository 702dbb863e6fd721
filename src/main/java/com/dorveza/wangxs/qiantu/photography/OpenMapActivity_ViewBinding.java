// Generated code from Butter Knife. Do not modify!
package com.dorveza.wangxs.qiantu.photography;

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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Copies the OpenMapActivity layout's views into the activity's fields and sends taps on tv_back
 * to onViewClicked. unbind clears the fields and removes that listener.
 */
public class OpenMapActivity_ViewBinding implements Unbinder {
  private OpenMapActivity target;

  /**
   * Keeps the tv_back view after its field is cleared, so unbind can still detach the click
   * listener.
   */
  private View view2131165452;

  @UiThread
  public OpenMapActivity_ViewBinding(OpenMapActivity target) {
    // With no explicit root, views are searched in the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenMapActivity_ViewBinding(final OpenMapActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the error for a missing tv_back says
    // what depended on it.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131165452 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has re-enabled it
    // after the first, so a quick burst of taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
    target.tbTvRight = Utils.findRequiredViewAsType(source, R.id.tb_tv_right, "field 'tbTvRight'", TextView.class);
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
    target.ivIconFilmingLocation = Utils.findRequiredViewAsType(source, R.id.iv_icon_filming_location, "field 'ivIconFilmingLocation'", ImageView.class);
    target.ivIconAKeyPosition = Utils.findRequiredViewAsType(source, R.id.iv_icon_a_key_position, "field 'ivIconAKeyPosition'", ImageView.class);
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tbTitleText = null;
    target.tbTvRight = null;
    target.mapview = null;
    target.ivIconFilmingLocation = null;
    target.ivIconAKeyPosition = null;
    target.lvData = null;

    // Removing the listener before dropping the reference means the view no longer holds the
    // activity through the anonymous listener.
    view2131165452.setOnClickListener(null);
    view2131165452 = null;
  }
}
