/*
 * Checks the in-app news page opened with a "title" and a "url" extra. Before each test, openItem
 * builds the activity for PAGE and keeps its WebView. The tests then check the shown title and the
 * first load. They also check the back button walking the WebView history before closing, the home
 * button reloading the item's own URL, and which link schemes stay inside the WebView.
 */
package com.priralio.common.ui.activity;

import static com.priralio.common.WebLinks.overridden;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.priralio.common.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {
    /**
     * PAGE is the item the activity opens and NEXT a second page on the same host, used both as a
     * history entry and as a link to check.
     */
    private static final String PAGE = "http://127.0.0.1:8000/news/book/pages/reading.html";
    private static final String NEXT = "http://127.0.0.1:8000/news/book/pages/habits.html";
    private NewsActivity activity;
    private WebView webView;

    @Before
    public void openItem() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsActivity.class)
                .putExtra("title", "Reading").putExtra("url", PAGE);
        activity = Robolectric.buildActivity(NewsActivity.class, intent).setup().get();
        webView = activity.findViewById(R.id.webview_main);
    }

    @Test
    public void showsTheItemsTitleAndLoadsItsUrl() {
        assertEquals("Reading", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void backWalksTheHistoryThenCloses() {
        // Two history entries are pushed through the shadow, so goBack has a page to return to.
        shadowOf(webView).pushEntryToHistory(PAGE);
        shadowOf(webView).pushEntryToHistory(NEXT);
        activity.findViewById(R.id.iv_back).performClick();
        // The first back press returns to PAGE without closing; the second, with no history left,
        // finishes the activity.
        assertEquals(PAGE, webView.getUrl());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeReloadsTheItemsUrl() {
        // After loading another page, home must load the item's URL again instead of staying on
        // NEXT.
        webView.loadUrl(NEXT);
        activity.findViewById(R.id.iv_home).performClick();
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void onlyWebAndFileLinksLoadInside() {
        for (String url : new String[] {NEXT, "https://a.example/", "file:///a.html"}) {
            // The helper's result is false for http, https and file links and true for a tel link.
            // The URL is passed as the assertion message, so a failure names the link.
            assertFalse(url, overridden(webView, url));
        }
        assertTrue(overridden(webView, "tel:10086"));
    }
}
