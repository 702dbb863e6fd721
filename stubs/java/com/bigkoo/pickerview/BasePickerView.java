// Working replacement of PickerView (com.bigkoo.pickerview) for this app.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

// A bottom dialog: a bar with cancel, title and confirm over the wheels of the subclass.
abstract class BasePickerView {
    protected final Context mContext;
    String mTitle = "";
    int mSubmitColor = 0xFF057DFF, mCancelColor = 0xFF057DFF, mTitleBgColor = 0xFFF5F5F5, mDividerColor = Color.LTGRAY, mTextColorCenter, mTextSize;
    private Dialog mDialog;

    BasePickerView(Context context) {
        mContext = context;
    }

    abstract View createWheels();

    abstract void onSubmit(View v);

    public void show() {
        // Each show builds a new Dialog pinned to the bottom of the window. The library's picker
        // instead attaches its views to the Activity's content view unless it is set to dialog
        // mode.
        mDialog = new Dialog(mContext);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(mContext);
        bar.setBackgroundColor(mTitleBgColor);
        TextView cancel = button("取消", mCancelColor), title = button(mTitle, Color.BLACK), submit = button("确定", mSubmitColor);
        title.setGravity(Gravity.CENTER);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);
        View divider = new View(mContext);
        divider.setBackgroundColor(mDividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        root.addView(createWheels());
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit(v);
                mDialog.dismiss();
            }
        });
        mDialog.setContentView(root);
        if (mDialog.getWindow() != null) {
            mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mDialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        mDialog.show();
    }

    private TextView button(String text, int color) {
        TextView tv = new TextView(mContext);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(16);
        int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    NumberPicker wheel(LinearLayout parent) {
        // The wheels are the platform NumberPicker, not the library's own WheelView, so WheelView
        // settings such as cyclic scrolling or line spacing do not exist here.
        NumberPicker picker = new NumberPicker(mContext);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker only accepts a text colour and size from API 29, so on older devices the
        // centre colour and text size from the builder are dropped. The library applies them on
        // every version.
        if (Build.VERSION.SDK_INT >= 29) {
            if (mTextColorCenter != 0) picker.setTextColor(mTextColorCenter);
            if (mTextSize > 0) picker.setTextSize(mTextSize * mContext.getResources().getDisplayMetrics().scaledDensity);
        }
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    // Shows the items' texts (IPickerViewData text, else toString) on the wheel.
    static void fill(NumberPicker picker, List<?> items, int selected) {
        int size = items == null ? 0 : items.size();
        String[] texts = new String[Math.max(1, size)];
        texts[0] = "";
        for (int i = 0; i < size; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setValue(Math.max(0, Math.min(selected, texts.length - 1)));
    }
}
