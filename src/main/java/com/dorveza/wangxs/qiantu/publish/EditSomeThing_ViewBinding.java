/*
 * Binds an edit screen's views to a target. The constructor looks up the title text, the right
 * toolbar text and the edit field in the source view and stores them in the target's fields.
 * Clicks on the right text and on the left toolbar button both go to the target's onViewClicked
 * through debouncing listeners. unbind nulls those fields, removes both listeners and clears
 * target, so a second unbind throws IllegalStateException.
 */
package com.dorveza.wangxs.qiantu.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

public class EditSomeThing_ViewBinding<T extends EditSomeThing> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener. The left button has no target field, so
   * tbLeftButtonView is its sole reference here.
   */
  private View tbTvRightView;

  private View tbLeftButtonView;

  @UiThread
  public EditSomeThing_ViewBinding(final T target, View source) {
    this.target = target;

    target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tb_tv_right, "field 'tbTvRight' and method 'onViewClicked'");
    target.tbTvRight = Utils.castView(view, R.id.tb_tv_right, "field 'tbTvRight'", TextView.class);
    tbTvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCreateFindEdit = Utils.findRequiredViewAsType(source, R.id.et_create_find_edit, "field 'etCreateFindEdit'", EditText.class);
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tbTitleText = null;
    target.tbTvRight = null;
    target.etCreateFindEdit = null;

    tbTvRightView.setOnClickListener(null);
    tbTvRightView = null;
    tbLeftButtonView.setOnClickListener(null);
    tbLeftButtonView = null;

    this.target = null;
  }
}
