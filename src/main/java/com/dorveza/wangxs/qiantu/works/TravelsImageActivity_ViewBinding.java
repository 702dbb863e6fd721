// Generated code from Butter Knife. Do not modify!
package com.dorveza.wangxs.qiantu.works;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dorveza.wangxs.qiantu.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class TravelsImageActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind clears it; a cleared value means bindings are gone.
   */
  private TravelsImageActivity target;

  @UiThread
  public TravelsImageActivity_ViewBinding(TravelsImageActivity target) {
    // The lookup root is the window's decor view, so the content view has to be in place before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TravelsImageActivity_ViewBinding(TravelsImageActivity target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the id is missing or the view's type differs.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelsImageActivity target = this.target;
    // A repeated unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing both fields releases the activity's hold on its views.
    target.llParent = null;
    target.viewPager = null;
  }
}
