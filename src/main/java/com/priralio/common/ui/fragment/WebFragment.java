/*
 * Shows a web page inside a fragment. initView reads the "url" and "title" arguments and binds the
 * header and the WebView, then initWebView configures the settings and loads the url. A
 * WebChromeClient drives the progress bar. A WebViewClient cancels pages with SSL errors and
 * blocks navigation to any scheme other than http, https or file. The back button walks the
 * WebView history and closes the host activity once there is none left, while the home button
 * reloads the starting url.
 */
package com.priralio.common.ui.fragment;

import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.priralio.common.R;
import com.priralio.common.base.BaseFragment;

public class WebFragment extends BaseFragment implements View.OnClickListener {

    private View mRootView;

    private WebView webview_main;
    private ProgressBar progressBar;
    private String url;

    private TextView title_tv;
    private ImageView iv_home;
    private ImageView iv_back;

    private String title;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        title_tv = view.findViewById(R.id.title_tv);
        iv_home = view.findViewById(R.id.iv_home);
        iv_back = view.findViewById(R.id.iv_back);
        progressBar = view.findViewById(R.id.progressBar);
        webview_main = view.findViewById(R.id.webview_main);
        iv_home.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        // Without arguments, url and title stay null and the title text is left unchanged.
        if (getArguments() != null) {
            url = getArguments().getString("url");
            title = getArguments().getString("title");
            title_tv.setText(title);
        }
        // This has to run after url is read, because initWebView loads it straight away.
        initWebView();
    }

    private void initWebView() {
        webview_main.setWebChromeClient(webChromeClient);
        WebSettings settings = webview_main.getSettings();
        settings.setJavaScriptEnabled(true);

        // Every load goes to the network and skips the WebView cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(true);
        // 设置缩放，这个要根据实际情况来
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);
        // TEXT_AUTOSIZING exists only from KitKat, so older devices fall back to NORMAL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }


        webview_main.loadUrl(url);
        webview_main.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Cancelling aborts the load of a page whose certificate check failed, instead of
                // proceeding with it.
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Uri url = request.getUrl();
                    LogUtils.w(url.getScheme(), url.getHost(), url.getAuthority());
                    // 只在 WebView 内加载 http、https 和 file，其他协议直接拦截
                    switch (url.getScheme()) {
                        case "http":
                        case "https":
                        case "file":
                            break;
                        default:
                            return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
    }


    private WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden for good and image loading is unblocked. Lower values only
            // move the bar.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
                webview_main.getSettings().setBlockNetworkImage(false);
            } else {
                progressBar.setProgress(newProgress);
            }
        }

    };

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            if (webview_main.canGoBack()) {
                webview_main.goBack();
            } else {
                getActivity().finish();
            }
        } else if (id == R.id.iv_home) {
            // Home goes back to the url from the arguments, not to the page currently shown.
            webview_main.loadUrl(url);
        }
    }
}
