/*
 * Connects a SettingActivity to the views of its layout. The constructor looks up each required id
 * in source and fills the activity's view fields. Each clickable view gets a debouncing listener
 * that forwards the tapped view to onViewClicked, where its id picks the action. Every view given
 * a listener is also kept in a private field so unbind can detach it. unbind then nulls the
 * activity's fields and this binding's own references, and a second call throws.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * Also captured by every anonymous listener below; unbind nulls it so a repeated unbind fails at
   * once.
   */
  protected T target;

  private View ivPushSwitchView;

  private View tvHelpFeedbackView;

  private View tvSetPingjiaView;

  private View tvSetAboutView;

  private View tvSetLogoutView;

  private View llCacheView;

  private View tvUserInfoPhoneView;

  private View tvUserInfoWechatView;

  private View tvAuthenticationStatusView;

  private View tvSetPasswordView;

  private View tvBlacklistView;

  private View tbLeftButtonView;

  /**
   * Runs on the UI thread once source holds the inflated layout. A missing id or a view of the
   * wrong class stops construction with an exception that names the field or method.
   */
  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Display-only views are looked up and cast in one step and get no listener.
    target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
    target.tbTvRight = Utils.findRequiredViewAsType(source, R.id.tb_tv_right, "field 'tbTvRight'", TextView.class);
    target.tvSetClean = Utils.findRequiredViewAsType(source, R.id.tv_set_clean, "field 'tvSetClean'", TextView.class);
    View view;
    // One lookup serves both the field and the listener. The description names both uses, so a
    // failed lookup reports each of them.
    view = Utils.findRequiredView(source, R.id.iv_push_switch, "field 'ivPushSwitch' and method 'onViewClicked'");
    target.ivPushSwitch = Utils.castView(view, R.id.iv_push_switch, "field 'ivPushSwitch'", ImageView.class);
    ivPushSwitchView = view;
    // The debouncing listener re-enables itself only after posting back to the main thread, so a
    // rapid second tap does not reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback_for_help, "field 'tvHelpFeedback' and method 'onViewClicked'");
    target.tvHelpFeedback = Utils.castView(view, R.id.tv_feedback_for_help, "field 'tvHelpFeedback'", TextView.class);
    tvHelpFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_pingjia, "field 'tvSetPingjia' and method 'onViewClicked'");
    target.tvSetPingjia = Utils.castView(view, R.id.tv_set_pingjia, "field 'tvSetPingjia'", TextView.class);
    tvSetPingjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_about, "field 'tvSetAbout' and method 'onViewClicked'");
    target.tvSetAbout = Utils.castView(view, R.id.tv_set_about, "field 'tvSetAbout'", TextView.class);
    tvSetAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_logout, "field 'tvSetLogout' and method 'onViewClicked'");
    target.tvSetLogout = Utils.castView(view, R.id.tv_set_logout, "field 'tvSetLogout'", TextView.class);
    tvSetLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // tvCache, and llWeixin further down, are only read and written by the activity, so neither
    // gets a listener.
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_cache, "field 'llCache' and method 'onViewClicked'");
    target.llCache = Utils.castView(view, R.id.ll_cache, "field 'llCache'", LinearLayout.class);
    llCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_info_phone, "field 'tvUserInfoPhone' and method 'onViewClicked'");
    target.tvUserInfoPhone = Utils.castView(view, R.id.tv_user_info_phone, "field 'tvUserInfoPhone'", TextView.class);
    tvUserInfoPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_info_wechat, "field 'tvUserInfoWechat' and method 'onViewClicked'");
    target.tvUserInfoWechat = Utils.castView(view, R.id.tv_user_info_wechat, "field 'tvUserInfoWechat'", TextView.class);
    tvUserInfoWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_authentication_status, "field 'tvAuthenticationStatus' and method 'onViewClicked'");
    target.tvAuthenticationStatus = Utils.castView(view, R.id.tv_authentication_status, "field 'tvAuthenticationStatus'", TextView.class);
    tvAuthenticationStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llWeixin = Utils.findRequiredViewAsType(source, R.id.llWeixin, "field 'llWeixin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_set_password, "field 'tvSetPassword' and method 'onViewClicked'");
    target.tvSetPassword = Utils.castView(view, R.id.tv_set_password, "field 'tvSetPassword'", TextView.class);
    tvSetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // tvBlacklist and the toolbar's left button have no activity field. The binding keeps their
    // views only to remove the listeners in unbind.
    view = Utils.findRequiredView(source, R.id.tvBlacklist, "method 'onViewClicked'");
    tvBlacklistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // For this id, onViewClicked finishes the activity.
    view = Utils.findRequiredView(source, R.id.tb_leftButton, "method 'onViewClicked'");
    tbLeftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Checking the stored target first makes unbind a one-shot call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // All fields the constructor assigned are cleared, so the activity no longer holds its views.
    target.tbTitleText = null;
    target.tbTvRight = null;
    target.tvSetClean = null;
    target.ivPushSwitch = null;
    target.tvHelpFeedback = null;
    target.tvSetPingjia = null;
    target.tvSetAbout = null;
    target.tvSetLogout = null;
    target.tvCache = null;
    target.llCache = null;
    target.tvUserInfoPhone = null;
    target.tvUserInfoWechat = null;
    target.tvAuthenticationStatus = null;
    target.llWeixin = null;
    target.tvSetPassword = null;

    // Each listener holds target, so it is removed before the reference is dropped; otherwise the
    // view would keep the activity reachable.
    ivPushSwitchView.setOnClickListener(null);
    ivPushSwitchView = null;
    tvHelpFeedbackView.setOnClickListener(null);
    tvHelpFeedbackView = null;
    tvSetPingjiaView.setOnClickListener(null);
    tvSetPingjiaView = null;
    tvSetAboutView.setOnClickListener(null);
    tvSetAboutView = null;
    tvSetLogoutView.setOnClickListener(null);
    tvSetLogoutView = null;
    llCacheView.setOnClickListener(null);
    llCacheView = null;
    tvUserInfoPhoneView.setOnClickListener(null);
    tvUserInfoPhoneView = null;
    tvUserInfoWechatView.setOnClickListener(null);
    tvUserInfoWechatView = null;
    tvAuthenticationStatusView.setOnClickListener(null);
    tvAuthenticationStatusView = null;
    tvSetPasswordView.setOnClickListener(null);
    tvSetPasswordView = null;
    tvBlacklistView.setOnClickListener(null);
    tvBlacklistView = null;
    tbLeftButtonView.setOnClickListener(null);
    tbLeftButtonView = null;


    // Clearing target last is what the null check above relies on to detect a repeated unbind.
    this.target = null;
  }
}
