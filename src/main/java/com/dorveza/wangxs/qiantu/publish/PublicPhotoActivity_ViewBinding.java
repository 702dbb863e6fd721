/*
 * Connects PublicPhotoActivity's layout to the activity: it fills six view fields and sends clicks
 * on the right toolbar text and the left toolbar button to onViewClicked. unbind undoes that work.
 * The constructor needs an inflated view tree that contains every listed id. unbind can run only
 * once, because it clears target and a second call throws.
 */
package com.dorveza.wangxs.qiantu.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

public class PublicPhotoActivity_ViewBinding<T extends PublicPhotoActivity> implements Unbinder {
  /**
   * The activity being bound, set to null by unbind so that a repeated unbind can be detected.
   */
  protected T target;

  /**
   * Both click sources are kept only so that unbind can remove their listeners without looking the
   * views up again.
   */
  private View viewTbTvRight;

  private View viewTbLeftButton;

  @UiThread
  public PublicPhotoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
    // This view is both a field and a click source, so it is found once, cast for the field, and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.tb_tv_right, "field 'tbTvRight' and method 'onViewClicked'");
    target.tbTvRight = Utils.castView(view, R.id.tb_tv_right, "field 'tbTvRight'", TextView.class);
    viewTbTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.rlData = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'rlData'", RecyclerView.class);
    target.rvListParent = Utils.findRequiredViewAsType(source, R.id.rvListParent, "field 'rvListParent'", RecyclerView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    // The left toolbar button has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.tb_leftButton, "method 'onViewClicked'");
    viewTbLeftButton = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tbTitleText = null;
    target.tbTvRight = null;
    target.scrollView = null;
    target.rlData = null;
    target.rvListParent = null;
    target.llParent = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    viewTbTvRight.setOnClickListener(null);
    viewTbTvRight = null;
    viewTbLeftButton.setOnClickListener(null);
    viewTbLeftButton = null;

    this.target = null;
  }
}
