/*
 * Connects a GameActivity to its layout. The constructor finds three required views by id and
 * stores them in the activity's fields. It also wires tb_leftButton through a debouncing click
 * listener to onViewClicked. unbind reverses all of this, and it must be called only once.
 */
package com.dorveza.wangxs.qiantu.mainfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.utils.refresh.EasyRefreshLayout;

public class GameActivity_ViewBinding<T extends GameActivity> implements Unbinder {
  protected T target;

  /**
   * The left button is kept so that unbind can detach its click listener.
   */
  private View view2131297176;

  @UiThread
  public GameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.easyLayout = Utils.findRequiredViewAsType(source, R.id.easyLayout, "field 'easyLayout'", EasyRefreshLayout.class);
    target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
    // findRequiredView throws if tb_leftButton is missing from the inflated layout.
    view = Utils.findRequiredView(source, R.id.tb_leftButton, "method 'onViewClicked'");
    view2131297176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvList = null;
    target.easyLayout = null;
    target.tbTitleText = null;

    view2131297176.setOnClickListener(null);
    view2131297176 = null;

    this.target = null;
  }
}
