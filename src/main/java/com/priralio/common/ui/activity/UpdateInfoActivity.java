/*
 * Screen with a back arrow that closes it and a line showing the installed app's version name. It
 * is built through BaseActivity's order of views, then listener, then data.
 */
package com.priralio.common.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.priralio.common.R;
import com.priralio.common.base.BaseActivity;

/**
 * Shows the app's version.
 */
public class UpdateInfoActivity extends BaseActivity {
    private ImageView iv_back;
    private TextView tv_version;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        iv_back = findViewById(R.id.iv_back);
        tv_version = findViewById(R.id.tv_version);
    }

    @Override
    protected void initListener() {
        // iv_back is already found here, because BaseActivity calls initViews before initListener.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // The version name is read from the package info at run time and follows a fixed label and
        // a space.
        tv_version.setText("版本 " + AppUtils.getAppVersionName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_info;
    }
}
