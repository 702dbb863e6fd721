/*
 * Calendar screen that returns either one date or a start and end range. The type extra picks the
 * mode, and that choice sets the allowed dates and which listener is registered. In range mode the
 * selection callbacks build the start, end and summary strings, and the confirm button returns
 * them only after both ends are chosen.
 */
package com.dorveza.wangxs.qiantu.caifeng;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.BaseActivity;

import java.util.List;

public class ChooseRangeDateActivity extends BaseActivity implements CalendarView.OnCalendarRangeSelectListener, CalendarView.OnMonthChangeListener {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.tv_range_date)
    TextView tvRangeDate;
    @BindView(R.id.tb_tv_right)
    TextView tbTvRight;
    @BindView(R.id.calendarview)
    CalendarView calendarview;
    @BindView(R.id.tv_year)
    TextView tvYear;//顶部显示的年
    @BindView(R.id.tv_month)
    TextView tvMonth;//顶部显示的月
    /**
     * rangeDate is built in two steps, with the start and a dash first, then the end and the day
     * count; startTime and endTime keep the two ends apart for the result.
     */
    private String rangeDate, startTime, endTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_range_date);
        ButterKnife.bind(this);
        tbTitleText.setText("选择行程");
        tbTvRight.setText("确认");
        Intent intent = getIntent();
        if (intent != null) {
            // Without the type extra, type stays 0, which is not FLAG_SINGLE_DATE_TYPE, so the
            // screen opens in range mode.
            type = intent.getIntExtra("type", 0);
        }

        if (type == FLAG_SINGLE_DATE_TYPE) {
            calendarview.setSelectSingleMode();//单选日期
            // Single mode allows dates from January 1 of the year one hundred years back up to
            // today, so future dates cannot be picked.
            calendarview.setSelectRange(-1, 1);//选择区间
            //日期区间
            calendarview.setRange(calendarview.getCurYear() - 100, 1, 1, calendarview.getCurYear(), calendarview.getCurMonth(), calendarview.getCurDay());
        } else {
            calendarview.setOnCalendarRangeSelectListener(this);
            // Range mode allows dates from today up to December 31 of the year two years after the
            // current one; the range listener is registered only in this mode.
            calendarview.setRange(calendarview.getCurYear(), calendarview.getCurMonth(), calendarview.getCurDay(), calendarview.getCurYear() + 2, 12, 31);
        }

        calendarview.setOnMonthChangeListener(this);
    }


    @OnClick(R.id.tb_leftButton)
    public void onLeftButtonClicked() {
        finish();
    }

    //区间日期回调
    @Override
    public void onCalendarSelectOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {
        // Example: choosing 3.5 and then 3.9 of year Y gives rangeDate "Y.3.5-" after the first
        // call, then "Y.3.5-Y.3.9 共5天" when the selected range holds five days.
        if (isEnd) {
            List<Calendar> schemes = calendarview.getSelectCalendarRange();
            rangeDate = rangeDate + calendar.getYear() + "." + calendar.getMonth() + "." + calendar.getDay() + " 共" + schemes.size() + "天";
            tvRangeDate.setText(rangeDate);
            endTime = (calendar.getYear() + "." + calendar.getMonth() + "." + calendar.getDay());
        } else {
            rangeDate = calendar.getYear() + "." + calendar.getMonth() + "." + calendar.getDay() + "-";
            startTime = calendar.getYear() + "." + calendar.getMonth() + "." + calendar.getDay();
            // A new start clears the previous end, so confirming before the second date is chosen
            // shows the prompt instead of returning a half-finished range.
            endTime = null;
        }

    }

    @Override
    public void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange) {

    }

    @OnClick(R.id.tb_tv_right)
    public void onRightClicked() {
        Intent intent = new Intent();
        // Single mode returns the selected calendar's toString text under selectDate; if nothing
        // is selected, a toast appears and the screen stays open.
        if (type == FLAG_SINGLE_DATE_TYPE) {
            if (calendarview.getSelectedCalendar() == null) {
                toastShort("请选择日期");
                return;
            }
            intent.putExtra("selectDate", calendarview.getSelectedCalendar().toString());
        } else {
            // Range mode needs both ends; only then are the start, the end and the summary text
            // returned together.
            if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
                toastShort("请选择行程");
                return;
            }
            intent.putExtra("startDate", startTime);
            intent.putExtra("endDate", endTime);
            intent.putExtra("rangeDate", rangeDate);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 月历切换回调 用于顶部年，月显示
     */
    @Override
    public void onMonthChange(int year, int month) {
        // Both toolbar labels are refreshed each time the visible month changes, so they always
        // show the page on screen.
        tvYear.setText(year + "年");
        tvMonth.setText(month + "月");
    }

    private int type;
    /**
     * A caller passes this value as the type extra to get single-date mode; any other value gives
     * range mode.
     */
    public static final int FLAG_SINGLE_DATE_TYPE = 0x1001;

}
