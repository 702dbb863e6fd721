/*
 * Withdraws money to a bank card. The balance arrives as the "money" string extra, the typed
 * amount is checked on every edit, and the request goes to AppContext.withDrawalCash. Cards are
 * fetched by getData each time the screen resumes or a started screen returns a non-cancel result.
 * The activity and its Adapter share one list instance, so refilling it and notifying the adapter
 * updates the popup picker. The popup is built on the first tap of the card row and reused, and a
 * pick there changes currentBankCard, which the confirm button submits.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseActivity;
import com.dorveza.wangxs.qiantu.bean.BankCard;
import com.dorveza.wangxs.qiantu.http.BaseDataResponseHandler;
import com.dorveza.wangxs.qiantu.utils.CashInputFilter;
import com.dorveza.wangxs.qiantu.utils.UIHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class WithDrawalActivity extends BaseActivity implements TextWatcher {

/**
 * Must be a numeric string. It is shown as text and parsed as a double for the input filter and
 * for each amount check.
 */
private String allMoney;
@BindView(R.id.tb_titleText)
TextView tbTitleText;
@BindView(R.id.iv_card)
CircleImageView ivCard;
@BindView(R.id.tv_bank)
TextView tvBank;
@BindView(R.id.tv_card_num)
TextView tvCardNum;
@BindView(R.id.tv_card_type)
TextView tvCardType;
@BindView(R.id.rl_bank_card_choose)
RelativeLayout rlBankCardChoose;
@BindView(R.id.et_withdrawal_number)
EditText etWithdrawalNumber;
@BindView(R.id.tv_money_all)
TextView tvMoneyAll;
@BindView(R.id.tv_withdrawal_all)
TextView tvWithdrawalAll;
@BindView(R.id.bt_confirm)
Button btConfirm;
@BindView(R.id.tv_sug)
TextView tvSug;
@BindView(R.id.iv_iv1)
ImageView ivIv1;
@BindView(R.id.iv_iv2)
ImageView ivIv2;
/**
 * This same instance is handed to the Adapter in initView. It is cleared and refilled in place,
 * never replaced, so both always see the same cards.
 */
private List<BankCard> bankCardList = new ArrayList<>();
private Handler handler = new Handler();
private PopupWindow popupWindow;
private Adapter adapter;
/**
 * Stays null until a load returns at least one card. The confirm button refuses to submit while it
 * is null.
 */
private BankCard currentBankCard;
private boolean hasCard = false;

@Override
protected void onCreate(@Nullable Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
setContentView(R.layout.activity_withdrawal);
ButterKnife.bind(this);
initView();
}

@Override
protected void onResume() {
super.onResume();
// Reloads the cards whenever the screen comes back into view, and selects the first one.
getData(0);
}

private void initView() {
tbTitleText.setText("提现");
allMoney = getIntent().getStringExtra("money");
// Appended to the label's existing layout text rather than replacing it.
tvMoneyAll.append(allMoney);
etWithdrawalNumber.addTextChangedListener(this);
SpannableString s = new SpannableString("输入提现金额");
// The true flag makes 14 a dip size, so the hint keeps that size whatever the typed text size is.
AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);
s.setSpan(ass, 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
etWithdrawalNumber.setHint(s);

InputFilter[] filters = {new CashInputFilter(etWithdrawalNumber, Double.parseDouble(allMoney))};
etWithdrawalNumber.setFilters(filters);
adapter = new Adapter(bankCardList);
}

/**
 * Replaces the list contents with the server's cards and selects index currentCard. Every caller
 * passes 0, so a reload always falls back to the first card.
 */
