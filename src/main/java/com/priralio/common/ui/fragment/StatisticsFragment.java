/*
 * Steps through months on a statistics screen, with the calendar field holding the month being
 * viewed. initView sets the header to the current month and binds the summary text views and an
 * empty BookShelfAdapter. initData(long) stores the given time in calendar, updates the header and
 * computes the first and last day of that month, which it logs. onClick moves calendar forward or
 * back one month and runs initData again. onClick relies on initData having run first, because
 * calendar is only assigned there.
 */
package com.priralio.common.ui.fragment;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priralio.common.R;
import com.priralio.common.base.BaseFragment;
import com.priralio.common.ui.adapter.BookShelfAdapter;
import com.priralio.common.utils.CommUtils;
import com.priralio.common.utils.DateUtils;

import java.util.Calendar;
import java.util.Date;

public class StatisticsFragment extends BaseFragment implements View.OnClickListener {
    /**
     * The month being viewed. It is null until initData(long) runs, and the month buttons add to
     * it directly.
     */
    Calendar calendar;
    ImageView iv_menu;
    ImageView iv_next_month;
    ImageView iv_top_month;
    LinearLayout ll_month;
    RecyclerView mRecyclerView;
    TextView mTextMonthDay;
    RelativeLayout rl_empty;
    BookShelfAdapter statisticsAdapter;
    TextView tv_count_value;
    TextView tv_distance_value;
    TextView tv_kal_value;
    TextView tv_speed_value;
    TextView tv_time_value;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_statistics;
    }

    @Override
    protected void initView(View view) {
        this.mTextMonthDay = view.findViewById(R.id.tv_month_day);
        this.iv_menu = view.findViewById(R.id.iv_menu);
        this.iv_menu.setOnClickListener(this);
        this.iv_top_month = view.findViewById(R.id.iv_top_month);
        this.iv_top_month.setOnClickListener(this);
        this.iv_next_month = view.findViewById(R.id.iv_next_month);
        this.iv_next_month.setOnClickListener(this);
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(new Date().getTime());
        int curMonth = now.get(Calendar.MONTH);
        now.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from 0, so index 0 shows "1月" and index 11 shows "12月".
        this.mTextMonthDay.setText((curMonth + 1) + "月");
        this.ll_month = view.findViewById(R.id.ll_month);
        this.tv_distance_value = view.findViewById(R.id.tv_distance_value);
        this.tv_count_value = view.findViewById(R.id.tv_count_value);
        this.tv_time_value = view.findViewById(R.id.tv_time_value);
        this.tv_speed_value = view.findViewById(R.id.tv_speed_value);
        this.tv_kal_value = view.findViewById(R.id.tv_kal_value);
        this.rl_empty = view.findViewById(R.id.rl_empty);
        this.mRecyclerView = view.findViewById(R.id.recyclerView);
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.statisticsAdapter = new BookShelfAdapter();
        this.mRecyclerView.setAdapter(this.statisticsAdapter);
    }

    @Override
    protected void initData() {
        loadData();
    }

    public void loadData() {
        // Public entry that resets the screen to the month containing the current time.
        initData(new Date().getTime());
    }

    protected void initData(long time) {
        // Replaces the stored calendar on every call, so later month steps start from this time.
        this.calendar = Calendar.getInstance();
        this.calendar.setTimeInMillis(time);
        this.calendar.set(Calendar.HOUR, 0);
        this.calendar.set(Calendar.MINUTE, 0);
        this.calendar.set(Calendar.SECOND, 0);
        int curYear = this.calendar.get(Calendar.YEAR);
        int curMonth = this.calendar.get(Calendar.MONTH);
        int curDay = this.calendar.get(Calendar.DAY_OF_MONTH);
        this.mTextMonthDay.setText((curMonth + 1) + "月");
        // Copies only year, month and day into a new instance. The time of day is cleared below.
        Calendar selectTimeSpace = Calendar.getInstance();
        selectTimeSpace.set(curYear, curMonth, curDay);
        Calendar monthCalendar = Calendar.getInstance();
        monthCalendar.setTimeInMillis(selectTimeSpace.getTimeInMillis());
        // First and last day of the selected month
        monthCalendar.set(Calendar.HOUR_OF_DAY, 0);
        monthCalendar.set(Calendar.MINUTE, 0);
        monthCalendar.set(Calendar.SECOND, 0);
        monthCalendar.set(Calendar.MILLISECOND, 0);
        monthCalendar.add(Calendar.MONTH, 0);
        // Moving to day 1 and then adding a month lands on the 1st of the next month. Stepping
        // back one day then gives the last day. For a 30-day month this is day 1, then day 1 of
        // the next month, then day 30.
        monthCalendar.set(Calendar.DAY_OF_MONTH, 1);
        long firstTime = monthCalendar.getTime().getTime();
        monthCalendar.add(Calendar.MONTH, 1);
        monthCalendar.add(Calendar.DAY_OF_MONTH, -1);
        long lastTime = monthCalendar.getTime().getTime();
        // Both bounds are logged as "yyyyMMdd" strings.
        Log.i("erictest", "selectTimeSpace====" + DateUtils.l2s(firstTime, "yyyyMMdd") + "--" + DateUtils.l2s(lastTime, "yyyyMMdd"));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_next_month) {
            // Calendar.add clamps the day of month. Day 31 plus one month in a 30-day month
            // becomes day 30, and later steps keep that day.
            this.calendar.add(Calendar.MONTH, 1);
            initData(this.calendar.getTimeInMillis());
            CommUtils.report("event_statistics_next_month");
        } else if (id == R.id.iv_top_month) {
            this.calendar.add(Calendar.MONTH, -1);
            // Steps back a month the same way, and the new time is then run through initData
            // again.
            initData(this.calendar.getTimeInMillis());
            CommUtils.report("event_statistics_top_month");
        }
    }
}
