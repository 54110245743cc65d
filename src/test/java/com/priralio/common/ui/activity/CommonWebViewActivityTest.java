/*
 * Checks which address CommonWebViewActivity loads for the "url" extra. The helper loaded() builds
 * the activity with a given value and reads the WebView shadow's last loaded URL. The two
 * agreement keys must map to their own fixed pages, and any other value loads unchanged.
 */
package com.priralio.common.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.priralio.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonWebViewActivityTest {
    private static String loaded(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class)
                .putExtra("url", url);
        CommonWebViewActivity activity =
                Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
        // The WebView shadow records the last URL passed to loadUrl, so no real page is fetched.
        return shadowOf((WebView) activity.findViewById(R.id.webview_main)).getLastLoadedUrl();
    }

    @Test
    public void agreementKeysOpenTheirPagesOtherUrlsLoadAsGiven() {
        assertEquals("https://docs.example/hybrid/grr/xiaoxinxingyunzhuanpan_xieyi.html",
                loaded("user_agreement"));
        assertEquals("https://docs.example/hybrid/grr/xiaoxinqingdan_yinsi.html",
                loaded("private_agreement"));
        // A value that is not one of the known keys is loaded exactly as given.
        assertEquals("file:///help.html", loaded("file:///help.html"));
    }
}
