/*
 * Checks that each settings row opens its screen and that back closes settings. TestUi.assertOpens
 * taps a view and checks the started activity's class, returning the intent so the extras can be
 * read. The agreement rows pass the keys that CommonWebViewActivity maps to fixed pages. The
 * feedback row's dialog is checked by the shared TestUi.assertFeedbackDialog helper.
 */
package com.priralio.common.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.priralio.common.R;
import com.priralio.common.TestUi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void rowsOpenTheirPagesAndBackCloses() {
        SettingActivity setting = Robolectric.setupActivity(SettingActivity.class);
        // The row passes the key "user_agreement" rather than an address;
        // CommonWebViewActivityTest checks which page that key loads.
        assertEquals("user_agreement", TestUi.assertOpens(CommonWebViewActivity.class, setting,
                setting.findViewById(R.id.rl_user_agreement)).getStringExtra("url"));
        assertEquals("private_agreement", TestUi.assertOpens(CommonWebViewActivity.class, setting,
                setting.findViewById(R.id.rl_private)).getStringExtra("url"));
        // The ad row opens the personalization screen, and its intent extras are not checked.
        TestUi.assertOpens(IndividuationActivity.class, setting, setting.findViewById(R.id.rl_ad_st));

        // The back icon finishes the settings activity.
        setting.findViewById(R.id.iv_back).performClick();
        assertTrue(setting.isFinishing());
    }

    @Test
    public void feedbackDialogCopiesTheSupportIdAndCloses() {
        SettingActivity setting = Robolectric.setupActivity(SettingActivity.class);
        TestUi.assertFeedbackDialog(setting, setting.findViewById(R.id.rl_feedback));
    }
}
