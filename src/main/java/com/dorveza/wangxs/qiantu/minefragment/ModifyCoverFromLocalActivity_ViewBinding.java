/*
 * Binds the four views of ModifyCoverFromLocalActivity and sends clicks on the back text and the
 * right toolbar text to its onViewClicked. The constructor finds each view by id and throws
 * IllegalStateException if one is missing or of the wrong type. unbind nulls the fields, detaches
 * the two listeners and clears target, and it throws if called again.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

public class ModifyCoverFromLocalActivity_ViewBinding<T extends ModifyCoverFromLocalActivity> implements Unbinder {
  protected T target;

  /**
   * Kept here so unbind can detach the listener after target.tvBack has been nulled.
   */
  private View tvBackView;

  private View tbTvRightView;

  @UiThread
  public ModifyCoverFromLocalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // tbLeftButton is bound only as a field, with no listener, which fits the activity hiding it.
    target.tbLeftButton = Utils.findRequiredViewAsType(source, R.id.tb_leftButton, "field 'tbLeftButton'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // Debounced: a second tap that arrives before the first has been dispatched is dropped, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_tv_right, "field 'tbTvRight' and method 'onViewClicked'");
    target.tbTvRight = Utils.castView(view, R.id.tb_tv_right, "field 'tbTvRight'", TextView.class);
    tbTvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tbLeftButton = null;
    target.tvBack = null;
    target.tbTvRight = null;
    target.ivCover = null;

    // Removing the listeners releases the anonymous classes that capture target.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tbTvRightView.setOnClickListener(null);
    tbTvRightView = null;
    this.target = null;
  }
}
