/*
 * Binds ForgetPasswordActivity's inputs and buttons to views under a source view. The send-code,
 * password-toggle, submit and toolbar back views each get a debouncing click listener that
 * forwards to onViewClicked. unbind nulls every bound field, detaches those four listeners and
 * clears target. A second call throws.
 */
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

public class ForgetPasswordActivity_ViewBinding<T extends ForgetPasswordActivity> implements Unbinder {

    /**
     * target is nulled in unbind, and that null marks the bindings as released.
     */
    protected T target;


    /**
     * The click sources are kept so unbind can remove their listeners.
     */
    private View sendCodeClickView;
    private View showPasswordClickView;
    private View loginClickView;
    private View leftButtonClickView;

    @UiThread
    public ForgetPasswordActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType finds the view and checks its type. A missing id or wrong type
        // fails with the field named in the description.
        target.etUser = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'etUser'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);

        View view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
        target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
        sendCodeClickView = view;
        // The debouncing listener drops repeat taps in quick succession, so onViewClicked sees one
        // click per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // etPwd is bound without a listener. Its text watcher is added by the activity itself.
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);


        view = Utils.findRequiredView(source, R.id.bt_show_passowrd, "field 'btShowPassowrd' and method 'onViewClicked'");
        target.btShowPassowrd = Utils.castView(view, R.id.bt_show_passowrd, "field 'btShowPassowrd'", ImageView.class);
        showPasswordClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
        target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
        loginClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });



        // The toolbar back button has no field on the activity and is bound only for its click.
        // Its description therefore names just the method.
        view = Utils.findRequiredView(source, R.id.tb_leftButton, "method 'onViewClicked'");
        leftButtonClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind again fails here because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etUser = null;
        target.etCode = null;
        target.tvSendCode = null;
        target.etPwd = null;
        target.btShowPassowrd = null;
        target.btLogin = null;


        // Each listener is detached before its reference is dropped, so the views stop calling
        // into the activity.
        sendCodeClickView.setOnClickListener(null);
        sendCodeClickView = null;
        showPasswordClickView.setOnClickListener(null);
        showPasswordClickView = null;
        loginClickView.setOnClickListener(null);
        loginClickView = null;
        leftButtonClickView.setOnClickListener(null);
        leftButtonClickView = null;

        // Clearing target last makes any later unbind throw.
        this.target = null;
    }
}
