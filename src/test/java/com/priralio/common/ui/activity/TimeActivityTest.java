/*
 * Drives the stopwatch through start, pause, resume and reset on a clock that only the test moves.
 * advance runs the main looper forward by a set number of milliseconds, and icon reads which
 * drawable resource the start button's background was built from. The elapsed text reads minutes,
 * seconds and hundredths. Reset shows a different zero text, and counting restarts from zero
 * afterwards.
 */
package com.priralio.common.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.priralio.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

// The stopwatch reads System.currentTimeMillis(): instrumenting its package makes that the
// looper's clock, which the test advances. The choreographer is paused, or each frame that the
// new text asks for would move the clock on as well.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.priralio.common.ui.view")
public class TimeActivityTest {

    private static void advance(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /**
     * getCreatedFromResId names the resource a drawable was loaded from, which tells whether the
     * start or the stop icon is showing.
     */
    private static int icon(TimeActivity activity) {
        return shadowOf(activity.findViewById(R.id.btn_start).getBackground()).getCreatedFromResId();
    }

    @Test
    public void startPauseResumeAndReset() {
        // Pausing happens before the activity is built, so no frame callback can move the clock
        // during setup either.
        ShadowChoreographer.setPaused(true);
        TimeActivity activity = Robolectric.setupActivity(TimeActivity.class);
        TextView time = activity.findViewById(R.id.tv_time);

        activity.findViewById(R.id.btn_start).performClick();
        assertEquals(R.mipmap.icon_stop, icon(activity));
        advance(1500);
        // 1500 ms after start shows as 00:01.50, meaning 1 second and 50 hundredths.
        assertEquals("00:01.50", time.getText().toString());

        activity.findViewById(R.id.btn_start).performClick();
        assertEquals(R.mipmap.icon_start, icon(activity));
        advance(2000);
        // While paused, 2000 ms pass without changing the text, so paused time is not counted.
        assertEquals("00:01.50", time.getText().toString());

        activity.findViewById(R.id.btn_start).performClick();
        advance(500);
        // Resuming adds only the 500 ms that run after it, for a total of 1500 + 500 = 2000 ms,
        // shown as 00:02.00.
        assertEquals("00:02.00", time.getText().toString());

        activity.findViewById(R.id.btn_init).performClick();
        // Reset shows the zero text with colons, puts back the start icon and stops counting, so a
        // further second changes nothing.
        assertEquals("00:00:00", time.getText().toString());
        assertEquals(R.mipmap.icon_start, icon(activity));
        advance(1000);
        assertEquals("00:00:00", time.getText().toString());

        activity.findViewById(R.id.btn_start).performClick();
        advance(300);
        // Starting after reset counts from zero again: 300 ms shows as 00:00.30.
        assertEquals("00:00.30", time.getText().toString());
    }
}
