/*
 * Binds FindResultActivity's views and click handlers to a layout. The constructor finds each
 * required view in source, casts it to its field type and assigns it to the target's field.
 * Clickable views get a DebouncingOnClickListener that forwards to onViewClicked or onClick, and
 * they are also kept in fields here. unbind reverses all of this and can succeed only once.
 */
package com.dorveza.wangxs.qiantu.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

public class FindResultActivity_ViewBinding<T extends FindResultActivity> implements Unbinder {
  protected T target;

  /**
   * Views that carry click listeners, kept so that unbind can remove those listeners.
   */
  private View view2131296473;

  private View view2131296429;

  private View view2131297375;

  private View view2131297037;

  private View view2131296706;

  @UiThread
  public FindResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source. The description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.et_find, "field 'etFind' and method 'onViewClicked'");
    target.etFind = Utils.castView(view, R.id.et_find, "field 'etFind'", EditText.class);
    view2131296473 = view;
    // The debouncing listener drops a click that arrives right after another one, so a quick
    // double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lvLocal = Utils.findRequiredViewAsType(source, R.id.lv_local, "field 'lvLocal'", RecyclerView.class);
    target.lvHot = Utils.findRequiredViewAsType(source, R.id.lv_hot, "field 'lvHot'", RecyclerView.class);
    target.llSearchInfo = Utils.findRequiredViewAsType(source, R.id.ll_search_info, "field 'llSearchInfo'", LinearLayout.class);
    target.viewHis = Utils.findRequiredViewAsType(source, R.id.view_his, "field 'viewHis'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.delete_btn, "field 'deleteBtn' and method 'onViewClicked'");
    target.deleteBtn = Utils.castView(view, R.id.delete_btn, "field 'deleteBtn'", ImageView.class);
    view2131296429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'searchBtn'", ImageView.class);
    // tv_cancel has no field, only a click binding that calls onClick, which finishes the
    // activity.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view2131297375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlFind, "method 'onViewClicked'");
    view2131297037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_history, "method 'onViewClicked'");
    view2131296706 = view;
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
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etFind = null;
    target.lvLocal = null;
    target.lvHot = null;
    target.llSearchInfo = null;
    target.viewHis = null;
    target.deleteBtn = null;
    target.searchBtn = null;

    // Removing the listeners drops their references to target, so these views no longer hold the
    // activity.
    view2131296473.setOnClickListener(null);
    view2131296473 = null;
    view2131296429.setOnClickListener(null);
    view2131296429 = null;
    view2131297375.setOnClickListener(null);
    view2131297375 = null;
    view2131297037.setOnClickListener(null);
    view2131297037 = null;
    view2131296706.setOnClickListener(null);
    view2131296706 = null;

    this.target = null;
  }
}
