/*
 * Binds the title, the two gender labels and the two check icons of ModifyGenderActivity. Clicks
 * on both labels and on the toolbar left button go to its single onViewClicked, which tells them
 * apart by view id. Lookups throw IllegalStateException when an id is missing or a view is of
 * another type. unbind clears the five fields, detaches the three listeners kept in this class and
 * clears target; a second call throws.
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

public class ModifyGenderActivity_ViewBinding<T extends ModifyGenderActivity> implements Unbinder {
  protected T target;

  /**
   * The listener views are kept apart from the target's fields because unbind nulls those fields
   * before it removes the listeners.
   */
  private View tvManView;

  private View tvWomanView;

  private View tbLeftButtonView;

  @UiThread
  public ModifyGenderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_man, "field 'tvMan' and method 'onViewClicked'");
    target.tvMan = Utils.castView(view, R.id.tv_man, "field 'tvMan'", TextView.class);
    tvManView = view;
    // Debounced: a second tap that arrives before the first has been dispatched is dropped, so a
    // double tap on a row reaches onViewClicked once and sends one update request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_woman, "field 'tvWoman' and method 'onViewClicked'");
    target.tvWoman = Utils.castView(view, R.id.tv_woman, "field 'tvWoman'", TextView.class);
    tvWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The icons are bound as fields only, so tapping them does nothing through this binding.
    target.ivMan = Utils.findRequiredViewAsType(source, R.id.iv_man, "field 'ivMan'", ImageView.class);
    target.ivWoman = Utils.findRequiredViewAsType(source, R.id.iv_woman, "field 'ivWoman'", ImageView.class);
    // The target has no field for the left button, so this reference is the only handle for
    // detaching its listener.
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
    // Guards against a second unbind, after which the listener view fields would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tbTitleText = null;
    target.tvMan = null;
    target.tvWoman = null;
    target.ivMan = null;
    target.ivWoman = null;

    tvManView.setOnClickListener(null);
    tvManView = null;
    tvWomanView.setOnClickListener(null);
    tvWomanView = null;
    tbLeftButtonView.setOnClickListener(null);
    tbLeftButtonView = null;
    this.target = null;
  }
}
