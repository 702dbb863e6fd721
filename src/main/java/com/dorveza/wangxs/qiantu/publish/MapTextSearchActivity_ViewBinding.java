/*
 * Binds MapTextSearchActivity's search field, result list and delete button into its fields. Taps
 * on the delete button, the rlFind row and the tvSearch label all go to the single
 * onViewClicked(View), which tells them apart by view id. unbind() clears the three fields and
 * removes the three listeners.
 */
package com.dorveza.wangxs.qiantu.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

public class MapTextSearchActivity_ViewBinding<T extends MapTextSearchActivity> implements Unbinder {
  protected T target;

  private View viewDeleteBtn;

  private View viewRlFind;

  private View viewTvSearch;

  @UiThread
  public MapTextSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etFind = Utils.findRequiredViewAsType(source, R.id.et_find, "field 'etFind'", EditText.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    // Looked up once as a plain View so the same lookup can serve the click listener and be cast
    // to ImageView for the field.
    view = Utils.findRequiredView(source, R.id.delete_btn, "field 'deleteBtn' and method 'onViewClicked'");
    target.deleteBtn = Utils.castView(view, R.id.delete_btn, "field 'deleteBtn'", ImageView.class);
    viewDeleteBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlFind, "method 'onViewClicked'");
    viewRlFind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearch, "method 'onViewClicked'");
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Bindings are single-use: after the first unbind() the target is null and any further call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etFind = null;
    target.rvList = null;
    target.deleteBtn = null;

    viewDeleteBtn.setOnClickListener(null);
    viewDeleteBtn = null;
    viewRlFind.setOnClickListener(null);
    viewRlFind = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;

    this.target = null;
  }
}
