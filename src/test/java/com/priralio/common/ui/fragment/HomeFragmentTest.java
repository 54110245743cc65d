/*
 * Hosts a HomeFragment through TestUi and checks the date header it shows. The header is checked
 * for today on start, for a day handed to onCalendarSelect, and after the month arrows and the
 * today button. A last test checks that the menu icon opens the settings page.
 */
package com.priralio.common.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.priralio.common.R;
import com.priralio.common.TestUi;
import com.priralio.common.ui.activity.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private HomeFragment fragment;
    private FragmentActivity host;

    @Before
    public void setUp() {
        fragment = new HomeFragment();
        host = TestUi.host(fragment);
    }

    private String text(int id) {
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    private void click(int id) {
        fragment.requireView().findViewById(id).performClick();
    }

    private void assertHeader(Calendar date) {
        // Calendar.MONTH counts from 0, so one is added: 10 February has MONTH 1 and gives the
        // text 2月10日.
        assertEquals((date.get(Calendar.MONTH) + 1) + "月" + date.get(Calendar.DAY_OF_MONTH) + "日",
                text(R.id.tv_month_day));
        assertEquals(String.valueOf(date.get(Calendar.YEAR)), text(R.id.tv_year));
    }

    @Test
    public void headerShowsToday() {
        Calendar today = Calendar.getInstance();
        assertHeader(today);
        assertEquals("今日", text(R.id.tv_lunar));
        assertEquals(String.valueOf(today.get(Calendar.DAY_OF_MONTH)), text(R.id.tv_current_day));
    }

    @Test
    public void selectedDayShowsItsDateAndLunarDay() {
        // This day class counts months from 1, so setMonth(2) is February; the stub works out the
        // lunar day from ICU's Chinese calendar.
        com.haibin.calendarview.Calendar day = new com.haibin.calendarview.Calendar();
        day.setYear(2024);
        day.setMonth(2);
        day.setDay(10);
        fragment.onCalendarSelect(day, true);

        assertEquals("2月10日", text(R.id.tv_month_day));
        assertEquals("2024", text(R.id.tv_year));
        assertEquals("初一", text(R.id.tv_lunar));
    }

    @Test
    public void arrowsMoveAMonthAndTodayButtonGoesBack() {
        Calendar expected = Calendar.getInstance();
        click(R.id.iv_next_month);
        expected.add(Calendar.MONTH, 1);
        assertHeader(expected);

        click(R.id.iv_top_month);
        click(R.id.iv_top_month);
        // Steps back one month at a time, as two arrow clicks do, so a day clamped to a shorter
        // month's end stays in step with the header.
        expected.add(Calendar.MONTH, -1);
        expected.add(Calendar.MONTH, -1);
        assertHeader(expected);

        click(R.id.fl_current);
        // The today button returns to the current date whatever month was shown.
        assertHeader(Calendar.getInstance());
    }

    @Test
    public void menuOpensTheSettings() {
        TestUi.assertOpens(SettingActivity.class, host, fragment.requireView().findViewById(R.id.iv_menu));
    }
}
