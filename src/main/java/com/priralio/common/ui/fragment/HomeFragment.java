/*
 * Runs a calendar home screen: initView wires the header buttons and the calendar listeners, fills
 * the header with today's date and attaches a list adapter backed by commonBeanList. When a date
 * is selected, onCalendarSelect rewrites the header. A tapped selection is only remembered in
 * calendarClick, while any other selection is passed straight to initData(Calendar).
 * initData(Calendar) works out the month around the given date and passes an empty scheme map to
 * the calendar view. onResume and onActivityResult (result code 1000) reload the remembered date,
 * so a date must be tapped or stored by the add button before those reloads have one to use.
 */
package com.priralio.common.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priralio.common.R;
import com.priralio.common.base.BaseFragment;
import com.priralio.common.db.original.BookBean;
import com.priralio.common.ui.activity.SettingActivity;
import com.priralio.common.ui.adapter.BookShelfAdapter;
import com.priralio.common.utils.CommUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeFragment extends BaseFragment implements CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener, View.OnClickListener {
    /**
     * The date last chosen by a tap or captured by the add button; onResume and onActivityResult
     * pass it back into initData.
     */
    Calendar calendarClick;
    BookShelfAdapter commonAdapter;
    TextView iv_add;
    ImageView iv_menu;
    ImageView iv_menu_left;
    ImageView iv_next_month;
    ImageView iv_top_month;
    CalendarLayout mCalendarLayout;
    CalendarView mCalendarView;
    RecyclerView mRecyclerView;
    RelativeLayout mRelativeTool;
    TextView mTextCurrentDay;
    TextView mTextLunar;
    TextView mTextMonthDay;
    TextView mTextYear;
    private int mYear;
    RelativeLayout rl_empty;
    /**
     * Backing list handed to the shelf adapter in initView.
     */
    List<BookBean> commonBeanList = new ArrayList<>();
    List<String> titleList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View view) {
        this.iv_menu_left = view.findViewById(R.id.iv_menu_left);
        this.iv_menu_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommUtils.report("event_homefragment_openDrawer");
            }
        });
        this.iv_add = view.findViewById(R.id.iv_add);
        this.iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Captures the current selection before the add action, so a later resume or
                // result reloads this date.
                HomeFragment.this.calendarClick = HomeFragment.this.mCalendarView.getSelectedCalendar();
                CommUtils.report("event_homefragment_add_record");
            }
        });
        this.mTextMonthDay = view.findViewById(R.id.tv_month_day);
        this.iv_menu = view.findViewById(R.id.iv_menu);
        this.iv_menu.setOnClickListener(this);
        this.iv_top_month = view.findViewById(R.id.iv_top_month);
        this.iv_top_month.setOnClickListener(this);
        this.iv_next_month = view.findViewById(R.id.iv_next_month);
        this.iv_next_month.setOnClickListener(this);
        this.mTextYear = view.findViewById(R.id.tv_year);
        this.mTextLunar = view.findViewById(R.id.tv_lunar);
        this.mRelativeTool = view.findViewById(R.id.rl_tool);
        this.mCalendarView = view.findViewById(R.id.calendarView);
        this.mTextCurrentDay = view.findViewById(R.id.tv_current_day);
        view.findViewById(R.id.fl_current).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeFragment.this.mCalendarView.scrollToCurrent();
                CommUtils.report("event_homefragment_scrollToCurrent");
            }
        });
        this.mCalendarLayout = view.findViewById(R.id.calendarLayout);
        this.mCalendarView.setOnYearChangeListener(this);
        this.mCalendarView.setOnCalendarSelectListener(this);
        // Until a date is selected, the header shows today's year, month and day, and the lunar
        // line shows "今日". onCalendarSelect replaces all of these.
        this.mTextYear.setText(String.valueOf(this.mCalendarView.getCurYear()));
        this.mYear = this.mCalendarView.getCurYear();
        this.mTextMonthDay.setText(this.mCalendarView.getCurMonth() + "月" + this.mCalendarView.getCurDay() + "日");
        this.mTextLunar.setText("今日");
        this.mTextCurrentDay.setText(String.valueOf(this.mCalendarView.getCurDay()));
        this.rl_empty = view.findViewById(R.id.rl_empty);
        this.mRecyclerView = view.findViewById(R.id.recyclerView);
        // The list needs a layout manager before its adapter can lay out rows.
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.commonAdapter = new BookShelfAdapter();
        // The adapter is given the fragment's own list instance, then told to refresh.
        this.commonAdapter.setNewData(this.commonBeanList);
        this.mRecyclerView.setAdapter(this.commonAdapter);
        this.commonAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        // Reloads for whatever date the calendar view currently reports as selected.
        initData(this.mCalendarView.getSelectedCalendar());
    }

    /**
     * Builds a java.util.Calendar from the library date and normalises it to midnight. It then
     * moves to the first day of that month and steps to its last day. It ends by giving the
     * calendar view an empty scheme map.
     */
    protected void initData(Calendar day) {
        this.mCalendarView.getCurYear();
        this.mCalendarView.getCurMonth();
        java.util.Calendar selectTimeSpace = java.util.Calendar.getInstance();
        // The library month is 1-based (the header prints it directly before "月"), while
        // java.util.Calendar counts from 0, so month 3 becomes index 2.
        selectTimeSpace.set(day.getYear(), day.getMonth() - 1, day.getDay());
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTimeInMillis(selectTimeSpace.getTimeInMillis());
        // First and last day of the selected month
        calendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
        calendar.set(java.util.Calendar.MINUTE, 0);
        calendar.set(java.util.Calendar.SECOND, 0);
        calendar.set(java.util.Calendar.MILLISECOND, 0);
        calendar.add(java.util.Calendar.MONTH, 0);
        calendar.set(java.util.Calendar.DAY_OF_MONTH, 1);
        calendar.getTime().getTime();
        calendar.add(java.util.Calendar.MONTH, 1);
        calendar.add(java.util.Calendar.DAY_OF_MONTH, -1);
        calendar.getTime().getTime();
        // The map is empty, so the calendar view is handed no marked dates for this month.
        HashMap<String, Calendar> map = new HashMap<>();
        this.mCalendarView.setSchemeDate(map);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_menu) {
            startActivity(new Intent(getActivity(), SettingActivity.class));
            CommUtils.report("event_homefragment_setting");
        } else if (id == R.id.iv_next_month) {
            this.mCalendarView.scrollToNext();
            // Reloads with the date the calendar reports as selected once the scroll call has
            // returned.
            initData();
            CommUtils.report("event_homefragment_next_month");
        } else if (id == R.id.iv_top_month) {
            this.mCalendarView.scrollToPre();
            initData();
            CommUtils.report("event_homefragment_top_month");
        }
    }

    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Both header parts are shown again on every selection.
        this.mTextLunar.setVisibility(View.VISIBLE);
        this.mTextYear.setVisibility(View.VISIBLE);
        // The header shows month and day as "M月D日", and the year and lunar text separately. For
        // example, month 5 day 9 shows "5月9日".
        this.mTextMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        this.mTextYear.setText(String.valueOf(calendar.getYear()));
        this.mTextLunar.setText(calendar.getLunar());
        this.mYear = calendar.getYear();
        // A tap only records the date and reports it, with no reload. Selections not made by a tap
        // reload data for that date.
        if (isClick) {
            this.calendarClick = calendar;
            CommUtils.report("event_homefragment_calendar_select_click");
            return;
        }
        initData(calendar);
        CommUtils.report("event_homefragment_calendar_select");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1000 triggers a reload, and it uses the date stored in calendarClick.
        if (resultCode == 1000) {
            initData(this.calendarClick);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only after the views are bound and a date has been stored by a tap or the add
        // button.
        if (this.mCalendarView != null && this.calendarClick != null) {
            initData(this.calendarClick);
        }
    }

    @Override
    public void onYearChange(int year) {
        // In year view, the month-day header shows just the year. The next selection puts the
        // "M月D日" text back.
        this.mTextMonthDay.setText(String.valueOf(year));
    }
}
