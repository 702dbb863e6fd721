/*
 * Finds the password login screen's views in a source view, assigns them to the target's fields
 * and routes clicks on five of them to the target's onViewClicked. Construction fails with
 * IllegalStateException if a required view is missing or has the wrong type. unbind undoes the
 * same assignments and listeners, and may be called only once.
 */
package com.dorveza.wangxs.qiantu.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

/**
 * target is set by the constructor and cleared by unbind. Its null state is what makes a repeated
 * unbind throw.
 */
public class LoginWithPassword_ViewBinding<T extends LoginWithPassword> implements Unbinder {
    protected T target;

    private View view2131297178;

    private View view2131297418;

    private View view2131296348;

    private View view2131296355;

    private View view2131297176;

    @UiThread
    public LoginWithPassword_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tb_tv_right, "field 'tbTvRight' and method 'onViewClicked'");
        target.tbTvRight = Utils.castView(view, R.id.tb_tv_right, "field 'tbTvRight'", TextView.class);
        view2131297178 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // etPhone and etCode get fields only. The activity attaches its own TextWatcher to them,
        // so their edits do not pass through this binding.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
        target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
        view2131297418 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The login button must stay bound as a field, because the activity reads and writes its
        // selected state to track validation.
        view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
        target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", TextView.class);
        view2131296348 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_show_passowrd, "field 'btShowPassowrd' and method 'onViewClicked'");
        target.btShowPassowrd = Utils.castView(view, R.id.bt_show_passowrd, "field 'btShowPassowrd'", ImageView.class);
        view2131296355 = view;
        // All five listeners call the same handler, which tells the views apart by id.
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap yields one
        // onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tb_leftButton gets a listener but no field.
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
        // Clears the fields first, then the listeners, then target, so a second call sees the null
        // target and throws.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tbTvRight = null;
        target.etPhone = null;
        target.etCode = null;
        target.tvForgetPassword = null;
        target.btLogin = null;
        target.btShowPassowrd = null;

        // Detaching matters because each anonymous listener captures target.
        view2131297178.setOnClickListener(null);
        view2131297178 = null;
        view2131297418.setOnClickListener(null);
        view2131297418 = null;
        view2131296348.setOnClickListener(null);
        view2131296348 = null;
        view2131296355.setOnClickListener(null);
        view2131296355 = null;
        view2131297176.setOnClickListener(null);
        view2131297176 = null;

        this.target = null;
    }
}
