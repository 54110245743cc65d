/*
 * Covers the splash screen's two paths. On a first start a privacy dialog is shown; agreeing
 * starts MainActivity and finishes the splash, while disagreeing only finishes it. Once the user
 * has agreed, a later start shows no dialog and opens MainActivity after a timer, or at once
 * through the skip button. After each dialog click the main looper is idled so posted work runs
 * before intents are read.
 */
package com.priralio.common.ui.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TabHost;

import com.priralio.common.R;
import com.priralio.common.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * The latest AlertDialog Robolectric has seen, or null when none has been shown since a reset.
     */
    private static AlertDialog privacyDialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void firstStartAsksConsentThenOpensMainWithThreeTabs() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        assertTrue(privacyDialog().isShowing());

        privacyDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Builds MainActivity from the very intent the splash sent and expects its tab host to
        // hold three tabs.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TabHost tabHost = main.findViewById(android.R.id.tabhost);
        assertEquals(3, tabHost.getTabWidget().getTabCount());
    }

    @Test
    public void disagreeingClosesTheSplash() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        privacyDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /** Agrees on a first start, then starts again. */
    private static SplashActivity secondStart() {
        SplashActivity first = Robolectric.setupActivity(SplashActivity.class);
        privacyDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Takes the first start's intent, so it cannot be what the later started-activity checks
        // return.
        shadowOf(first).getNextStartedActivity();
        // Clears the latest dialog, so a null from privacyDialog afterwards proves the second
        // start showed none.
        ShadowAlertDialog.reset();
        return Robolectric.setupActivity(SplashActivity.class);
    }

    @Test
    public void secondStartSkipsTheDialogAndOpensMainAfterThreeSeconds() {
        SplashActivity second = secondStart();
        assertNull(privacyDialog());
        // No activity after 2 s but MainActivity after 1 s more puts the delay above 2 s and at
        // most 3 s.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(shadowOf(second).getNextStartedActivity());

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(),
                shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        assertTrue(second.isFinishing());
    }

    @Test
    public void skipButtonOpensMainAtOnceAndTheTimerNotAgain() {
        SplashActivity second = secondStart();
        second.findViewById(R.id.skipButton).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(second).getNextStartedActivity().getComponent().getClassName());

        // After skipping, a further 3 s must start nothing, so the timer does not open
        // MainActivity a second time.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(shadowOf(second).getNextStartedActivity());
    }
}
