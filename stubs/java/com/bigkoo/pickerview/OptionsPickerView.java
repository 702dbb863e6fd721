// Working replacement of PickerView (com.bigkoo.pickerview) for this app.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

// Up to three linked wheels: the second lists the children of the first wheel's choice, the
// third those of the second's.
public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener mListener;
    private List<T> mOptions1;
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;
    private int mSelect1, mSelect2, mSelect3;
    private NumberPicker mWheel1, mWheel2, mWheel3;

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private OptionsPickerView(Builder builder) {
        super(builder.context);
        mListener = builder.listener;
        mTitle = builder.title;
        mDividerColor = builder.dividerColor;
        mTitleBgColor = builder.titleBgColor;
        mSubmitColor = builder.submitColor;
        mCancelColor = builder.cancelColor;
        mTextColorCenter = builder.textColorCenter;
        mTextSize = builder.textSize;
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        mOptions1 = options1;
        mOptions2 = options2;
        mOptions3 = options3;
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        // These values are only read when show builds the wheels, so calling this while the picker
        // is open does not move them, unlike the library, which moves its wheels at once.
        mSelect1 = option1;
        mSelect2 = option2;
        mSelect3 = option3;
    }

    @Override
    View createWheels() {
        LinearLayout wheels = new LinearLayout(mContext);
        mWheel1 = wheel(wheels);
        fill(mWheel1, mOptions1, mSelect1);
        if (mOptions2 != null) mWheel2 = wheel(wheels);
        if (mOptions3 != null) mWheel3 = wheel(wheels);
        refill(mSelect2, mSelect3);
        mWheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                refill(0, 0);
            }
        });
        if (mWheel2 != null) mWheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                refill(newVal, 0);
            }
        });
        return wheels;
    }

    private void refill(int select2, int select3) {
        int i = mWheel1.getValue();
        if (mWheel2 != null) fill(mWheel2, i < mOptions2.size() ? mOptions2.get(i) : null, select2);
        if (mWheel3 != null) {
            List<List<T>> level3 = i < mOptions3.size() ? mOptions3.get(i) : null;
            int j = mWheel2 == null ? 0 : mWheel2.getValue();
            fill(mWheel3, level3 != null && j < level3.size() ? level3.get(j) : null, select3);
        }
    }

    @Override
    void onSubmit(View v) {
        mSelect1 = mWheel1.getValue();
        mSelect2 = mWheel2 == null ? 0 : mWheel2.getValue();
        mSelect3 = mWheel3 == null ? 0 : mWheel3.getValue();
        if (mListener != null) mListener.onOptionsSelect(mSelect1, mSelect2, mSelect3, v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title = "";
        private int dividerColor = 0xFFD5D5D5, titleBgColor = 0xFFF5F5F5, submitColor = 0xFF057DFF, cancelColor = 0xFF057DFF, textColorCenter, textSize;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public Builder setDividerColor(int color) {
            dividerColor = color;
            return this;
        }

        public Builder setTitleBgColor(int color) {
            titleBgColor = color;
            return this;
        }

        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        public Builder setTextColorCenter(int color) {
            textColorCenter = color;
            return this;
        }

        public Builder setContentTextSize(int size) {
            textSize = size;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
