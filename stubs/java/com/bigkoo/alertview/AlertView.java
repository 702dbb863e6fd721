// Working replacement of AlertView (com.bigkoo.alertview) for this app.
package com.bigkoo.alertview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

// A dialog (centred for Alert, at the bottom for ActionSheet) listing the destructive buttons in
// red, then the other buttons, then cancel. A button reports its place in that list (destructive
// first, from 0); cancel reports -1.
public class AlertView {
    public enum Style {
        ActionSheet, Alert
    }

    private final Dialog mDialog;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others, Context context, Style style, final OnItemClickListener onItemClickListener) {
        // Built on a Dialog, so any Context will do, whereas the library's AlertView adds its
        // views to the Activity's content view.
        mDialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        addText(root, title, 18, Color.BLACK, null);
        addText(root, msg, 15, Color.DKGRAY, null);
        List<String> buttons = new ArrayList<>();
        if (destructive != null) for (String s : destructive) buttons.add(s);
        int firstOther = buttons.size();
        if (others != null) for (String s : others) buttons.add(s);
        for (int i = 0; i < buttons.size(); i++) {
            final int position = i;
            addText(root, buttons.get(i), 17, i < firstOther ? Color.RED : 0xFF007AFF, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (onItemClickListener != null) onItemClickListener.onItemClick(AlertView.this, position);
                }
            });
        }
        addText(root, cancel, 17, Color.GRAY, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onItemClickListener != null) onItemClickListener.onItemClick(AlertView.this, -1);
            }
        });
        mDialog.setContentView(root);
        if (mDialog.getWindow() != null) {
            mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mDialog.getWindow().setGravity(style == Style.ActionSheet ? Gravity.BOTTOM : Gravity.CENTER);
        }
    }

    private static void addText(LinearLayout root, String text, int sp, int color, View.OnClickListener listener) {
        if (text == null) return;
        TextView tv = new TextView(root.getContext());
        tv.setText(text);
        tv.setTextSize(sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        int pad = (int) (12 * root.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setOnClickListener(listener);
        root.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }
}
