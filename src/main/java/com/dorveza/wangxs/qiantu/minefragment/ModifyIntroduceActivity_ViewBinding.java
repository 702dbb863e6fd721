/*
 * Assigns ModifyIntroduceActivity's fields and click handler when binding, and clears them on
 * unbind. Both clickable views go to onViewClicked, which tells them apart by id. They are
 * remembered here so their listeners can be removed later.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

public class ModifyIntroduceActivity_ViewBinding<T extends ModifyIntroduceActivity> implements Unbinder {
  protected T target;

  private View tbTvRightView;

  private View tbLeftButtonView;

  /**
   * A missing or mistyped id fails at once with the quoted field description, so the layout must
   * contain all four ids.
   */
  @UiThread
  public ModifyIntroduceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tb_tv_right, "field 'tbTvRight' and method 'onViewClicked'");
    target.tbTvRight = Utils.castView(view, R.id.tb_tv_right, "field 'tbTvRight'", TextView.class);
    tbTvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etCreateFindEdit = Utils.findRequiredViewAsType(source, R.id.et_create_find_edit, "field 'etCreateFindEdit'", EditText.class);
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
    // Blocks a second unbind, because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tbTitleText = null;
    target.tbTvRight = null;
    target.etCreateFindEdit = null;

    // Clears the listeners before dropping the view references, so the views stop calling into the
    // activity.
    tbTvRightView.setOnClickListener(null);
    tbTvRightView = null;
    tbLeftButtonView.setOnClickListener(null);
    tbLeftButtonView = null;

    this.target = null;
  }
}
