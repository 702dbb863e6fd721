/*
 * Wires TravelsDetailsActivity to its layout: the constructor looks up each view by id in source,
 * casts and stores thirteen of them in the activity's fields, and gives eight clickable ids a
 * DebouncingOnClickListener that forwards to onViewClicked. unbind undoes all of this and may run
 * only once. The source view must contain every id, because each lookup is required.
 */
package com.dorveza.wangxs.qiantu.works;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TravelsDetailsActivity_ViewBinding<T extends TravelsDetailsActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind; a null value marks the bindings as cleared.
   */
  protected T target;

  /**
   * Click-bound views are kept here so unbind can detach their listeners; ivLeft, ivRight and
   * llPraise have no field in the activity and are reachable only through these.
   */
  private View ivHeadView;

  private View tvFocusView;

  private View tvCommentView;

  private View tvCollectView;

  private View tvShareView;

  private View ivLeftView;

  private View ivRightView;

  private View llPraiseView;

  @UiThread
  public TravelsDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing or the view has another type; the description
    // string names the field or method in that error.
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rlBg, "field 'rlBg'", RelativeLayout.class);
    // Looked up once as a plain View so the same instance is both cast into the field and given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.ivHead, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.ivHead, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    // The debouncing listener drops rapid repeat taps, and every clickable id goes to the same
    // onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvFocus, "field 'tvFocus' and method 'onViewClicked'");
    target.tvFocus = Utils.castView(view, R.id.tvFocus, "field 'tvFocus'", TextView.class);
    tvFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvComment, "field 'tvComment' and method 'onViewClicked'");
    target.tvComment = Utils.castView(view, R.id.tvComment, "field 'tvComment'", TextView.class);
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCollect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = Utils.castView(view, R.id.tvCollect, "field 'tvCollect'", TextView.class);
    tvCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tvPraise, "field 'tvPraise'", TextView.class);
    target.ivPraise = Utils.findRequiredViewAsType(source, R.id.ivPraise, "field 'ivPraise'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvShare, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tvShare, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.rf = Utils.findRequiredViewAsType(source, R.id.rf, "field 'rf'", SmartRefreshLayout.class);
    // ivLeft only needs a click handler, so no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRight, "method 'onViewClicked'");
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPraise, "method 'onViewClicked'");
    llPraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's fields lets the views be released with the activity; any later
    // access to them gets null.
    target.rlBg = null;
    target.ivHead = null;
    target.tvUserName = null;
    target.tvDate = null;
    target.tvFocus = null;
    target.tvComment = null;
    target.tvCollect = null;
    target.tvPraise = null;
    target.ivPraise = null;
    target.tvShare = null;
    target.llBottom = null;
    target.rvList = null;
    target.rf = null;

    // Listeners are removed before the references are dropped, so no tap reaches onViewClicked
    // after unbind.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    tvFocusView.setOnClickListener(null);
    tvFocusView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    tvCollectView.setOnClickListener(null);
    tvCollectView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    llPraiseView.setOnClickListener(null);
    llPraiseView = null;

    // Cleared last because it is the flag checked at the top of this method.
    this.target = null;
  }
}
