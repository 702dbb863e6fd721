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

public class PhotographyWorksListActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views; unbind nulls it, which is how a repeated unbind is
   * caught.
   */
  private PhotographyWorksListActivity target;

  @UiThread
  public PhotographyWorksListActivity_ViewBinding(PhotographyWorksListActivity target) {
    // Uses the window's decor view as the search root, so the activity must have set its content
    // view first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotographyWorksListActivity_ViewBinding(PhotographyWorksListActivity target,
      View source) {
    this.target = target;

    // Throws when the id is absent or the view is not a ViewPager; the quoted field name appears
    // in that message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotographyWorksListActivity target = this.target;
    // Calling unbind a second time fails here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping both fields lets the views be released with the activity.
    target.viewPager = null;
    target.llParent = null;
  }
}