private void getData(final int currentCard) {
AppContext.getInstance().getBankCards(new BaseDataResponseHandler(this) {
@Override
public void onSuccess(int code, String data, String message) throws Exception {
super.onSuccess(code, data, message);
bankCardList.clear();
// The callback's second argument is parsed as a JSON array of BankCard.
bankCardList.addAll(JSON.parseArray(data, BankCard.class));
// With no cards, the card details and arrows are hidden and the suggestion text is shown in their
// place.
if (bankCardList.size() > 0) {
setCurrentCard(currentCard);
hasCard = !hasCard;
ivCard.setVisibility(View.VISIBLE);
tvBank.setVisibility(View.VISIBLE);
tvCardNum.setVisibility(View.VISIBLE);
tvCardType.setVisibility(View.VISIBLE);
ivIv1.setVisibility(View.VISIBLE);
ivIv2.setVisibility(View.VISIBLE);
tvSug.setVisibility(View.GONE);
} else {
ivCard.setVisibility(View.GONE);
tvBank.setVisibility(View.GONE);
tvCardNum.setVisibility(View.GONE);
tvCardType.setVisibility(View.GONE);
ivIv1.setVisibility(View.GONE);
ivIv2.setVisibility(View.GONE);
tvSug.setVisibility(View.VISIBLE);
}
// Refreshes the popup list, which shows one row per card plus the trailing new-card row.
adapter.notifyDataSetChanged();
}
});
}

@OnClick({R.id.tb_leftButton, R.id.rl_bank_card_choose, R.id.tv_withdrawal_all, R.id.bt_confirm})
public void onViewClicked(View view) {
switch (view.getId()) {
case R.id.tb_leftButton:
finish();
break;
case R.id.rl_bank_card_choose:
showPopWindow();
break;
case R.id.tv_withdrawal_all:
// Setting the text runs afterTextChanged, so the full balance passes the same amount checks as
// typed input.
etWithdrawalNumber.setText(allMoney);
break;
case R.id.bt_confirm:
if (currentBankCard == null) {
toastCenter("请选择到账银行卡");
return;
}
showProgress();
// The amount is sent as the raw field text and the card id as its decimal string.
AppContext.getInstance().withDrawalCash(etWithdrawalNumber.getText().toString(), currentBankCard.getId() + "", new BaseDataResponseHandler(this) {
@Override
public void onSuccess(int code, String message, String data) throws Exception {
super.onSuccess(code, message, data);
// The result is set before the delayed finish so the caller receives RESULT_OK.
setResult(RESULT_OK);
toastShort("提交申请成功");
handler.postDelayed(new Runnable() {
@Override
public void run() {
finish();
}
}, 1000);
}
});

break;
default:
break;
}
}

@Override
protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
super.onActivityResult(requestCode, resultCode, data);
// Any result except a cancel, for example coming back from the add-card screen, reloads the cards.
if (resultCode == RESULT_CANCELED) {
return;
}
getData(0);
}

private void setCurrentCard(int currentCard) {
// The index must be valid for bankCardList. getData only calls this when the list is non-empty,
// and the adapter only calls it from card rows.
currentBankCard = bankCardList.get(currentCard);
tvBank.setText(currentBankCard.getBank_name());
tvCardNum.setText(currentBankCard.getBank_no());
}

@Override
public void beforeTextChanged(CharSequence s, int start, int count, int after) {

}

@Override
public void onTextChanged(CharSequence s, int start, int before, int count) {

}

