/*
 * Static helpers for Robolectric page tests. Each runs on the main looper and fails through a
 * JUnit assert, or through a NullPointerException when the expected object is absent.
 */
package com.priralio.common;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Steps that several page tests share: hosting a fragment, reaching a list row, answering a
 * confirmation dialog and checking what a tap opens.
 */
public final class TestUi {
    private TestUi() {
    }

    /** Adds the fragment to a plain, resumed FragmentActivity and returns that activity. */
    public static FragmentActivity host(Fragment fragment) {
        // setupActivity runs create, start and resume and makes the activity visible, so the
        // fragment added next goes straight to resumed.
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    /** Lays the list out, as a frame would, and returns the view of the row at position. */
    public static View row(RecyclerView list, int position) {
        // Lays the list out in a 480 by 800 pixel frame; only rows that fit in it get view
        // holders.
        list.measure(makeMeasureSpec(480, EXACTLY), makeMeasureSpec(800, EXACTLY));
        list.layout(0, 0, 480, 800);
        // The holder is null, and this line throws NullPointerException, when position is outside
        // the list or below the 800 pixels laid out.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the positive button of the latest confirmation dialog. */
    public static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the click posted before the caller checks the result.
        ShadowLooper.idleMainLooper();
    }

    /** Taps the view and checks that the activity then started the page; returns its intent. */
    public static Intent assertOpens(Class<? extends Activity> page, Activity activity, View view) {
        view.performClick();
        // Returns and consumes the next started intent. It is null if the tap started nothing, and
        // the next line then throws.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Compares the full class name of the started component with the expected page's.
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Taps the feedback row: its dialog copies the support id and closes; opened again, its close
     * button closes it.
     */
    public static void assertFeedbackDialog(Activity activity, View row) {
        row.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.fzwechat_btn).performClick();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        // Reads the first clip item as text; this fails with NullPointerException when nothing was
        // copied.
        assertEquals("wxid_example_support", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(dialog.isShowing());

        // A second tap must open a new dialog, which ShadowDialog then reports as the latest.
        row.performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again.isShowing());
        again.findViewById(R.id.colse_img).performClick();
        assertFalse(again.isShowing());
    }
}
