/*
 * Shows a web page in a WebView. The intent's "url" extra is either one of two keywords,
 * private_agreement or user_agreement, each mapped to a fixed agreement page, or an address that
 * is loaded as given.
 */
package com.priralio.common.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.priralio.common.R;
import com.priralio.common.base.BaseActivity;

public class CommonWebViewActivity extends BaseActivity {

    private ImageView iv_back;

    private WebView webview_main;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        iv_back = findViewById(R.id.iv_back);
        webview_main = findViewById(R.id.webview_main);
    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Expects an extras bundle holding a "url" string; SettingActivity passes the two keywords
        // this way.
        String url = getIntent().getExtras().getString("url");
        if (url.equals("private_agreement")) {
            webview_main.loadUrl("https://docs.example/hybrid/grr/xiaoxinqingdan_yinsi.html");
        } else if (url.equals("user_agreement")) {
            webview_main.loadUrl("https://docs.example/hybrid/grr/xiaoxinxingyunzhuanpan_xieyi.html");
        }else
        {
            webview_main.loadUrl(url);
        }
        // Applies the LARGER text size to the WebView's settings, so the page renders above the
        // default text size.
        webview_main.getSettings().setTextSize(WebSettings.TextSize.LARGER);
    }

    @Override
    public int getLayoutId() {
        return  R.layout.common_activity_web_view;
    }
}
