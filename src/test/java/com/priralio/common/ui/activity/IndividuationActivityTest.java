/*
 * Checks the two personalization switches against the stored "IndividuationContent" and
 * "IndividuationAd" ints read through SPStaticUtils. The activity reads both values when it is
 * built, and each tap flips a switch and writes the new value back. The two switches map the
 * stored int in opposite ways: the content switch is open when the value is 1, while the ad switch
 * is open when it is 0. Each explanation link opens its own dialog, and that dialog's affirm
 * button closes it.
 */
package com.priralio.common.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.blankj.utilcode.util.SPStaticUtils;
import com.priralio.common.R;
import com.priralio.common.ui.view.IOSSwitch;
import com.priralio.common.ui.view.RecAdDialog;
import com.priralio.common.ui.view.RecContentDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class IndividuationActivityTest {

    private static IOSSwitch content(IndividuationActivity activity) {
        return activity.findViewById(R.id.rec_content);
    }

    private static IOSSwitch ad(IndividuationActivity activity) {
        return activity.findViewById(R.id.rec_ad);
    }

    @Test
    public void switchesStartFromTheStoredValues() {
        // With both values at 1, the content switch starts open and the ad switch starts closed.
        SPStaticUtils.put("IndividuationContent", 1);
        SPStaticUtils.put("IndividuationAd", 1);
        IndividuationActivity activity = Robolectric.setupActivity(IndividuationActivity.class);
        assertTrue(content(activity).isOpen());
        assertFalse(ad(activity).isOpen());

        SPStaticUtils.put("IndividuationContent", 0);
        SPStaticUtils.put("IndividuationAd", 0);
        // The activity is built again, so it reads the values stored just above instead of keeping
        // the first instance's state.
        activity = Robolectric.setupActivity(IndividuationActivity.class);
        assertFalse(content(activity).isOpen());
        assertTrue(ad(activity).isOpen());
    }

    @Test
    public void eachTapFlipsTheSwitchAndStoresIt() {
        IndividuationActivity activity = Robolectric.setupActivity(IndividuationActivity.class);
        IOSSwitch content = content(activity);
        IOSSwitch ad = ad(activity);

        // With nothing stored, the content switch starts closed: one tap opens it and stores 1,
        // and a second tap closes it and stores 0.
        content.performClick();
        assertTrue(content.isOpen());
        assertEquals(1, SPStaticUtils.getInt("IndividuationContent"));
        content.performClick();
        assertFalse(content.isOpen());
        assertEquals(0, SPStaticUtils.getInt("IndividuationContent"));

        // With nothing stored, the ad switch starts open and its storing is inverted: closing it
        // stores 1 and opening it again stores 0.
        ad.performClick();
        assertFalse(ad.isOpen());
        assertEquals(1, SPStaticUtils.getInt("IndividuationAd"));
        ad.performClick();
        assertTrue(ad.isOpen());
        assertEquals(0, SPStaticUtils.getInt("IndividuationAd"));
    }

    @Test
    public void explanationsOpenTheirDialogsWhichCloseOnTheirButton() {
        IndividuationActivity activity = Robolectric.setupActivity(IndividuationActivity.class);

        activity.findViewById(R.id.tv_content_explain).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's class shows which explanation opened it, and isShowing confirms it is on
        // screen.
        assertTrue(dialog instanceof RecContentDialog && dialog.isShowing());
        // The affirm button must dismiss the dialog.
        dialog.findViewById(R.id.tv_affirm).performClick();
        assertFalse(dialog.isShowing());

        activity.findViewById(R.id.tv_ad_explain).performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RecAdDialog && dialog.isShowing());
        dialog.findViewById(R.id.tv_affirm).performClick();
        assertFalse(dialog.isShowing());
    }
}
