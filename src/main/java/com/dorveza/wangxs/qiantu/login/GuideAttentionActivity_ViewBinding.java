/*
 * Connects the skip and follow-all buttons of GuideAttentionActivity to its onViewClicked, and
 * removes that connection again on unbind. The constructor looks up each required view in the
 * source, keeps it in a field and attaches a debouncing click listener that passes the clicked
 * view to the target. unbind clears both listeners and references. It may run only once, because a
 * second call finds target null and throws.
 */
package com.dorveza.wangxs.qiantu.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

public class GuideAttentionActivity_ViewBinding<T extends GuideAttentionActivity> implements Unbinder {
  protected T target;

  private View view2131296366;

  private View view2131296363;

  @UiThread
  public GuideAttentionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string only names the binding; it appears in the error raised when the
    // layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.btn_jump, "method 'onViewClicked'");
    view2131296366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_attention_all, "method 'onViewClicked'");
    view2131296363 = view;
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

    view2131296366.setOnClickListener(null);
    view2131296366 = null;
    view2131296363.setOnClickListener(null);
    view2131296363 = null;

    this.target = null;
  }
}
