// Stand-in for com.haibin:calendarview, which no registry serves: a month calendar that hands on
// to Android's CalendarView. A tapped day is selected with isClick true; the arrows and the today
// button select a day themselves, with isClick false.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Map;

public class CalendarView extends FrameLayout {
    private final android.widget.CalendarView monthView;
    private final Calendar current;
    private Calendar selected;
    private OnCalendarSelectListener selectListener;
    private OnYearChangeListener yearChangeListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar today = java.util.Calendar.getInstance();
        current = day(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH) + 1,
                today.get(java.util.Calendar.DAY_OF_MONTH));
        selected = current;
        monthView = new android.widget.CalendarView(context);
        monthView.setDate(today.getTimeInMillis());
        monthView.setOnDateChangeListener(new android.widget.CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(android.widget.CalendarView view, int year, int month, int dayOfMonth) {
                select(day(year, month + 1, dayOfMonth), true);
            }
        });
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private static Calendar day(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    private void select(Calendar calendar, boolean isClick) {
        boolean yearChanged = calendar.getYear() != selected.getYear();
        selected = calendar;
        if (!isClick) {
            java.util.Calendar date = java.util.Calendar.getInstance();
            date.clear();
            date.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
            monthView.setDate(date.getTimeInMillis());
        }
        if (yearChanged && yearChangeListener != null) {
            yearChangeListener.onYearChange(calendar.getYear());
        }
        if (selectListener != null) {
            selectListener.onCalendarSelect(calendar, isClick);
        }
    }

    /**
     * Selects the same day in another month, or that month's last day when it is shorter.
     */
    private void moveMonth(int months) {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(selected.getYear(), selected.getMonth() - 1, 1);
        date.add(java.util.Calendar.MONTH, months);
        int dayOfMonth = Math.min(selected.getDay(), date.getActualMaximum(java.util.Calendar.DAY_OF_MONTH));
        select(day(date.get(java.util.Calendar.YEAR), date.get(java.util.Calendar.MONTH) + 1, dayOfMonth), false);
    }

    public void scrollToNext() {
        moveMonth(1);
    }

    public void scrollToPre() {
        moveMonth(-1);
    }

    public void scrollToCurrent() {
        select(current, false);
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public int getCurYear() {
        return current.getYear();
    }

    public int getCurMonth() {
        return current.getMonth();
    }

    public int getCurDay() {
        return current.getDay();
    }

    /**
     * Android's CalendarView draws no marks on days, so the schemes are not shown.
     */
    public void setSchemeDate(Map<String, Calendar> schemes) {
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearChangeListener = listener;
    }

    public interface OnCalendarSelectListener {
        /**
         * Never called by this stub, which has no date range; the library calls it when a day
         * outside its set range is chosen.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }
}
