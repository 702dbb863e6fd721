/*
 * Connects ActivityExplain's view fields to its layout and routes two toolbar clicks to its
 * handlers. The constructor looks up every view inside the source view, casts it to the field type
 * and stores it on the target. unbind clears those fields and click listeners, and can run only
 * once.
 */
package com.dorveza.wangxs.qiantu.caifeng;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

public class ActivityExplain_ViewBinding<T extends ActivityExplain> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here, apart from the target's fields, so that unbind can still
   * remove their listeners after clearing the fields.
   */
  private View tbLeftButtonView;

  private View tbTvRightView;

  @UiThread
  public ActivityExplain_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is absent, and the message
    // names the field and method so a layout mismatch is easy to trace.
    view = Utils.findRequiredView(source, R.id.tb_leftButton, "field 'tbLeftButton' and method 'onTbLeftButtonClicked'");
    target.tbLeftButton = Utils.castView(view, R.id.tb_leftButton, "field 'tbLeftButton'", ImageView.class);
    tbLeftButtonView = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap
    // calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTbLeftButtonClicked();
      }
    });
    target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tb_tv_right, "field 'tbTvRight' and method 'onTbTvRightClicked'");
    target.tbTvRight = Utils.castView(view, R.id.tb_tv_right, "field 'tbTvRight'", TextView.class);
    tbTvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTbTvRightClicked();
      }
    });
    target.tbDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tbDelete'", TextView.class);
    target.viewDelete = Utils.findRequiredViewAsType(source, R.id.view_delete, "field 'viewDelete'", FrameLayout.class);
    target.etExplain = Utils.findRequiredViewAsType(source, R.id.et_explain, "field 'etExplain'", EditText.class);
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after the first has cleared the target, fails here rather than
    // touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tbLeftButton = null;
    target.tbTitleText = null;
    target.tbTvRight = null;
    target.tbDelete = null;
    target.viewDelete = null;
    target.etExplain = null;
    target.lvData = null;

    // Removing the listeners drops the anonymous classes that still hold the target, so the
    // activity is no longer reachable through its views.
    tbLeftButtonView.setOnClickListener(null);
    tbLeftButtonView = null;
    tbTvRightView.setOnClickListener(null);
    tbTvRightView = null;

    this.target = null;
  }
}
