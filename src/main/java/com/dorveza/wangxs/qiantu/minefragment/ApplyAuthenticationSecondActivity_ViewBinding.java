/*
 * Wires the views of ApplyAuthenticationSecondActivity's layout into the activity's fields and
 * routes clicks to its onViewClicked. The constructor looks up each view by id in the given
 * source, failing if one is missing or of the wrong type, and keeps the clickable ones in private
 * fields. unbind later nulls the activity's fields, removes the click listeners and clears target,
 * so it can run only once per binding.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.views.RoundImageView;

public class ApplyAuthenticationSecondActivity_ViewBinding<T extends ApplyAuthenticationSecondActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views are held here apart from the target's fields so unbind can still reach them,
   * including the left toolbar button, which has no field on the activity.
   */
  private View ivCameraView;

  private View ivCloseView;

  private View btConfirmView;

  private View tbLeftButtonView;

  @UiThread
  public ApplyAuthenticationSecondActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
    target.etFirst = Utils.findRequiredViewAsType(source, R.id.et_first, "field 'etFirst'", EditText.class);
    target.ivIdCard = Utils.findRequiredViewAsType(source, R.id.iv_id_card, "field 'ivIdCard'", RoundImageView.class);
    // The description string only feeds the error raised when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.iv_camera, "field 'ivCamera' and method 'onViewClicked'");
    target.ivCamera = Utils.castView(view, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    ivCameraView = view;
    // Butter Knife's debouncing listener ignores repeat clicks until a reset it posts to the main
    // thread has run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSug = Utils.findRequiredViewAsType(source, R.id.tv_sug, "field 'tvSug'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSecond = Utils.findRequiredViewAsType(source, R.id.et_second, "field 'etSecond'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The left toolbar button is looked up only for its click; the activity keeps no field for it.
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
    // A second call throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tbTitleText = null;
    target.etFirst = null;
    target.ivIdCard = null;
    target.ivCamera = null;
    target.tvSug = null;
    target.ivClose = null;
    target.etSecond = null;
    target.btConfirm = null;

    // Listeners are removed so the views no longer hold the anonymous classes that capture target.
    ivCameraView.setOnClickListener(null);
    ivCameraView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
    tbLeftButtonView.setOnClickListener(null);
    tbLeftButtonView = null;

    this.target = null;
  }
}
