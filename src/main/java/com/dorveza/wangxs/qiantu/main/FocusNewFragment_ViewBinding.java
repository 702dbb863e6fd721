/*
 * Wires the views of a FocusNewFragment layout into the fragment's fields and routes clicks on the
 * ivType image and the tvFinish text to one shared onViewClicked(View) handler. The constructor
 * does every lookup at once and throws if any required id is missing from the source view. unbind
 * undoes that work and may run only once per binding.
 */
package com.dorveza.wangxs.qiantu.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.views.page.ViewPageHost;

public class FocusNewFragment_ViewBinding<T extends FocusNewFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the ivType view so unbind can still detach its listener after the fragment field has
   * been nulled.
   */
  private View view2131296671;

  private View view2131297271;

  @UiThread
  public FocusNewFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.viewTop = Utils.findRequiredView(source, R.id.viewTop, "field 'viewTop'");
    target.vpHost = Utils.findRequiredViewAsType(source, R.id.vpHost, "field 'vpHost'", ViewPageHost.class);
    view = Utils.findRequiredView(source, R.id.ivType, "field 'ivType' and method 'onViewClicked'");
    target.ivType = Utils.castView(view, R.id.ivType, "field 'ivType'", ImageView.class);
    view2131296671 = view;
    // Debounced, so a rapid second tap does not fire the handler twice. The clicked view is passed
    // on so onViewClicked can tell ivType from tvFinish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFinish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tvFinish, "field 'tvFinish'", TextView.class);
    view2131297271 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.viewTop = null;
    target.vpHost = null;
    target.ivType = null;
    target.tvFinish = null;

    view2131296671.setOnClickListener(null);
    view2131296671 = null;
    view2131297271.setOnClickListener(null);
    view2131297271 = null;

    this.target = null;
  }
}
