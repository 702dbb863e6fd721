// Generated code from Butter Knife. Do not modify!
package com.dorveza.wangxs.qiantu.mdd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dorveza.wangxs.qiantu.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Puts the mdd_recyclerview view from the supplied root into MddGroupFragment.mddRecyclerview, and
 * releases it on unbind.
 */
public class MddGroupFragment_ViewBinding implements Unbinder {
  private MddGroupFragment target;

  @UiThread
  public MddGroupFragment_ViewBinding(MddGroupFragment target, View source) {
    this.target = target;

    // The lookup fails with an error mentioning 'mddRecyclerview' when the view is absent or is
    // another type.
    target.mddRecyclerview = Utils.findRequiredViewAsType(source, R.id.mdd_recyclerview, "field 'mddRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MddGroupFragment target = this.target;
    // target is set to null on the first call, so a repeated unbind raises IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mddRecyclerview = null;
  }
}
