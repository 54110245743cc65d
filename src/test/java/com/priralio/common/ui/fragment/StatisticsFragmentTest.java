/*
 * Hosts StatisticsFragment and checks that its header shows the current month and follows the
 * month arrows, comparing it with a java.util.Calendar moved by the same amounts.
 */
package com.priralio.common.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.priralio.common.R;
import com.priralio.common.TestUi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class StatisticsFragmentTest {

    /**
     * Month only, counted from 1: MONTH 11 gives 12月.
     */
    private static String month(Calendar date) {
        return (date.get(Calendar.MONTH) + 1) + "月";
    }

    @Test
    public void headerShowsThisMonthAndArrowsStepIt() {
        StatisticsFragment fragment = new StatisticsFragment();
        TestUi.host(fragment);
        View view = fragment.requireView();
        TextView header = view.findViewById(R.id.tv_month_day);
        Calendar expected = Calendar.getInstance();
        assertEquals(month(expected), header.getText().toString());

        view.findViewById(R.id.iv_next_month).performClick();
        expected.add(Calendar.MONTH, 1);
        assertEquals(month(expected), header.getText().toString());

        view.findViewById(R.id.iv_top_month).performClick();
        view.findViewById(R.id.iv_top_month).performClick();
        // Two months back in one add is enough here, because the header shows no day.
        expected.add(Calendar.MONTH, -2);
        assertEquals(month(expected), header.getText().toString());
    }
}
