/*
 * Wires PreviewActivity's ten view fields, including the lvData RecyclerView, to views in the
 * given source by id. Clicks on the toolbar back button, on tvBack and on the right toolbar text
 * all go to the activity's single onViewClicked, which must tell them apart by view id. Those
 * three views are kept in fields so unbind can detach their listeners. unbind then clears every
 * field and the target, and a second call throws.
 */
package com.dorveza.wangxs.qiantu.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

public class PreviewActivity_ViewBinding<T extends PreviewActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which checks it first to detect a repeated call.
   */
  protected T target;

  private View view2131296966;

  private View view2131297017;

  private View view2131296968;

  @UiThread
  public PreviewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tb_leftButton, "field 'tbLeftButton' and method 'onViewClicked'");
    target.tbLeftButton = Utils.castView(view, R.id.tb_leftButton, "field 'tbLeftButton'", Button.class);
    view2131296966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvBack shares the toolbar back button's handler; each view passes itself, so the handler
    // sees that view's own id.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131297017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in one step and get no listener, so unbind only has to
    // null their fields.
    target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tb_tv_right, "field 'tbTvRight' and method 'onViewClicked'");
    target.tbTvRight = Utils.castView(view, R.id.tb_tv_right, "field 'tbTvRight'", TextView.class);
    view2131296968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvBrowsNum = Utils.findRequiredViewAsType(source, R.id.tv_brows_num, "field 'tvBrowsNum'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    // lvData must be a RecyclerView in the layout; a view of another type with this id makes the
    // cast fail, with the field name in the message.
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tbLeftButton = null;
    target.tvBack = null;
    target.tbTitleText = null;
    target.tbTvRight = null;
    target.tvTitle = null;
    target.tvLocation = null;
    target.tvDate = null;
    target.tvBrowsNum = null;
    target.tvCommentNum = null;
    target.lvData = null;

    // Listeners are removed before the view references are dropped, because these fields are the
    // only path back to the clickable views.
    view2131296966.setOnClickListener(null);
    view2131296966 = null;
    view2131297017.setOnClickListener(null);
    view2131297017 = null;
    view2131296968.setOnClickListener(null);
    view2131296968 = null;

    this.target = null;
  }
}
