/*
 * Binds AddBankCardActivity's title, five input fields, send-code text and confirm button from an
 * inflated layout, and wires three of the views to onViewClicked. Each clickable view is kept in a
 * field so that unbind can detach its listener. unbind also nulls every bound field on the
 * activity and may run only once.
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

public class AddBankCardActivity_ViewBinding<T extends AddBankCardActivity> implements Unbinder {
    protected T target;

    private View view2131297490;

    private View view2131296342;

    private View view2131297176;

    @UiThread
    public AddBankCardActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each required view is found and cast to its field type. A missing id or a wrong type
        // fails here, during binding.
        view = Utils.findRequiredView(source, R.id.tb_titleText, "field 'tbTitleText'");
        target.tbTitleText = Utils.castView(view, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ed_username, "field 'edUsername'");
        target.edUsername = Utils.castView(view, R.id.ed_username, "field 'edUsername'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ed_bank_name, "field 'edBankName'");
        target.edBankName = Utils.castView(view, R.id.ed_bank_name, "field 'edBankName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ed_bank_card_num, "field 'edBankCardNum'");
        target.edBankCardNum = Utils.castView(view, R.id.ed_bank_card_num, "field 'edBankCardNum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ed_phone, "field 'edPhone'");
        target.edPhone = Utils.castView(view, R.id.ed_phone, "field 'edPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.et_code, "field 'etCode'");
        target.etCode = Utils.castView(view, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
        target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
        // Held for unbind, which removes this listener.
        view2131297490 = view;
        // Debounced, so a quick second tap on send-code does not reach onViewClicked again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
        target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
        view2131296342 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back button is bound only for its click and has no activity field.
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
        T target = this.target;
        // Guards against a second unbind, since target is null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tbTitleText = null;
        target.edUsername = null;
        target.edBankName = null;
        target.edBankCardNum = null;
        target.edPhone = null;
        target.etCode = null;
        target.tvSendCode = null;
        target.btConfirm = null;

        // Listeners are removed before the view references are dropped, so the layout's views no
        // longer point back at the activity.
        view2131297490.setOnClickListener(null);
        view2131297490 = null;
        view2131296342.setOnClickListener(null);
        view2131296342 = null;
        view2131297176.setOnClickListener(null);
        view2131297176 = null;

        // Clearing target marks the binding as released.
        this.target = null;
    }
}