@Override
public void afterTextChanged(Editable s) {
// Chooses the label and button state by amount. Empty disables the button and shows the balance.
// Above the balance shows a red warning. Below 10 disables the button. From 10 to under 200, for
// example 150, the button is enabled with the withdrawal message. At 200 or more, up to the
// balance, it shows the balance and the withdraw-all link.
if (etWithdrawalNumber.getText().toString().equals("")) {
btConfirm.setEnabled(false);
tvMoneyAll.setText("账号余额￥" + allMoney);
tvMoneyAll.setTextColor(getResources().getColor(R.color.hint));
tvWithdrawalAll.setVisibility(View.VISIBLE);
} else if (Double.parseDouble(s.toString()) > Double.parseDouble(allMoney)) {
btConfirm.setEnabled(false);
tvMoneyAll.setText("输入金额超过零钱余额");
tvMoneyAll.setTextColor(Color.RED);
tvWithdrawalAll.setVisibility(View.GONE);
} else {
// From here the amount is known to be at most the balance.
if (Double.parseDouble(s.toString()) < 10) {
btConfirm.setEnabled(false);
tvMoneyAll.setText(getString(R.string.withdrawalMsg));
tvMoneyAll.setTextColor(getResources().getColor(R.color.hint));
tvWithdrawalAll.setVisibility(View.GONE);
} else if (Double.parseDouble(s.toString()) >= 10 && Double.parseDouble(s.toString()) < 200) {
btConfirm.setEnabled(true);
tvMoneyAll.setText(getString(R.string.withdrawalMsg));
tvMoneyAll.setTextColor(getResources().getColor(R.color.hint));
tvWithdrawalAll.setVisibility(View.GONE);
} else {
btConfirm.setEnabled(true);
tvMoneyAll.setText("账号余额￥" + allMoney);
tvMoneyAll.setTextColor(getResources().getColor(R.color.hint));
tvWithdrawalAll.setVisibility(View.VISIBLE);
}

}
}

/**
 * Builds a full-screen popup whose list uses the shared adapter. The close icon dismisses it.
 */
private void initPopupWindow() {
View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_bank_card, null, false);
popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

popupWindow.setOutsideTouchable(true);
popupWindow.setTouchable(true);
RecyclerView view = inflate.findViewById(R.id.lv_data);
ImageView ivClose = inflate.findViewById(R.id.iv_close);
view.setLayoutManager(new LinearLayoutManager(this));
view.setAdapter(adapter);
ivClose.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {
popupWindow.dismiss();
}
});
}

private void showPopWindow() {
View inflate = LayoutInflater.from(this).inflate(R.layout.activity_withdrawal, null);
// The popup is created on first use and then reused, so its adapter stays the one filled by
// getData.
if (popupWindow == null) {
initPopupWindow();
}
popupWindow.showAtLocation(inflate, Gravity.BOTTOM, 0, 0);
}

/**
 * Lists one row per card followed by one extra row for adding a new card.
 */
class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

private List<BankCard> bankCardList;

public Adapter(List<BankCard> bankCardList) {
this.bankCardList = bankCardList;
}

@NonNull
@Override
public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int itemType) {
View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_bankcard, parent, false);
return new ViewHolder(inflate);
}

@Override
public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
// The last position is the add-card row. With 2 cards, getItemCount is 3 and position 2 is that
// row.
if (getItemViewType(position) == 0) {
holder.tvBankName.setText("使用新卡提现");
holder.tvCardNum.setVisibility(View.GONE);
holder.tvCardType.setVisibility(View.GONE);
holder.itemView.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {
// Hands off to UIHelper.showAddBankCardActivity and closes the popup.
UIHelper.showAddBankCardActivity(WithDrawalActivity.this);
popupWindow.dismiss();
}
});
} else {
holder.tvBankName.setText(bankCardList.get(position).getBank_name());
holder.tvCardNum.setText("(" + bankCardList.get(position).getBank_no() + ")");
holder.tvCardType.setText("储蓄卡");
holder.itemView.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {
popupWindow.dismiss();
// The position is fixed when the row is bound. Picking a card updates the shown bank name and
// number.
setCurrentCard(position);
}
});
}
}

@Override
public int getItemCount() {
// The extra 1 is the add-card row, so an empty list still shows that single row.
return bankCardList.size() + 1;
}

@Override
public int getItemViewType(int position) {
return position == getItemCount() - 1 ? 0 : 1;
}

class ViewHolder extends RecyclerView.ViewHolder {
@BindView(R.id.tv_bank_name)
TextView tvBankName;
@BindView(R.id.tv_card_type)
TextView tvCardType;
@BindView(R.id.tv_card_num)
TextView tvCardNum;

ViewHolder(View view) {
super(view);
// Fills the three text views through the ViewHolder's binding class.
ButterKnife.bind(this, view);
}
}
}

}
