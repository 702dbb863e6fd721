/*
 * Connects CreateFindActivity to its layout: the constructor looks up each required view in the
 * root, stores it in the activity's fields, and gives the back button, publish text and add icon
 * listeners that call onViewClicked. Those three views are kept here so unbind can detach their
 * listeners; unbind then clears the activity's fields and its own references.
 */
package com.dorveza.wangxs.qiantu.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

public class CreateFindActivity_ViewBinding<T extends CreateFindActivity> implements Unbinder {
  protected T target;

  /**
   * The three views that received click listeners, held only so unbind can remove them.
   */
  private View view2131296966;

  private View view2131296968;

  private View view2131296605;

  @UiThread
  public CreateFindActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tb_leftButton, "field 'tbLeftButton' and method 'onViewClicked'");
    target.tbLeftButton = Utils.castView(view, R.id.tb_leftButton, "field 'tbLeftButton'", Button.class);
    view2131296966 = view;
    // DebouncingOnClickListener drops clicks arriving right after a previous one, so a fast double
    // tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.etCreateFindTitle = Utils.findRequiredViewAsType(source, R.id.et_create_find_title, "field 'etCreateFindTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_create_find_default_add, "field 'ivCreateFindDefaultAdd' and method 'onViewClicked'");
    target.ivCreateFindDefaultAdd = Utils.castView(view, R.id.iv_create_find_default_add, "field 'ivCreateFindDefaultAdd'", ImageView.class);
    view2131296605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlData = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'rlData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so this binding may be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tbLeftButton = null;
    target.tbTitleText = null;
    target.tbTvRight = null;
    target.etCreateFindTitle = null;
    target.ivCreateFindDefaultAdd = null;
    target.rlData = null;

    view2131296966.setOnClickListener(null);
    view2131296966 = null;
    view2131296968.setOnClickListener(null);
    view2131296968 = null;
    view2131296605.setOnClickListener(null);
    view2131296605 = null;

    this.target = null;
  }
}
