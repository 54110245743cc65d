/*
 * Hosts MyFragment and checks its rows: the version text, the update dot, the page each row opens
 * and the feedback dialog. host is kept so TestUi can tell which activity a click started from it.
 */
package com.priralio.common.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.priralio.common.R;
import com.priralio.common.TestUi;
import com.priralio.common.ui.activity.CommonWebViewActivity;
import com.priralio.common.ui.activity.IndividuationActivity;
import com.priralio.common.ui.activity.UpdateInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {
    private FragmentActivity host;
    private View view;

    @Before
    public void setUp() {
        MyFragment fragment = new MyFragment();
        host = TestUi.host(fragment);
        view = fragment.requireView();
    }

    @Test
    public void showsTheVersionAndNoUpdateDotWithoutUpgradeInfo() {
        assertEquals("1.0.0", ((TextView) view.findViewById(R.id.tv_version)).getText().toString());
        // The dot must be GONE, not merely INVISIBLE, when there is no upgrade info.
        assertEquals(View.GONE, view.findViewById(R.id.iv_dot_update).getVisibility());
    }

    @Test
    public void rowsOpenTheirPages() {
        // CommonWebViewActivity is told which page to show by the url extra, which holds a key
        // such as user_agreement.
        assertEquals("user_agreement", TestUi.assertOpens(CommonWebViewActivity.class, host,
                view.findViewById(R.id.rl_user_agreement)).getStringExtra("url"));
        assertEquals("private_agreement", TestUi.assertOpens(CommonWebViewActivity.class, host,
                view.findViewById(R.id.rl_private)).getStringExtra("url"));
        TestUi.assertOpens(UpdateInfoActivity.class, host, view.findViewById(R.id.rl_version_info));
        TestUi.assertOpens(IndividuationActivity.class, host, view.findViewById(R.id.rl_ad_set));

        // The update row must start no activity; getNextStartedActivity gives null when nothing
        // was started.
        view.findViewById(R.id.rl_update).performClick();
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void feedbackDialogCopiesTheSupportIdAndCloses() {
        TestUi.assertFeedbackDialog(host, view.findViewById(R.id.rl_feedback));
    }
}
