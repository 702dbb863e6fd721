/*
 * Wires WithDrawalActivity's thirteen view fields from the source view, throwing if any id is
 * missing or has the wrong type. The card-chooser row, the withdraw-all text, the confirm button
 * and the toolbar's left button each get a debouncing listener that calls onViewClicked. unbind
 * nulls every field, detaches those four listeners and drops the target, and it works only once.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WithDrawalActivity_ViewBinding<T extends WithDrawalActivity> implements Unbinder {
protected T target;

/**
 * These four views are kept only so unbind can remove their click listeners.
 */
private View view2131297060;

private View view2131297525;

private View view2131296342;

private View view2131297176;

@UiThread
public WithDrawalActivity_ViewBinding(final T target, View source) {
this.target = target;

View view;
target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", CircleImageView.class);
target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
// Looked up untyped first because the same view both fills the typed field and takes the listener.
view = Utils.findRequiredView(source, R.id.rl_bank_card_choose, "field 'rlBankCardChoose' and method 'onViewClicked'");
target.rlBankCardChoose = Utils.castView(view, R.id.rl_bank_card_choose, "field 'rlBankCardChoose'", RelativeLayout.class);
view2131297060 = view;
// The debouncing listener collapses rapid repeated taps into one onViewClicked call.
view.setOnClickListener(new DebouncingOnClickListener() {
@Override
public void doClick(View p0) {
target.onViewClicked(p0);
}
});
target.etWithdrawalNumber = Utils.findRequiredViewAsType(source, R.id.et_withdrawal_number, "field 'etWithdrawalNumber'", EditText.class);
target.tvMoneyAll = Utils.findRequiredViewAsType(source, R.id.tv_money_all, "field 'tvMoneyAll'", TextView.class);
view = Utils.findRequiredView(source, R.id.tv_withdrawal_all, "field 'tvWithdrawalAll' and method 'onViewClicked'");
target.tvWithdrawalAll = Utils.castView(view, R.id.tv_withdrawal_all, "field 'tvWithdrawalAll'", TextView.class);
view2131297525 = view;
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
target.tvSug = Utils.findRequiredViewAsType(source, R.id.tv_sug, "field 'tvSug'", TextView.class);
target.ivIv1 = Utils.findRequiredViewAsType(source, R.id.iv_iv1, "field 'ivIv1'", ImageView.class);
target.ivIv2 = Utils.findRequiredViewAsType(source, R.id.iv_iv2, "field 'ivIv2'", ImageView.class);
// The toolbar's left button has no activity field, so it is bound for clicks only.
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
// A second unbind throws instead of touching already-cleared views.
if (target == null) throw new IllegalStateException("Bindings already cleared.");

target.tbTitleText = null;
target.ivCard = null;
target.tvBank = null;
target.tvCardNum = null;
target.tvCardType = null;
target.rlBankCardChoose = null;
target.etWithdrawalNumber = null;
target.tvMoneyAll = null;
target.tvWithdrawalAll = null;
target.btConfirm = null;
target.tvSug = null;
target.ivIv1 = null;
target.ivIv2 = null;

// Detaching the listeners keeps stray clicks from reaching the activity after its fields are
// nulled.
view2131297060.setOnClickListener(null);
view2131297060 = null;
view2131297525.setOnClickListener(null);
view2131297525 = null;
view2131296342.setOnClickListener(null);
view2131296342 = null;
view2131297176.setOnClickListener(null);
view2131297176 = null;

this.target = null;
}
}
