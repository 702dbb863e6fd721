/*
 * A RecyclerView that shows 37 months, from 24 before the current month to 12 after, as a
 * seven-column day grid and reports a chosen date range. init fills two parallel lists, days and
 * titles, with one entry per cell. It then sets a grid manager whose span lookup makes title cells
 * full width, attaches DayAdapter and scrolls to today. A tap goes from DayAdapter to onDayClick,
 * which updates the shared start and end fields, redraws the grid and calls the OnDateSelected
 * listener once an end date is set. setSelectDate only scrolls after init has filled titles.
 */
package com.dorveza.wangxs.qiantu.publish.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.utils.DisplayUtil;
import com.dorveza.wangxs.qiantu.utils.ResourceUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日历列表：按月排列日期，先点开始日期再点结束日期，选完回调 yyyy-MM-dd 格式的起止日期。
 * type 为 1 时只选一天，起止为同一天
 */
public class CalendarList extends RecyclerView {
    private static final int MONTHS_BEFORE = 24, MONTHS_AFTER = 12;
    /**
     * One pattern is used both to read preset dates in parse and to format the dates passed to
     * OnDateSelected.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    //titles 不为空的位置是月份标题，其余位置 days 为 null 的是空白格
    private final List<Date> days = new ArrayList<>();
    /**
     * Always the same length as days, because init and add append to both lists together.
     */
    private final List<String> titles = new ArrayList<>();
    /**
     * start with a null end means a range is half chosen; start equal to end means a single day.
     */
    private Date start, end;
    /**
     * 1 selects a single day; any other value selects a start and an end.
     */
    private int type;
    private OnDateSelected onDateSelected;

    public interface OnDateSelected {
        void selected(String start_date, String end_date);
    }

    public CalendarList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(Context context, int type) {
        this.type = type;
        Calendar month = Calendar.getInstance();
        // Midnight on the first of the month gives every generated Date a zero time part, so
        // equals() in the adapter matches whole days and matches dates parsed from yyyy-MM-dd.
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.set(Calendar.HOUR_OF_DAY, 0);
        month.set(Calendar.MINUTE, 0);
        month.set(Calendar.SECOND, 0);
        month.set(Calendar.MILLISECOND, 0);
        month.add(Calendar.MONTH, -MONTHS_BEFORE);
        for (int m = 0; m <= MONTHS_BEFORE + MONTHS_AFTER; m++) {
            days.add(null);
            // Month is 0-based and not zero-padded, e.g. 2024年3月, which is the same text
            // scrollToDate builds with yyyy年M月.
            titles.add(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月");
            // DAY_OF_WEEK is 1 for Sunday, so the first column is Sunday; a month starting on
            // Wednesday (4) gets three blank cells.
            for (int i = 1; i < month.get(Calendar.DAY_OF_WEEK); i++) add(null);
            Calendar day = (Calendar) month.clone();
            // Adds days until the month rolls over; for example, February 2024 gives 29 date
            // cells.
            while (day.get(Calendar.MONTH) == month.get(Calendar.MONTH)) {
                add(day.getTime());
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
            month.add(Calendar.MONTH, 1);
        }
        GridLayoutManager manager = new GridLayoutManager(context, 7);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Title cells span all seven columns, so each month begins on a new row.
                return titles.get(position) != null ? 7 : 1;
            }
        });
        setLayoutManager(manager);
        setAdapter(new DayAdapter());
        // Needs the layout manager set above, because scrollToDate casts it to GridLayoutManager.
        scrollToDate(new Date());
    }

    /**
     * Pairs each date or blank with a null title to keep the two lists aligned.
     */
    private void add(Date date) {
        days.add(date);
        titles.add(null);
    }

    //已有起止日期（yyyy.MM.dd 或 yyyy-MM-dd）时预先选中
    public void setSelectDate(String startDate, String endDate) {
        // Either value may parse to null. A null start skips the scroll, but a non-null end is
        // still highlighted.
        start = parse(startDate);
        end = parse(endDate);
        if (start != null) scrollToDate(start);
        // getAdapter is null before init, so dates preset earlier are only stored.
        if (getAdapter() != null) getAdapter().notifyDataSetChanged();
    }

    public void setOnDateSelected(OnDateSelected onDateSelected) {
        this.onDateSelected = onDateSelected;
    }

    private Date parse(String date) {
        try {
            // Dots become dashes, so 2024.03.05 and 2024-03-05 parse alike; null, empty or
            // unparsable input gives null.
            return date == null || date.length() == 0 ? null : format.parse(date.replace('.', '-'));
        } catch (Exception e) {
            return null;
        }
    }

    private void scrollToDate(Date date) {
        String month = new SimpleDateFormat("yyyy年M月", Locale.CHINA).format(date);
        int index = titles.indexOf(month);
        if (index >= 0) ((GridLayoutManager) getLayoutManager()).scrollToPositionWithOffset(index, 0);
    }

    private void onDayClick(Date date) {
        // With no start, with a finished range, or with a tap before the start, the tap begins a
        // new range; otherwise it sets the end. Tapping the 5th and then the 10th gives 5–10.
        // Tapping the 10th and then the 5th makes the 5th the new start. Tapping the start day
        // again sets end equal to start, a one-day range.
        if (type == 1) {
            start = end = date;
        } else if (start == null || end != null || date.before(start)) {
            start = date;
            end = null;
        } else {
            end = date;
        }
        getAdapter().notifyDataSetChanged();
        // Fires only once the range is complete, with both dates in yyyy-MM-dd.
        if (end != null && onDateSelected != null) onDateSelected.selected(format.format(start), format.format(end));
    }

    private class DayAdapter extends Adapter<ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each cell is a plain TextView 44dp tall, and its width comes from the grid column.
            TextView textView = new TextView(parent.getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(44)));
            return new ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            TextView textView = (TextView) holder.itemView;
            final Date date = days.get(position);
            // Holders are reused, so the listener, background and text color are reset first.
            // Otherwise a recycled title or blank cell would keep a date's highlight or click
            // handler.
            textView.setOnClickListener(null);
            textView.setBackgroundColor(Color.TRANSPARENT);
            textView.setTextColor(ResourceUtil.getColor(R.color.text_black_more));
            if (titles.get(position) != null) {
                textView.setText(titles.get(position));
                return;
            }
            textView.setText(date == null ? "" : new SimpleDateFormat("d", Locale.CHINA).format(date));
            if (date == null) return;
            // Both ends get the strong orange fill and white text, while days strictly between
            // them get a light fill. When start equals end, only that day is marked.
            boolean isEnd = date.equals(start) || date.equals(end);
            boolean inRange = start != null && end != null && date.after(start) && date.before(end);
            if (isEnd || inRange) {
                textView.setBackgroundColor(isEnd ? ResourceUtil.getColor(R.color.orange) : Color.rgb(255, 224, 178));
                if (isEnd) textView.setTextColor(Color.WHITE);
            }
            // Only real date cells reach this point, because titles and blanks returned above.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDayClick(date);
                }
            });
        }

        @Override
        public int getItemCount() {
            return days.size();
        }
    }
}
