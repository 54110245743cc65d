/*
 * Checks the general web page screen that MainActivity's feedback offer starts. Before each test,
 * open builds WebviewActivity with PAGE as its "url" extra and keeps its WebView. The tests drive
 * the shadow's WebChromeClient and the link check to cover several behaviors. These are title
 * display, which schemes load inside, a login link handed to another app, back walking the
 * history, and location requests waiting on the runtime permission.
 */
package com.priralio.common.ui.activity;

import static com.priralio.common.WebLinks.overridden;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.priralio.common.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WebviewActivityTest {
    private static final String PAGE = "https://survey.example/s2/feedback";
    private WebviewActivity activity;
    private WebView webView;

    @Before
    public void open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class)
                .putExtra("url", PAGE);
        activity = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
        webView = activity.findViewById(R.id.webview_main);
    }

    @Test
    public void loadsTheUrlAndShowsThePageTitle() {
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
        // Sending a title through the chrome client stands for a page finishing with that title;
        // the activity copies it into its title view.
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "Feedback");
        assertEquals("Feedback", ((TextView) activity.findViewById(R.id.iv_title)).getText().toString());
    }

    @Test
    public void webAndFileLinksStayInsideOtherSchemesAreBlocked() {
        for (String url : new String[] {"http://a.example/", PAGE, "file:///a.html"}) {
            assertFalse(url, overridden(webView, url));
        }
        // A tel link is kept out of the WebView. The asserts after it show that this link neither
        // starts another activity nor closes the screen.
        assertTrue(overridden(webView, "tel:10086"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void loginLinkIsHandedToAnotherAppAndClosesTheScreen() {
        String link = "wtloginmqq://qlogin";
        // The login scheme is also kept out of the WebView, but unlike tel it is sent out as an
        // ACTION_VIEW intent with the link as its data.
        assertTrue(overridden(webView, link));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(link, next.getDataString());
        // Handing the link off also finishes this screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backWalksTheHistoryFirst() {
        // Two history entries let the first back press go to the previous page; the second press,
        // with nothing left, finishes the activity.
        shadowOf(webView).pushEntryToHistory(PAGE);
        shadowOf(webView).pushEntryToHistory(PAGE + "/2");
        activity.onBackPressed();
        assertEquals(PAGE, webView.getUrl());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPageAskingForLocationGetsItOnceThePermissionIsGranted() {
        WebChromeClient chrome = shadowOf(webView).getWebChromeClient();
        List<Boolean> answers = new ArrayList<>();
        // The callback only records the allow flag, so the list shows how many answers were given
        // and what each one was.
        GeolocationPermissions.Callback callback = (origin, allow, retain) -> answers.add(allow);
        chrome.onGeolocationPermissionsShowPrompt(PAGE, callback);
        // Without the permission, the prompt is left unanswered, and no false answer is sent.
        assertTrue(answers.isEmpty());
        // Instead, the activity requests the runtime permission with request code 101.
        assertEquals(101, shadowOf(activity).getLastRequestedPermission().requestCode);

        // Coarse location is granted to the application and the page asks again.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        chrome.onGeolocationPermissionsShowPrompt(PAGE, callback);
        // A single true shows the second prompt was allowed and the first one was never answered
        // later.
        assertEquals(List.of(true), answers);
    }
}
