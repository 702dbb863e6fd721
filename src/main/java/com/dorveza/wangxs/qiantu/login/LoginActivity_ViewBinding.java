/*
 * Looks up the login screen's views inside a source view, stores them in the target's fields and
 * sends clicks on five of them to the target's single onViewClicked handler. The constructor does
 * all of this wiring at once and fails early if a required view is missing or has the wrong type.
 * unbind later clears the same fields and listeners. The five view2131... fields keep each clicked
 * view so that unbind can detach its listener, so they must stay in step with the listeners the
 * constructor sets.
 */
package com.dorveza.wangxs.qiantu.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.views.PasswordView;

/**
 * T is bounded by LoginActivity, so one binding serves that activity or any subclass of it. target
 * stays non-null from construction until unbind.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
    protected T target;

    private View view2131297178;

    private View view2131297324;

    private View view2131297322;

    private View view2131297356;

    private View view2131297176;

    @UiThread
    public LoginActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string only feeds the exception message. It names both the field and the
        // click method because this view serves both.
        view = Utils.findRequiredView(source, R.id.tb_tv_right, "field 'tbTvRight' and method 'onViewClicked'");
        target.tbTvRight = Utils.castView(view, R.id.tb_tv_right, "field 'tbTvRight'", TextView.class);
        view2131297178 = view;
        // DebouncingOnClickListener drops taps that arrive in quick succession, so a burst of taps
        // gives one onViewClicked call. The clicked view is passed on so the handler can switch on
        // its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // etPhone only gets a field, with no click listener, so it has no counterpart among the
        // view2131... fields.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvSendCode, "field 'tvSendCode' and method 'onViewClicked'");
        target.tvSendCode = Utils.castView(view, R.id.tvSendCode, "field 'tvSendCode'", TextView.class);
        view2131297324 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSendAgain, "field 'tvSendAgain' and method 'onViewClicked'");
        target.tvSendAgain = Utils.castView(view, R.id.tvSendAgain, "field 'tvSendAgain'", TextView.class);
        view2131297322 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSendAgainHint = Utils.findRequiredViewAsType(source, R.id.tvSendAgainHint, "field 'tvSendAgainHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
        target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
        view2131297356 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
        target.tvHintCode = Utils.findRequiredViewAsType(source, R.id.tvHintCode, "field 'tvHintCode'", TextView.class);
        target.llVer = Utils.findRequiredViewAsType(source, R.id.llVer, "field 'llVer'", LinearLayout.class);
        target.llPhone = Utils.findRequiredViewAsType(source, R.id.llPhone, "field 'llPhone'", LinearLayout.class);
        target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", PasswordView.class);
        // tb_leftButton gets a listener but no field, so unbind only has its listener to detach.
        view = Utils.findRequiredView(source, R.id.tb_leftButton, "method 'onViewClicked'");
        view2131297176 = view;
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
        // target is read once into a local, so the null check and the clearing act on the same
        // object. A second call to unbind throws instead of passing silently.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling these fields means the target no longer holds the views through them.
        target.tbTvRight = null;
        target.etPhone = null;
        target.tvSendCode = null;
        target.tvSendAgain = null;
        target.tvSendAgainHint = null;
        target.tvAgreement = null;
        target.tvHint = null;
        target.tvHintCode = null;
        target.llVer = null;
        target.llPhone = null;
        target.password = null;

        // Each listener is detached before its reference is dropped, because each anonymous
        // listener captures target and would keep it reachable from the view.
        view2131297178.setOnClickListener(null);
        view2131297178 = null;
        view2131297324.setOnClickListener(null);
        view2131297324 = null;
        view2131297322.setOnClickListener(null);
        view2131297322 = null;
        view2131297356.setOnClickListener(null);
        view2131297356 = null;
        view2131297176.setOnClickListener(null);
        view2131297176 = null;

        // Clearing target last is what makes the check above reject a second unbind.
        this.target = null;
    }
}
