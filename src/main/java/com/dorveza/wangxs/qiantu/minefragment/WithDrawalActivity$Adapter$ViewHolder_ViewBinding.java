/*
 * Fills a bank-card row holder's three text views from the row's view. Each lookup throws if the
 * id is missing or the view has the wrong type. unbind nulls those fields and drops the holder,
 * and a second call throws IllegalStateException.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

public class WithDrawalActivity$Adapter$ViewHolder_ViewBinding<T extends WithDrawalActivity.Adapter.ViewHolder> implements Unbinder {
protected T target;

@UiThread
public WithDrawalActivity$Adapter$ViewHolder_ViewBinding(T target, View source) {
this.target = target;

// The description string names the field, so a failed lookup reports which field could not be
// filled.
target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
}

@Override
@CallSuper
public void unbind() {
T target = this.target;
if (target == null) throw new IllegalStateException("Bindings already cleared.");

target.tvBankName = null;
target.tvCardType = null;
target.tvCardNum = null;

// Clearing the target is what makes a repeated unbind fail at the guard above.
this.target = null;
}
}
