/*
 * Connects the activity's four view fields to their layout views when the activity calls
 * ButterKnife.bind. The back and search views also get click listeners that call
 * onTbLeftButtonClicked and onTvSearchClicked. Those two views are kept in fields so that unbind
 * can detach their listeners as well as null the view fields. After unbind, the listeners, which
 * capture the activity, are removed, and a second unbind call throws.
 */
package com.dorveza.wangxs.qiantu.mdd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.views.DrawCenterTextView;

public class RecommendMddActivity_ViewBinding<T extends RecommendMddActivity> implements Unbinder {
  protected T target;

  /**
   * The back-button view is kept only so that unbind can remove the listener set on it.
   */
  private View view2131296966;

  private View view2131297154;

  @UiThread
  public RecommendMddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup fails with a message naming both the field and the click method when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.tb_leftButton, "field 'tbLeftButton' and method 'onTbLeftButtonClicked'");
    target.tbLeftButton = Utils.castView(view, R.id.tb_leftButton, "field 'tbLeftButton'", Button.class);
    view2131296966 = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click's
    // re-enable has run. A quick double tap therefore calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTbLeftButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onTvSearchClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", DrawCenterTextView.class);
    view2131297154 = view;
    // The search view gets the same debounced handling, so a double tap opens onTvSearchClicked's
    // dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSearchClicked();
      }
    });
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tbLeftButton = null;
    target.tvSearch = null;
    target.tablayout = null;
    target.viewpager = null;

    // Both anonymous listeners capture target. Clearing them keeps the views from holding on to
    // the activity after unbind.
    view2131296966.setOnClickListener(null);
    view2131296966 = null;
    view2131297154.setOnClickListener(null);
    view2131297154 = null;

    this.target = null;
  }
}
