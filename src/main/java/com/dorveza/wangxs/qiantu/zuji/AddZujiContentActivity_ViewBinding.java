/*
 * Connects the activity's views and click handlers. The constructor finds each required view in
 * source and assigns it to the matching field on target. Clicks on the back, confirm and delete
 * views go to onViewClicked through debouncing listeners. unbind clears those fields and
 * listeners, and calling it a second time throws IllegalStateException.
 */
package com.dorveza.wangxs.qiantu.zuji;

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

public class AddZujiContentActivity_ViewBinding<T extends AddZujiContentActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept so that unbind can detach their listeners.
   */
  private View tbLeftButtonView;

  private View btConfirmView;

  private View btDelView;

  @UiThread
  public AddZujiContentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. This description names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.tb_leftButton, "field 'tbLeftButton' and method 'onViewClicked'");
    target.tbLeftButton = Utils.castView(view, R.id.tb_leftButton, "field 'tbLeftButton'", ImageView.class);
    tbLeftButtonView = view;
    // The debouncing listener ignores a second click that arrives before the first is handled. A
    // quick double tap on confirm therefore sends one request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handling are found and cast in a single call.
    target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvLng = Utils.findRequiredViewAsType(source, R.id.tv_lng, "field 'tvLng'", TextView.class);
    target.tvLat = Utils.findRequiredViewAsType(source, R.id.tv_lat, "field 'tvLat'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_del, "field 'btDel' and method 'onViewClicked'");
    target.btDel = Utils.castView(view, R.id.bt_del, "field 'btDel'", Button.class);
    btDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tbLeftButton = null;
    target.tbTitleText = null;
    target.edContent = null;
    target.tvLocation = null;
    target.tvLng = null;
    target.tvLat = null;
    target.tvDate = null;
    target.btConfirm = null;
    target.ivCover = null;
    target.btDel = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // click callbacks.
    tbLeftButtonView.setOnClickListener(null);
    tbLeftButtonView = null;
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
    btDelView.setOnClickListener(null);
    btDelView = null;

    // Cleared last, so a second unbind reaches the null check above and throws.
    this.target = null;
  }
}
