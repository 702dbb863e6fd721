/*
 * Connects ModifyImageActivity's @BindView fields and its shared click handler to the inflated
 * layout when ButterKnife.bind runs, and undoes this in unbind. The three clickable views are kept
 * in private fields so unbind can detach their listeners. tb_leftButton has no field on the
 * activity and is held only here.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

public class ModifyImageActivity_ViewBinding<T extends ModifyImageActivity> implements Unbinder {
  protected T target;

  private View tbTvRightView;

  private View btModifyView;

  private View tbLeftButtonView;

  /**
   * Each findRequired call fails with the quoted description if the id is missing from the layout
   * or has the wrong type. A layout change that drops one of these ids therefore breaks binding
   * when the screen is created.
   */
  @UiThread
  public ModifyImageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tb_tv_right, "field 'tbTvRight' and method 'onViewClicked'");
    target.tbTvRight = Utils.castView(view, R.id.tb_tv_right, "field 'tbTvRight'", TextView.class);
    tbTvRightView = view;
    // The debouncing listener drops rapid repeat taps. All three views share onViewClicked, which
    // tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_modify, "field 'btModify' and method 'onViewClicked'");
    target.btModify = Utils.castView(view, R.id.bt_modify, "field 'btModify'", Button.class);
    btModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_leftButton, "method 'onViewClicked'");
    tbLeftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tbTitleText = null;
    target.tbTvRight = null;
    target.ivImage = null;
    target.btModify = null;

    // The listeners hold target, so they are removed before the view references are dropped.
    tbTvRightView.setOnClickListener(null);
    tbTvRightView = null;
    btModifyView.setOnClickListener(null);
    btModifyView = null;
    tbLeftButtonView.setOnClickListener(null);
    tbLeftButtonView = null;

    this.target = null;
  }
}
