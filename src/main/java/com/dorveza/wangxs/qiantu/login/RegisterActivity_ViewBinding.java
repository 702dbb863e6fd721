// Generated code from Butter Knife. Do not modify!
package com.dorveza.wangxs.qiantu.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dorveza.wangxs.qiantu.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds ten RegisterActivity widgets to their layout ids and routes clicks on seven of them to the
 * activity's single onViewClicked. It keeps each clickable view in its own field so unbind can
 * remove the listener.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * This field and the six like it each hold one clicked view. unbind clears listeners through
   * them after the activity's own fields are already null.
   */
  private View view2131165401;

  private View view2131165579;

  private View view2131165571;

  private View view2131165756;

  private View view2131165578;

  private View view2131165757;

  private View view2131165355;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The activity form uses the window's decor view as the root, so every id is looked up across
    // the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is needed here because the view serves both as the
    // TextView field and as the raw view that holds the listener. The description names the field
    // and the method for the error message if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    view2131165401 = view;
    // Butter Knife's DebouncingOnClickListener shares one enabled flag across such listeners and
    // re-enables it by posting to the main thread, so a fast double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so the one handler has to tell the seven views apart
        // by that argument.
        target.onViewClicked(p0);
      }
    });
    // etCode, etPwd and etUser get no listener, so no view is saved for them.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
    view2131165579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etUser = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'etUser'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view2131165571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_policy, "field 'tvPolicy' and method 'onViewClicked'");
    target.tvPolicy = Utils.castView(view, R.id.tv_policy, "field 'tvPolicy'", TextView.class);
    view2131165756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btShowPassowrd is bound as an ImageView. Like the others, it fails binding if the id is
    // missing or has another type.
    view = Utils.findRequiredView(source, R.id.bt_show_passowrd, "field 'btShowPassowrd' and method 'onViewClicked'");
    target.btShowPassowrd = Utils.castView(view, R.id.bt_show_passowrd, "field 'btShowPassowrd'", ImageView.class);
    view2131165578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onViewClicked'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    view2131165757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_leftButton, "field 'tbLeftButton' and method 'onViewClicked'");
    target.tbLeftButton = Utils.castView(view, R.id.tb_leftButton, "field 'tbLeftButton'", ImageView.class);
    view2131165355 = view;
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
    RegisterActivity target = this.target;
    // target is nulled right after this check, so any repeat call throws instead of clearing
    // things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its ten widgets, so the activity no longer holds them
    // after unbind.
    target.tvSendCode = null;
    target.etCode = null;
    target.etPwd = null;
    target.btLogin = null;
    target.etUser = null;
    target.tvAgreement = null;
    target.tvPolicy = null;
    target.btShowPassowrd = null;
    target.tvAgree = null;
    target.tbLeftButton = null;

    // Listeners are removed through the saved views because the activity's fields were nulled
    // above. Each saved view is then released.
    view2131165401.setOnClickListener(null);
    view2131165401 = null;
    view2131165579.setOnClickListener(null);
    view2131165579 = null;
    view2131165571.setOnClickListener(null);
    view2131165571 = null;
    view2131165756.setOnClickListener(null);
    view2131165756 = null;
    view2131165578.setOnClickListener(null);
    view2131165578 = null;
    view2131165757.setOnClickListener(null);
    view2131165757 = null;
    view2131165355.setOnClickListener(null);
    view2131165355 = null;
  }
}
