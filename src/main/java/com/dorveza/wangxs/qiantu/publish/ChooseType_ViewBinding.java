/*
 * Connects ChooseType's annotated fields to views looked up by id in a source view, and sends
 * clicks on the left toolbar button to onViewClicked. The constructor finds each required view and
 * casts it to the field's type, and it keeps the button in view2131296966 so that unbind can later
 * remove its listener. unbind nulls the fields and the target, and throws IllegalStateException on
 * a second call.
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

public class ChooseType_ViewBinding<T extends ChooseType> implements Unbinder {
  protected T target;

  private View view2131296966;

  @UiThread
  public ChooseType_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tb_leftButton, "field 'tbLeftButton' and method 'onViewClicked'");
    target.tbLeftButton = Utils.castView(view, R.id.tb_leftButton, "field 'tbLeftButton'", Button.class);
    view2131296966 = view;
    // The debouncing listener drops rapid repeat clicks before calling doClick, so onViewClicked
    // does not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call fails here instead of writing
    // to a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tbLeftButton = null;
    target.tbTitleText = null;
    target.lvData = null;

    // Removing the listener stops the button from holding a reference to the target after
    // unbinding.
    view2131296966.setOnClickListener(null);
    view2131296966 = null;

    this.target = null;
  }
}
