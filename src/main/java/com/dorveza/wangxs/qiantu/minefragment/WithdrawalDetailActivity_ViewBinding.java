/*
 * Connects WithdrawalDetailActivity to its inflated views: the constructor looks up each required
 * view in source, stores it in the activity's fields and routes clicks on bt_back and
 * tb_leftButton into onViewClicked through debouncing listeners; unbind undoes this once.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

public class WithdrawalDetailActivity_ViewBinding<T extends WithdrawalDetailActivity> implements Unbinder {
  protected T target;

  private View view2131297176;

  private View view2131296339;

  @UiThread
  public WithdrawalDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // bt_back is both a field and a click target, so it is found once as a plain View, cast for
    // the field and then reused for the listener; tb_leftButton has no field and is kept only so
    // unbind can detach it.
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'btBack' and method 'onViewClicked'");
    target.btBack = Utils.castView(view, R.id.bt_back, "field 'btBack'", Button.class);
    view2131296339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // A second call throws, because the target reference is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tbTitleText = null;
    target.tvDate = null;
    target.btBack = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reach it.
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
    view2131297176.setOnClickListener(null);
    view2131297176 = null;

    this.target = null;
  }
}
