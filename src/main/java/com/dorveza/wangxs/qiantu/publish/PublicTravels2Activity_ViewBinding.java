/*
 * Connects PublicTravels2Activity's layout to the activity. It fills six view fields and attaches
 * a debounced click listener to each of seven views, and every listener calls onViewClicked, which
 * switches on the view id. The constructor needs all listed ids in source, because the
 * required-view lookups fail when one is missing. unbind clears the fields and detaches the
 * listeners, and it can run only once because it sets target to null.
 */
package com.dorveza.wangxs.qiantu.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PublicTravels2Activity_ViewBinding<T extends PublicTravels2Activity> implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, so a second unbind throws.
   */
  protected T target;

  /**
   * These seven click sources have no fields in the activity and are kept only so that unbind can
   * remove their listeners.
   */
  private View viewTvSure;

  private View viewTvPublic;

  private View viewTbLeftButton;

  private View viewTvClause;

  private View viewLlMode;

  private View viewLlUp;

  private View viewLlCover;

  @UiThread
  public PublicTravels2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Every field lookup both finds the view and checks its type, so a wrong view class in the
    // layout fails here instead of at first use.
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rlBg, "field 'rlBg'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.tvUp = Utils.findRequiredViewAsType(source, R.id.tvUp, "field 'tvUp'", TextView.class);
    target.rf = Utils.findRequiredViewAsType(source, R.id.rf, "field 'rf'", SmartRefreshLayout.class);
    target.rvListMode = Utils.findRequiredViewAsType(source, R.id.rvListMode, "field 'rvListMode'", RecyclerView.class);
    target.llModeBottom = Utils.findRequiredViewAsType(source, R.id.llModeBottom, "field 'llModeBottom'", LinearLayout.class);
    // Views bound only for clicks use lookup messages that name just the method, since no field
    // receives them.
    view = Utils.findRequiredView(source, R.id.tvSure, "method 'onViewClicked'");
    viewTvSure = view;
    // Each listener forwards to the same onViewClicked. Debouncing suppresses rapid repeated
    // clicks, such as a double tap on tvPublic starting two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPublic, "method 'onViewClicked'");
    viewTvPublic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_leftButton, "method 'onViewClicked'");
    viewTbLeftButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvClause, "method 'onViewClicked'");
    viewTvClause = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMode, "method 'onViewClicked'");
    viewLlMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llUp, "method 'onViewClicked'");
    viewLlUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCover, "method 'onViewClicked'");
    viewLlCover = view;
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
    // Checking target first makes a repeated unbind fail loudly instead of dereferencing fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlBg = null;
    target.rvList = null;
    target.tvUp = null;
    target.rf = null;
    target.rvListMode = null;
    target.llModeBottom = null;

    // The listeners are removed before their references are dropped, so the views stop holding
    // anonymous listeners that reference the activity.
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
    viewTvPublic.setOnClickListener(null);
    viewTvPublic = null;
    viewTbLeftButton.setOnClickListener(null);
    viewTbLeftButton = null;
    viewTvClause.setOnClickListener(null);
    viewTvClause = null;
    viewLlMode.setOnClickListener(null);
    viewLlMode = null;
    viewLlUp.setOnClickListener(null);
    viewLlUp = null;
    viewLlCover.setOnClickListener(null);
    viewLlCover = null;

    // target is cleared last, and that is what marks the bindings as released for the check at the
    // start of unbind.
    this.target = null;
  }
}
