/*
 * Binds SelectLocationFromMapActivity's annotated view fields and its onViewClicked handler to the
 * views under a root, in ButterKnife's manner. The constructor finds each view by id and fails at
 * once if one is missing or of the wrong type. It keeps each clickable view so its debounced
 * listener can later be removed. unbind() nulls the activity's fields, detaches those listeners
 * and clears target, so a second call throws.
 */
package com.dorveza.wangxs.qiantu.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.dorveza.wangxs.qiantu.R;

public class SelectLocationFromMapActivity_ViewBinding<T extends SelectLocationFromMapActivity> implements Unbinder {
  /**
   * The bound activity; null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * This and the following View fields hold each click-bound view only so unbind can remove its
   * listener.
   */
  private View viewRlSearch;

  private View viewTbTvRight;

  private View viewIvSearch;

  private View viewEtSearch;

  private View viewIvChange;

  private View viewTbLeftButton;

  @UiThread
  public SelectLocationFromMapActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlSearch, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rlSearch, "field 'rlSearch'", RelativeLayout.class);
    viewRlSearch = view;
    // The debouncing listener ignores further clicks until the main thread's next frame, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_tv_right, "field 'tbTvRight' and method 'onViewClicked'");
    target.tbTvRight = Utils.castView(view, R.id.tb_tv_right, "field 'tbTvRight'", TextView.class);
    viewTbTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    viewIvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", TextView.class);
    viewEtSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_change, "field 'ivChange' and method 'onViewClicked'");
    target.ivChange = Utils.castView(view, R.id.iv_change, "field 'ivChange'", ImageView.class);
    viewIvChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    // The back button gets a click handler but no field, since the activity declares none for it.
    view = Utils.findRequiredView(source, R.id.tb_leftButton, "method 'onViewClicked'");
    viewTbLeftButton = view;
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
    // A second unbind fails here instead of dereferencing the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tbTitleText = null;
    target.rlSearch = null;
    target.tbTvRight = null;
    target.ivSearch = null;
    target.etSearch = null;
    target.ivChange = null;
    target.mapview = null;
    target.llParent = null;

    // Removing the listeners drops the views' references to the activity's handler.
    viewRlSearch.setOnClickListener(null);
    viewRlSearch = null;
    viewTbTvRight.setOnClickListener(null);
    viewTbTvRight = null;
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
    viewEtSearch.setOnClickListener(null);
    viewEtSearch = null;
    viewIvChange.setOnClickListener(null);
    viewIvChange = null;
    viewTbLeftButton.setOnClickListener(null);
    viewTbLeftButton = null;

    this.target = null;
  }
}
