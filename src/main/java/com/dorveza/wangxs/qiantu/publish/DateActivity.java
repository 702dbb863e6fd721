/*
 * Lets the user pick a start and end date on a calendar and reports the choice to other screens.
 * The CommWorksBean passed in as "intent_bean" seeds the calendar's current selection. When a
 * range is picked, its dates are written back into that bean, which is posted on the default
 * EventBus as a DATE_SELECT event before the screen finishes.
 */
package com.dorveza.wangxs.qiantu.publish;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.BaseNewActivity;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean;
import com.dorveza.wangxs.qiantu.publish.widget.CalendarList;

import org.greenrobot.eventbus.EventBus;

public class DateActivity extends BaseNewActivity {


    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.calendarList)
    CalendarList calendarList;


    private CommWorksBean bean;

    @Override
    protected void setupView() {
        bean = (CommWorksBean) getIntent().getSerializableExtra("intent_bean");
        tbTitleText.setText("起始时间");
        calendarList.init(this, getIntent().getIntExtra("type", 0));

        calendarList.setSelectDate(bean.getStartDate(), bean.getEndDate());

        calendarList.setOnDateSelected(new CalendarList.OnDateSelected() {
            @Override
            public void selected(String start_date, String end_date) {
                bean.start_date = start_date;
                bean.end_date = end_date;
                EventBus.getDefault().post(new FeedBackEvent<>(FeedBackEvent.DATE_SELECT, bean));
                // Posting comes before finish(); the event carries the same bean instance received
                // from the intent, now holding the new dates.
                finish();
            }
        });


    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_date;
    }


    @OnClick(R.id.tb_leftButton)
    public void onViewClicked(View view) {
        finish();
    }
}
