/*
 * Builds a confirm/cancel AlertDialog from a custom layout, with a title, a message text and two
 * buttons. builder must be called first because every other method uses the views and dialog it
 * creates. Setters return the instance so calls can be chained before show. The cancel button only
 * dismisses. The confirm button runs the caller's listener and then dismisses.
 */
package com.dorveza.wangxs.qiantu.views;

import android.app.AlertDialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.utils.DensityUtil;

/**
 * 通用弹框
 */
public class CommDialog {
    private Context mContext;
    private AlertDialog mDialog;
    private Button buttonSubmit;
    private Button buttonCancel;
    private TextView textView;
    private TextView textViewTitle;
    private View lineButton;

    public CommDialog builder(Context context) {
        mContext = context;
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_popup_comm, null, false);
        dialog.setCancelable(true);
        // The view is attached after create, on the dialog itself, and not through the builder.
        mDialog = dialog.create();
        mDialog.setView(inflate);
        // A transparent window background lets the layout's own background shape show without the
        // default dialog frame.
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        textViewTitle = inflate.findViewById(R.id.textViewTitle);
        textView = inflate.findViewById(R.id.textView);
        buttonSubmit = inflate.findViewById(R.id.buttonSubmit);
        buttonCancel = inflate.findViewById(R.id.buttonCancel);
        lineButton = inflate.findViewById(R.id.lineButton);

        // The cancel button, its divider and the message are made visible on every build, whatever
        // the layout's default visibility is.
        buttonCancel.setVisibility(View.VISIBLE);
        lineButton.setVisibility(View.VISIBLE);
        textView.setVisibility(View.VISIBLE);
        initListener();
        return this;
    }

    /**
     * 设置标题
     */
    public CommDialog setTitle(String title) {
        textViewTitle.setText(title);
        return this;
    }

    /**
     * 设置提示
     */
    public CommDialog setHint(String title) {
        // Sets the hint shown when the message text is empty, not the title, despite the parameter
        // name.
        textView.setHint(title);
        return this;
    }

    /**
     * 设置内容
     */
    public CommDialog setText(String title) {
        textView.setText(title);
        return this;
    }

    /**
     * 设置标题字号
     */
    public CommDialog setTitleSize(int title) {
        // The size is passed through DensityUtil.dip2px and applied in pixel units, so callers
        // pass dp values.
        textViewTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dip2px(mContext, title));
        return this;
    }

    /**
     * 取消
     */
    private void initListener() {
        buttonCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }

    /**
     * 确定点击
     */
    public CommDialog setConfirmListener(final View.OnClickListener listener) {
        // Without this call the confirm button has no listener, so clicking it does nothing and
        // does not close the dialog.
        buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's listener runs before dismiss, so it still sees the dialog as
                // showing. A null listener makes the click throw.
                listener.onClick(v);
                mDialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        mDialog.show();
    }
}
