/*
 * Wires ModifyAddressActivity to its layout. It looks up the title text, right button, area text
 * and address row by id and stores them in the activity's fields. Clicks on the right button, the
 * address row and the back button go to onViewClicked through debouncing listeners. unbind clears
 * those fields, removes the three listeners and can run only once.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

public class ModifyAddressActivity_ViewBinding<T extends ModifyAddressActivity> implements Unbinder {
  /**
   * Becomes null after unbind; a second unbind sees this and throws.
   */
  protected T target;

  /**
   * Each clickable view is kept here so that unbind can take its listener off again.
   */
  private View view2131297178;

  private View view2131296878;

  private View view2131297176;

  @UiThread
  public ModifyAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tb_tv_right, "field 'tbTvRight' and method 'onViewClicked'");
    target.tbTvRight = Utils.castView(view, R.id.tb_tv_right, "field 'tbTvRight'", TextView.class);
    view2131297178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    view2131296878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button has no field in the activity, so only its listener is bound.
    view = Utils.findRequiredView(source, R.id.tb_leftButton, "method 'onViewClicked'");
    view2131297176 = view;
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
    // Checking first means nothing is cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tbTitleText = null;
    target.tbTvRight = null;
    target.tvArea = null;
    target.llAddress = null;

    view2131297178.setOnClickListener(null);
    view2131297178 = null;
    view2131296878.setOnClickListener(null);
    view2131296878 = null;
    view2131297176.setOnClickListener(null);
    view2131297176 = null;

    this.target = null;
  }
}
