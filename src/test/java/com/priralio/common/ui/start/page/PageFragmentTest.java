/*
 * Hosts guide pages built from arguments and checks that the OK button on the last page stores the
 * guide as seen, starts MainActivity and finishes the host.
 */
package com.priralio.common.ui.start.page;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.priralio.common.R;
import com.priralio.common.TestUi;
import com.priralio.common.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PageFragmentTest {

    /**
     * count is 4, so index 3 is the last page.
     */
    private static PageFragment page(int index, int layoutId) {
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putInt("layoutId", layoutId);
        args.putInt("count", 4);
        PageFragment fragment = new PageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Test
    public void lastPageOkMarksTheGuideSeenAndOpensMain() {
        // An earlier page has no OK button and must not look for one.
        TestUi.host(page(0, R.layout.page_tab1));

        FragmentActivity host = TestUi.host(page(3, R.layout.page_tab4));
        TestUi.assertOpens(MainActivity.class, host, host.findViewById(R.id.id_ok));
        // The flag is read from the share_data preferences under app_guide with false as default,
        // so only a stored true passes.
        assertTrue(host.getSharedPreferences("share_data", Context.MODE_PRIVATE).getBoolean("app_guide", false));
        assertTrue(host.isFinishing());
    }
}
