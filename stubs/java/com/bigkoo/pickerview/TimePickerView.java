// Working replacement of PickerView (com.bigkoo.pickerview) for this app.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

// Wheels for the year, month, day, hour, minute and second fields switched on by setType, each
// followed by its label; the day wheel follows the chosen month's length.
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final OnTimeSelectListener mListener;
    private final boolean[] mType;
    private final String[] mLabels;
    private final NumberPicker[] mWheels = new NumberPicker[6];
    private Calendar mDate = Calendar.getInstance();

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private TimePickerView(Builder builder) {
        super(builder.context);
        mListener = builder.listener;
        mType = builder.type;
        mLabels = builder.labels;
        mSubmitColor = builder.submitColor;
        mCancelColor = builder.cancelColor;
    }

    public void setDate(Calendar date) {
        // The copy is only read when show builds the wheels, so it does not move wheels that are
        // already shown, unlike the library's setDate.
        mDate = (Calendar) date.clone();
    }

    @Override
    View createWheels() {
        LinearLayout wheels = new LinearLayout(mContext);
        for (int i = 0; i < 6; i++) {
            if (!mType[i]) continue;
            mWheels[i] = wheel(wheels);
            int value = mDate.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            // The year range is fixed at 1900 to 2100, the library's default, with no way to
            // change it. NumberPicker clamps a date outside that range.
            mWheels[i].setMinValue(i == 0 ? 1900 : i < 3 ? 1 : 0);
            mWheels[i].setMaxValue(i == 0 ? 2100 : i == 1 ? 12 : i == 2 ? mDate.getActualMaximum(Calendar.DAY_OF_MONTH) : i == 3 ? 23 : 59);
            mWheels[i].setValue(value);
            if (i < 2) mWheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    read();
                    if (mWheels[2] != null) mWheels[2].setMaxValue(mDate.getActualMaximum(Calendar.DAY_OF_MONTH));
                }
            });
            if (mLabels[i] != null && mLabels[i].length() > 0) {
                TextView label = new TextView(mContext);
                label.setText(mLabels[i]);
                wheels.addView(label);
            }
        }
        return wheels;
    }

    private void read() {
        int day = mWheels[2] == null ? mDate.get(Calendar.DAY_OF_MONTH) : mWheels[2].getValue();
        mDate.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (i != 2 && mWheels[i] != null) mDate.set(FIELDS[i], mWheels[i].getValue() - (i == 1 ? 1 : 0));
        }
        mDate.set(Calendar.DAY_OF_MONTH, Math.min(day, mDate.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    @Override
    void onSubmit(View v) {
        read();
        if (mListener != null) mListener.onTimeSelect(mDate.getTime(), v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String[] labels = {"年", "月", "日", "时", "分", "秒"};
        private int submitColor = 0xFF057DFF, cancelColor = 0xFF057DFF;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        // Labels always stand beside their own wheel here.
        public Builder isCenterLabel(boolean centerLabel) {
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

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
