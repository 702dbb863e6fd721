/*
 * Binds MyFocusUsersActivity's list, refresh layout, banner, banner container and title from a
 * root view, and sends debounced clicks on the left toolbar button to onViewClicked. The
 * constructor fills these fields before the activity uses them. unbind nulls each field and
 * detaches the button listener, and it can be called only once.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.views.BannerFocus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 我的关注
 */
public class MyFocusUsersActivity_ViewBinding<T extends MyFocusUsersActivity> implements Unbinder {
  protected T target;

  /**
   * Held so that unbind can remove this button's listener.
   */
  private View view2131297176;

  @UiThread
  public MyFocusUsersActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", RecyclerView.class);
    target.rf = Utils.findRequiredViewAsType(source, R.id.rf, "field 'rf'", SmartRefreshLayout.class);
    // Throws if the view with id banner is missing or is not a BannerFocus.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BannerFocus.class);
    target.llFocus = Utils.findRequiredViewAsType(source, R.id.llFocus, "field 'llFocus'", LinearLayout.class);
    target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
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
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvData = null;
    target.rf = null;
    target.mBanner = null;
    target.llFocus = null;
    target.tbTitleText = null;

    view2131297176.setOnClickListener(null);
    view2131297176 = null;

    // Nulling target last lets the check above catch any later unbind.
    this.target = null;
  }
}
