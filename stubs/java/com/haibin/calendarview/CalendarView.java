// Working replacement of CalendarView (com.haibin.calendarview) for this app.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

// Month grids in a pager over the allowed range. In single mode a tap selects one day; in range
// mode the first tap sets the start and the second the end (a tap before the start restarts).
public class CalendarView extends FrameLayout {
    private static final String WEEK = "日一二三四五六";
    private final ViewPager mPager;
    private final java.util.Calendar mToday = java.util.Calendar.getInstance();
    private Calendar mMin = new Calendar(1971, 1, 1), mMax = new Calendar(2055, 12, 31);
    private Calendar mSelected, mStart, mEnd;
    /**
     * Until setSelectSingleMode is called, taps select a range here; the library selects ranges
     * only after setSelectRangeMode.
     */
    private boolean mSingle;
    private int mMinRange = -1, mMaxRange = -1;
    private OnCalendarRangeSelectListener mRangeListener;
    private OnMonthChangeListener mMonthListener;

    public interface OnCalendarRangeSelectListener {
        void onCalendarSelectOutOfRange(Calendar calendar);

        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        // Layout attributes are not read; week row and day cells are fixed TextViews here, while
        // the library draws months through the month view class named in its attributes.
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mMonthListener != null) mMonthListener.onMonthChange(yearOf(position), monthOf(position));
            }
        });
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return (mMax.getYear() - mMin.getYear()) * 12 + mMax.getMonth() - mMin.getMonth() + 1;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View month = month(yearOf(position), monthOf(position));
                container.addView(month);
                return month;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        showToday();
    }

    public int getCurYear() {
        return mToday.get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return mToday.get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return mToday.get(java.util.Calendar.DAY_OF_MONTH);
    }

    public void setSelectSingleMode() {
        mSingle = true;
        redraw();
    }

    // Smallest and largest number of days a range may hold; -1 for no limit.
    public void setSelectRange(int minRange, int maxRange) {
        mMinRange = minRange;
        mMaxRange = maxRange;
    }

    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        mMin = new Calendar(minYear, minMonth, minDay);
        mMax = new Calendar(maxYear, maxMonth, maxDay);
        mPager.getAdapter().notifyDataSetChanged();
        showToday();
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        mRangeListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthListener = listener;
        listener.onMonthChange(yearOf(mPager.getCurrentItem()), monthOf(mPager.getCurrentItem()));
    }

    public Calendar getSelectedCalendar() {
        return mSelected;
    }

    public List<Calendar> getSelectCalendarRange() {
        List<Calendar> days = new ArrayList<>();
        if (mStart == null || mEnd == null) return days;
        java.util.Calendar c = toJava(mStart);
        while (from(c).key() <= mEnd.key()) {
            days.add(from(c));
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    private int yearOf(int position) {
        return mMin.getYear() + (mMin.getMonth() - 1 + position) / 12;
    }

    private int monthOf(int position) {
        return (mMin.getMonth() - 1 + position) % 12 + 1;
    }

    private void showToday() {
        Calendar today = new Calendar(getCurYear(), getCurMonth(), 1);
        Calendar shown = today.key() < mMin.key() ? mMin : today.key() > mMax.key() ? mMax : today;
        mPager.setCurrentItem((shown.getYear() - mMin.getYear()) * 12 + shown.getMonth() - mMin.getMonth(), false);
    }

    private void redraw() {
        mPager.getAdapter().notifyDataSetChanged();
    }

    private static java.util.Calendar toJava(Calendar c) {
        java.util.Calendar j = java.util.Calendar.getInstance();
        j.clear();
        j.set(c.getYear(), c.getMonth() - 1, c.getDay());
        return j;
    }

    private static Calendar from(java.util.Calendar j) {
        return new Calendar(j.get(java.util.Calendar.YEAR), j.get(java.util.Calendar.MONTH) + 1, j.get(java.util.Calendar.DAY_OF_MONTH));
    }

    private View month(int year, int month) {
        LinearLayout grid = new LinearLayout(getContext());
        grid.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = addRow(grid);
        for (int i = 0; i < 7; i++) cell(row, String.valueOf(WEEK.charAt(i)), Color.GRAY, 0, null);
        java.util.Calendar first = toJava(new Calendar(year, month, 1));
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - 1, days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int i = 0; i < 42; i++) {
            if (i % 7 == 0) row = addRow(grid);
            int day = i - offset + 1;
            if (day < 1 || day > days) {
                cell(row, "", 0, 0, null);
                continue;
            }
            final Calendar c = new Calendar(year, month, day);
            boolean inRange = c.key() >= mMin.key() && c.key() <= mMax.key();
            boolean chosen = mSingle ? mSelected != null && mSelected.key() == c.key()
                    : mStart != null && (c.key() == mStart.key() || mEnd != null && c.key() >= mStart.key() && c.key() <= mEnd.key());
            cell(row, String.valueOf(day), chosen ? Color.WHITE : inRange ? Color.BLACK : Color.LTGRAY, chosen ? 0xFFF77E5E : 0, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDayClick(c);
                }
            });
        }
        return grid;
    }

    private LinearLayout addRow(LinearLayout grid) {
        LinearLayout row = new LinearLayout(getContext());
        grid.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        return row;
    }

    private void cell(LinearLayout row, String text, int color, int background, OnClickListener listener) {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setBackgroundColor(background);
        tv.setOnClickListener(listener);
        row.addView(tv, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    private void onDayClick(Calendar c) {
        if (c.key() < mMin.key() || c.key() > mMax.key()) {
            if (mRangeListener != null) mRangeListener.onCalendarSelectOutOfRange(c);
            return;
        }
        if (mSingle) {
            // A single-mode tap notifies no listener here; the library reports it to an
            // OnCalendarSelectListener.
            mSelected = c;
        } else if (mStart == null || mEnd != null || c.key() < mStart.key()) {
            mStart = c;
            mEnd = null;
            if (mRangeListener != null) mRangeListener.onCalendarRangeSelect(c, false);
        } else {
            int size = (int) ((toJava(c).getTimeInMillis() - toJava(mStart).getTimeInMillis()) / 86400000L) + 1;
            if (mMinRange > 0 && size < mMinRange || mMaxRange > 0 && size > mMaxRange) {
                if (mRangeListener != null) mRangeListener.onSelectOutOfRange(c, mMinRange > 0 && size < mMinRange);
                return;
            }
            mEnd = c;
            if (mRangeListener != null) mRangeListener.onCalendarRangeSelect(c, true);
        }
        redraw();
    }
}
