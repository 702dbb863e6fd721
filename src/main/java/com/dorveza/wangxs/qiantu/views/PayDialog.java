/*
 * Shows a bottom-anchored reward dialog that either lets the user type an amount or displays a
 * fixed one, and lets the user pick between two payment types. Callers chain setTitle, setVisible,
 * setMoney and setConfirmListener before the dialog is shown, because onCreateDialog reads title,
 * isVisible and money only once, when it builds the view. In edit mode the amount field gets an
 * input filter and this class as its text watcher, so typing toggles the confirm button. Pressing
 * confirm hands the typed or displayed amount to the listener, and the selected payment view
 * decides the value getCurrentPayStype reports.
 */
package com.dorveza.wangxs.qiantu.views;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.utils.CashInputFilter;

/**
 *
 * 用户打赏dialog
 */

public class PayDialog extends DialogFragment implements TextWatcher{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.iv_v)
    ImageView ivV;
    @BindView(R.id.tv_msg2)
    TextView tvMsg2;
    @BindView(R.id.ll_mid)
    LinearLayout llMid;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_wechat_pay)
    TextView tvWechatPay;
    @BindView(R.id.tv_crash_pay)
    TextView tvCrashPay;
    @BindView(R.id.ll_pay_types)
    LinearLayout llPayTypes;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    @BindView(R.id.rl_bottom)
    LinearLayout rlBottom;

    Unbinder unbinder;

    private Dialog dialog;
    private String title;
    /**
     * True selects edit mode (amount field shown) and false selects fixed mode (tvMsg2 shown);
     * onCreateDialog reads it for the layout and onBtConfirmClicked reads it again to choose where
     * the amount comes from.
     */
    private boolean isVisible;
    /**
     * Shown in tvMsg2 only in fixed mode, and only if set before the dialog is created.
     */
    private String money;
    private ConfirmListener listener;

    //1 为 现金支付，2 为 微信支付
    private int currentPayStype = 2;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState){
        // Inflated with no parent because the Dialog below supplies the window that will contain
        // it.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_pay_input, null);
        dialog = new Dialog(getActivity(), R.style.Comment_Dialog);
        // Binding must come before any use of the annotated fields below, such as tvTitle.setText
        // and setEditVisible, because they are null until then.
        ButterKnife.bind(this, view);
        // Must precede setContentView, since Android rejects window feature requests once content
        // has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);

        // 设置宽度为屏宽、靠近屏幕底部。
        final Window window = dialog.getWindow();
        // 底部弹出层的动画效果
        window.setWindowAnimations(R.style.SheetDialogAnimation);
        final WindowManager.LayoutParams wlp = window.getAttributes();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        wlp.gravity = Gravity.BOTTOM;
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        wlp.alpha = 1.0F;
        wlp.dimAmount = 0.5f;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The gravity, alpha, dim and width changes on wlp take effect only when they are written
        // back here.
        window.setAttributes(wlp);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        tvTitle.setText(title);

        // In edit mode this attaches the filter and watcher; in fixed mode it copies money into
        // tvMsg2.
        setEditVisible(isVisible);

        // Preselecting WeChat matches the default currentPayStype of 2, so both sources agree
        // before any click.
        tvWechatPay.setSelected(true);

        return dialog;
    }

    public PayDialog setTitle(String title){
        this.title = title;
        return this;
    }

    /**
     * For example, with visible false and money "5.00", the amount field is hidden, llMid is shown
     * and tvMsg2 reads "5.00", which onBtConfirmClicked later passes on.
     */
    private void setEditVisible(boolean visible) {
        if (visible) {
            etMoney.setVisibility(View.VISIBLE);
            llMid.setVisibility(View.GONE);
            // setFilters replaces any filters declared on the field in the layout with this single
            // CashInputFilter, which is given the field and the value 200.00.
            CashInputFilter cashInputFilter = new CashInputFilter(etMoney, 200.00);
            InputFilter[] inputFilters = {cashInputFilter};
            etMoney.setFilters(inputFilters);
            // The watcher is registered only in edit mode, so afterTextChanged never runs in fixed
            // mode.
            etMoney.addTextChangedListener(this);
        } else {
            etMoney.setVisibility(View.GONE);
            llMid.setVisibility(View.VISIBLE);
            tvMsg2.setText(money);
        }
    }

    public PayDialog setVisible(boolean visible) {
        isVisible = visible;
        return this;
    }

    public PayDialog setMoney(String money) {
        this.money = money;
        return this;
    }

    @OnClick(R.id.iv_close)
    public void onIvCloseClicked() {
        dismiss();
    }

    public interface ConfirmListener{

        public void confirm(String money);

    }


    public PayDialog setConfirmListener(ConfirmListener listener){
        this.listener = listener;
        return this;
    }

    /**
     * The two payment click handlers keep exactly one of the two views selected and mirror the
     * choice into currentPayStype (2 for WeChat, 1 for cash).
     */
    @OnClick(R.id.tv_wechat_pay)
    public void onTvWechatPayClicked() {
        tvWechatPay.setSelected(true);
        currentPayStype = 2;
        tvCrashPay.setSelected(false);
    }

    @OnClick(R.id.tv_crash_pay)
    public void onTvCrashPayClicked() {
        tvWechatPay.setSelected(false);
        currentPayStype = 1;
        tvCrashPay.setSelected(true);
    }

    /**
     * Precondition: setConfirmListener must have been called before the user can press confirm,
     * because listener is used directly.
     */
    @OnClick(R.id.bt_confirm)
    public void onBtConfirmClicked() {
        //点击了打赏按钮
        if(isVisible) {
            listener.confirm(etMoney.getText().toString());
        } else {
            listener.confirm(tvMsg2.getText().toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Empty text disables confirm only while the field is visible; any non-empty text, for example
     * "0", enables it.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if(etMoney.getText().toString().equals("")) {
            if(etMoney.getVisibility() == View.VISIBLE) {
                btConfirm.setEnabled(false);
            }
        } else {
            btConfirm.setEnabled(true);
        }
    }

    /**
     * The selection state of the two views wins, and the stored field is returned only when
     * neither view is selected.
     */
    public int getCurrentPayStype() {
        if(tvWechatPay.isSelected()) {
            return 2;
        } else if(tvCrashPay.isSelected()){
            return 1;
        }
        return currentPayStype;
    }

}
