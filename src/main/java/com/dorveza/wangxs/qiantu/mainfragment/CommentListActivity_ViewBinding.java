/*
 * Binds CommentListActivity's layout views to its fields and routes three clicks to one handler.
 * The constructor resolves rvList, easyLayout, tvCommNum and tvCommentContent from the source
 * view. It then attaches listeners to tvCommentContent, ivClose and tvSend that each call
 * onViewClicked with the clicked view. Those three views are held in the fields view2131297251,
 * view2131296627 and view2131297321, so unbind can remove the listeners, null the target's fields
 * and release the target, and a second unbind is refused.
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

public class CommentListActivity_ViewBinding<T extends CommentListActivity> implements Unbinder {
  protected T target;

  private View view2131297251;

  private View view2131296627;

  private View view2131297321;

  @UiThread
  public CommentListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the view is absent or of another type, and the string names
    // the field in that error.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.easyLayout = Utils.findRequiredViewAsType(source, R.id.easyLayout, "field 'easyLayout'", EasyRefreshLayout.class);
    target.tvCommNum = Utils.findRequiredViewAsType(source, R.id.tvCommNum, "field 'tvCommNum'", TextView.class);
    // tvCommentContent is both a field and a click source, so it is found once as a View and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tvCommentContent, "field 'tvCommentContent' and method 'onViewClicked'");
    target.tvCommentContent = Utils.castView(view, R.id.tvCommentContent, "field 'tvCommentContent'", TextView.class);
    view2131297251 = view;
    // Debouncing ignores clicks in quick succession, so one rapid double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onViewClicked'");
    view2131296627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSend, "method 'onViewClicked'");
    view2131297321 = view;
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
    // target is nulled at the end of the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvList = null;
    target.easyLayout = null;
    target.tvCommNum = null;
    target.tvCommentContent = null;

    // Clearing the listeners first keeps the views from calling back into the released activity.
    view2131297251.setOnClickListener(null);
    view2131297251 = null;
    view2131296627.setOnClickListener(null);
    view2131296627 = null;
    view2131297321.setOnClickListener(null);
    view2131297321 = null;

    this.target = null;
  }
}
