/*
 * Drives the app through Robolectric from the splash screen to the main screen, agreeing to the
 * privacy dialog on the way. It then visits each of the three tabs, waits for the news, saves a
 * PNG of the window and prints every visible text, indented by view depth.
 */
package com.priralio.common;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.priralio.common.ui.MainActivity;
import com.priralio.common.ui.start.SplashActivity;
import com.priralio.common.utils.NetUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app as Android would: the splash screen, consent to the privacy dialog, then the main
 * screen with its three tabs; prints what the screen shows and saves a screenshot. Not part of the
 * test run; README says how to start it. The news come from the system property news.url, by
 * default the local news stand-in of stubs/news-server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Set before SplashActivity starts, so every news request in this run goes to the chosen
        // address.
        NetUtils.API_GET_NEWS = System.getProperty("news.url", "http://127.0.0.1:8000/news/book/news.json");

        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // getLatestAlertDialog returns null if the splash showed no dialog, and this line then
        // throws NullPointerException.
        System.out.println("Splash: " + ShadowAlertDialog.getLatestAlertDialog().isShowing() + " privacy dialog shown; agreeing");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the agree click posted to the main looper before the started intent is read.
        ShadowLooper.idleMainLooper();

        Intent next = shadowOf(splash).getNextStartedActivity();
        // visible() attaches the window, so views get laid out, report isShown and can be drawn.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        for (int i = 0; i < 3; i++) {
            main.<TabHost>findViewById(android.R.id.tabhost).getTabWidget().getChildTabViewAt(i).performClick();
            // the pager scrolls to the tab, and the news arrive on a background thread
            for (int wait = 0; wait < 20; wait++) {
                // Twenty rounds of 100 ms give about 2 s of looper time and 2 s of wall time per
                // tab.
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(100);
            }
            // drawing lets the pager finish its scroll
            screenshot(main, "target/app-start-tab" + i + ".png");
            System.out.println("== " + main.getClass().getSimpleName() + ", tab " + i);
            print(main.getWindow().getDecorView(), "");
        }
    }

    /**
     * Walks the view tree depth first, adding two spaces of indent per level. A view that is
     * hidden or off screen is skipped along with its whole subtree.
     */
    private static void print(View view, String indent) {
        // only what lies on the screen: not the pager's neighbouring pages, nor the tab host's content
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Only TextViews with non-empty text are printed; buttons count, because Button extends
        // TextView.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static void screenshot(Activity activity, String file) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The decor view must already be laid out: a width or height of 0 makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and its folder must exist. Quality 100 is
        // ignored for PNG, which is lossless.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file);
    }
}
