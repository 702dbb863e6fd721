/*
 * Wraps the shared popup layout as a title-less prompt with a message and two buttons whose labels
 * and actions come from the caller.
 */
package com.dorveza.wangxs.qiantu.views;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.dorveza.wangxs.qiantu.R;

/**
 * 确认弹框：一条提示和左右两个按钮，按钮点击后由调用方决定是否关闭
 */
public class ConfirmDialog extends Dialog {
    private TextView textView;
    private Button buttonLeft;
    private Button buttonRight;

    public ConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Must come before setContentView, since the window rejects feature requests once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_popup_comm, null, false);
        setContentView(view);
        view.findViewById(R.id.textViewTitle).setVisibility(View.GONE);
        textView = view.findViewById(R.id.textView);
        buttonLeft = view.findViewById(R.id.buttonCancel);
        buttonRight = view.findViewById(R.id.buttonSubmit);
    }

    public void setMsg(String msg) {
        textView.setText(msg);
    }

    /**
     * The listener replaces any earlier one and does not dismiss, so the caller must call
     * dismiss() itself.
     */
    public void setLeftButton(String text, View.OnClickListener listener) {
        buttonLeft.setText(text);
        buttonLeft.setOnClickListener(listener);
    }

    public void setRightButton(String text, View.OnClickListener listener) {
        buttonRight.setText(text);
        buttonRight.setOnClickListener(listener);
    }
}
