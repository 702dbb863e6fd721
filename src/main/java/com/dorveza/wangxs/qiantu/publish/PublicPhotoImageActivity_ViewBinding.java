// Generated code from Butter Knife. Do not modify!
package com.dorveza.wangxs.qiantu.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dorveza.wangxs.qiantu.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Finds the viewPager view for a PublicPhotoImageActivity and assigns it to the activity's field.
 * unbind clears that field again.
 */
public class PublicPhotoImageActivity_ViewBinding implements Unbinder {
  private PublicPhotoImageActivity target;

  @UiThread
  public PublicPhotoImageActivity_ViewBinding(PublicPhotoImageActivity target) {
    // Searches from the window's decor view, so the activity must have set its content before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicPhotoImageActivity_ViewBinding(PublicPhotoImageActivity target, View source) {
    this.target = target;

    // Throws with a message naming 'viewPager' if the id is missing or the view is not a
    // ViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicPhotoImageActivity target = this.target;
    // target is nulled on the first unbind, so calling it twice throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
