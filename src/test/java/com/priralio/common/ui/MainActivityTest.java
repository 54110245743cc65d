/*
 * Checks how the main screen handles the back button. Each test first cuts the network through the
 * connectivity shadow and then builds the activity through open(). The first test leaves the
 * "showQuit" preference unset, so back shows an offer dialog. Accepting it starts the web page
 * screen. The second test stores false first, so back falls through to a press-twice-to-exit
 * toast.
 */
package com.priralio.common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.blankj.utilcode.util.SPStaticUtils;
import com.priralio.common.ui.activity.WebviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** Offline, so the news tab fetches nothing. */
    private static MainActivity open() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                .setActiveNetworkInfo(null);
        // The network shadow is set before setupActivity, so it is already offline when the
        // activity is created.
        return Robolectric.setupActivity(MainActivity.class);
    }

    @Test
    public void firstBackOffersTheFeedbackPage() {
        MainActivity main = open();
        main.onBackPressed();
        // The positive button of the newest alert dialog is the one that accepts the offer.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the main looper lets any work the click posted finish before the started intent
        // is read.
        ShadowLooper.idleMainLooper();

        // The offer must hand the page address to WebviewActivity under the "url" extra, the same
        // key WebviewActivityTest reads.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://survey.example/s2/feedback", next.getStringExtra("url"));
    }

    @Test
    public void onceTheOfferIsAnsweredBackNeedsASecondPressToExit() {
        // Storing false before the activity is built skips the offer dialog, so the first back
        // press goes straight to the exit toast.
        SPStaticUtils.put("showQuit", false);
        MainActivity main = open();
        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        // One press only shows the toast and leaves the activity running; the second press right
        // after it finishes the activity.
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
