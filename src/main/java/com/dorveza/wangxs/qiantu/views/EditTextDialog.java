/*
 * A note-entry dialog that wraps an AlertDialog with a custom title, edit box, confirm and close
 * buttons. builder(Context) must be called first, because it creates the dialog and looks up all
 * the views that the chained setters, show() and the listeners use. show() displays the dialog,
 * focuses the edit box and asks for the soft keyboard after a delay. Both buttons hide the
 * keyboard before dismissing.
 */
package com.dorveza.wangxs.qiantu.views;

import android.app.AlertDialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.utils.DensityUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 备注输入框
 */
public class EditTextDialog {
    private TextView tvTitle;
    private EditText mText;
    private Button btConfirm;
    private Button btClose;
    private AlertDialog mDialog;
    private Context mContext;


    /**
     * The view is inflated with no parent and attached with setView. A back press can cancel the
     * dialog but touches outside it do not. Keeps the context for later keyboard and density
     * calls.
     */
    public EditTextDialog builder(Context mContext) {
        this.mContext = mContext;
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_create_note, null,
                false);
        // 定义dialog布局并且设置
        builder.setCancelable(true);
        mDialog = builder.create();

        mDialog.setView(view);
        mDialog.setCanceledOnTouchOutside(false);
        // 初始化控件
        tvTitle = view.findViewById(R.id.dialog_title);
        mText = view.findViewById(R.id.dialog_et);
        btConfirm = view.findViewById(R.id.dialog_bt);
        btClose = view.findViewById(R.id.dialog_close);
        initListener();
        return this;
    }

    public EditTextDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public EditTextDialog setHint(String title) {
        mText.setHint(title);
        return this;
    }

    public EditTextDialog setEditText(String title) {
        mText.setText(title);
        return this;
    }

    /**
     * Treats size as dp: it is converted to pixels with DensityUtil and applied in px.
     */
    public EditTextDialog setTitleSize(int size) {
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dip2px(mContext, size));
        return this;
    }

    private void initListener() {
        // Close hides the keyboard using the edit box's window token before dismissing.
        btClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(mText.getWindowToken(), 0);
                mDialog.dismiss();
            }
        });

    }


    /**
     * The caller's listener runs first, so it can read getEditTextString() before the keyboard is
     * hidden and the dialog dismissed. Until this is called, the confirm button has no click
     * handler from this class.
     */
    public EditTextDialog setConfirmListener(final View.OnClickListener onClickListener) {

        btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickListener.onClick(view);
                InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(mText.getWindowToken(), 0);
                mDialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        mDialog.show();
        // A one-shot Timer waits 300 ms so the keyboard is requested after the dialog is shown and
        // the edit box is focused; cancelling it in run() stops the timer thread after its single
        // task.
        final Timer timer = new Timer();      //定义一个计时器
        mText.setFocusable(true);
        mText.setFocusableInTouchMode(true);
        mText.requestFocus();

        timer.schedule(new TimerTask() {  //300毫秒延迟使用来进行弹出键盘

            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) mText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mText,0); //显示软键盘
                timer.cancel();    //取消计时器
            }
        }, 300);      //300毫秒延迟


    }

    /**
     * Returns the raw text, untrimmed.
     */
    public String getEditTextString() {
        return mText.getText().toString();
    }
}
