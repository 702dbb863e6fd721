/*
 * Wires UnBindCardActivity's views. The constructor looks up the title text, password field and
 * unbind button in the source view, and fails if one is missing or has the wrong type. It routes
 * clicks on the unbind button and the toolbar's left button to onViewClicked through debouncing
 * listeners. unbind reverses all of this once.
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

public class UnBindCardActivity_ViewBinding<T extends UnBindCardActivity> implements Unbinder {
protected T target;

/**
 * Held only so unbind can detach the click listener from the toolbar's left button.
 */
private View view2131297176;

/**
 * Held so unbind can detach the unbind button's click listener.
 */
private View view2131296359;

@UiThread
public UnBindCardActivity_ViewBinding(final T target, View source) {
this.target = target;

View view;
target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
target.edPassword = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'edPassword'", EditText.class);
// The view is looked up untyped first so the same instance can both fill the Button field and
// receive the listener.
view = Utils.findRequiredView(source, R.id.bt_unbind, "field 'btUnbind' and method 'onViewClicked'");
target.btUnbind = Utils.castView(view, R.id.bt_unbind, "field 'btUnbind'", Button.class);
view2131296359 = view;
view.setOnClickListener(new DebouncingOnClickListener() {
@Override
public void doClick(View p0) {
target.onViewClicked(p0);
}
});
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
// A second unbind call throws, so bindings can be released only once.
if (target == null) throw new IllegalStateException("Bindings already cleared.");

target.tbTitleText = null;
target.edPassword = null;
target.btUnbind = null;

// Removing the listeners stops later clicks from reaching an activity whose fields are already
// null.
view2131296359.setOnClickListener(null);
view2131296359 = null;
view2131297176.setOnClickListener(null);
view2131297176 = null;

this.target = null;
}
}
