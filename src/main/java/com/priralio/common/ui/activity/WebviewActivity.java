/*
 * Shows the page named by the intent's "url" extra in a WebView with JavaScript and DOM storage
 * turned on, and puts the page's title in iv_title. A WebViewClient decides which links load: web
 * and file links stay in the view, wtloginmqq links go to the system and close this screen, and
 * any other scheme is dropped. A page's location request triggers a runtime permission request,
 * and a granted result reloads the page. Back presses step through the WebView history before
 * leaving the screen.
 */
package com.priralio.common.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.LogUtils;
import com.priralio.common.R;
import com.priralio.common.base.BaseActivity;

public class WebviewActivity extends BaseActivity {
    private ImageView iv_back;

    private TextView iv_title;

    private WebView webview_main;

    /**
     * Keeps the address from the intent so the permission result can reload the same page.
     */
    String url = "";

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Order matters: loadViewLayout configures the WebView and sets its clients before
        // setListener starts the first load.
        loadViewLayout();
        setListener();
    }

    protected void loadViewLayout() {
        //初始化控件
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebviewActivity.this.finish();
            }
        });
        webview_main = findViewById(R.id.webview_main);
        iv_title = findViewById(R.id.iv_title);

        WebSettings settings = webview_main.getSettings();
        if (settings != null) {
            settingWebView(settings);
        }
        webview_main.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling on every SSL error stops that load, so a page with a certificate
                // error is not shown.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Uri uri = request.getUrl();
                    Log.i("snmitest", "webview:url=" + request.getUrl());
                    LogUtils.w(uri.getScheme(), uri.getHost(), uri.getAuthority());
                    // The super call returns false, which lets the WebView load http, https and
                    // file links itself; returning true marks a link as handled, so unknown
                    // schemes do nothing.
                    switch (uri.getScheme()) {
                        case "http":
                        case "https":
                        case "file":
                            return super.shouldOverrideUrlLoading(view, request);
                        case "wtloginmqq":
                            // The link is sent as an ACTION_VIEW intent in a new task to whatever
                            // app handles it, and this screen finishes after the hand-off.
                            Intent intent = new Intent();
                            intent.setData(Uri.parse(String.valueOf(request.getUrl())));
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            WebviewActivity.this.startActivity(intent);
                            WebviewActivity.this.finish();
                            return true;
                        default:
                            return true;
                    }
                } else {
                    return super.shouldOverrideUrlLoading(view, request);
                }
            }
        });
        webview_main.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Empty titles are skipped, so the previous title text stays.
                if (!TextUtils.isEmpty(title) && iv_title != null) {
                    iv_title.setText(title);
                }
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Without the location permission it is requested first; once granted,
                // onRequestPermissionsResult reloads the page, which asks again.
                if (ContextCompat.checkSelfPermission(WebviewActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // Grants location to this origin for this request only; the false argument
                    // means the choice is not kept.
                    callback.invoke(origin, true, false);
                } else {
                    // Only coarse location is checked, but both coarse and fine are requested
                    // under code 101, which onRequestPermissionsResult matches.
                    ActivityCompat.requestPermissions(WebviewActivity.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 101);
                }
            }
        });
        webview_main.getSettings().setGeolocationEnabled(true);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, which is coarse location as listed in the request;
        // granting it reloads url, so the page asks for location again.
        if (requestCode == 101 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            webview_main.loadUrl(url);
        } else {
            Toast.makeText(this, "需要定位权限", Toast.LENGTH_SHORT).show();
        }
    }

    protected void setListener() {
        url = getIntent().getStringExtra("url");


        // A null or empty extra leaves the WebView blank; getStringExtra returns null when the key
        // is absent.
        if (!TextUtils.isEmpty(url)) {
            webview_main.loadUrl(url);
            Log.i("snmitest", "urltest==" + url);
        }

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    private void settingWebView(WebSettings webSettings) {
        webSettings.setJavaScriptEnabled(true);
        // Fixes text zoom at 100 percent, so the system font size setting does not scale the page.
        webSettings.setTextZoom(100);
        webSettings.setDomStorageEnabled(true);
        // JavaScript on file pages may not read other file URLs or content from any other origin,
        // while the WebView itself can still open file and content URLs.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
    }

    @Override
    public void onBackPressed() {
        if (webview_main == null) {
            super.onBackPressed();
            return;
        }
        // Back first walks the WebView history, and the activity closes only when there is no
        // earlier page.
        if (webview_main.canGoBack()) {
            webview_main.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }
}
