/*
 * Connects HelpFeedbackActivity's annotated fields to its layout views and forwards clicks on the
 * commit button and the toolbar back button to onViewClicked. The constructor resolves each
 * required id and keeps the two clickable views so that unbind can detach their listeners. unbind
 * clears everything and may run only once.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

public class HelpFeedbackActivity_ViewBinding<T extends HelpFeedbackActivity> implements Unbinder {
  protected T target;

  private View leftButtonView;

  private View commitView;

  @UiThread
  public HelpFeedbackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type.
    target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
    target.etExplain = Utils.findRequiredViewAsType(source, R.id.et_explain, "field 'etExplain'", EditText.class);
    target.contactContent = Utils.findRequiredViewAsType(source, R.id.contact_content, "field 'contactContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'onViewClicked'");
    target.btCommit = Utils.castView(view, R.id.bt_commit, "field 'btCommit'", Button.class);
    commitView = view;
    // Debouncing drops rapid repeat clicks, so a double tap on commit does not post the feedback
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvNumLimit = Utils.findRequiredViewAsType(source, R.id.tv_num_limit, "field 'tvNumLimit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tb_leftButton, "method 'onViewClicked'");
    leftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails on a second call, before touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tbTitleText = null;
    target.etExplain = null;
    target.contactContent = null;
    target.btCommit = null;
    target.tvNumLimit = null;

    // Detaching the listeners drops the views' references to this binding and its target activity.
    commitView.setOnClickListener(null);
    commitView = null;
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;

    this.target = null;
  }
}
