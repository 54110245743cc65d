/*
 * Picks the launch path and opens MainActivity once. If the privacy dialog has not been answered
 * (the stored int is below zero), it shows the dialog. Declining finishes the activity. Accepting
 * sets up crash reporting and analytics with the app channel and then goes home. Otherwise a
 * delayed task or the skip countdown button reaches intoHomePage, whose flag lets only the first
 * caller through.
 */
package com.priralio.common.ui.start;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.priralio.common.R;
import com.priralio.common.base.BaseActivity;
import com.priralio.common.ui.MainActivity;
import com.priralio.common.ui.start.page.PageFrameLayout;
import com.priralio.common.ui.view.SkipCountDownButton;
import com.priralio.common.utils.CommUtils;
import com.priralio.common.utils.Conts;
import com.priralio.common.utils.SharedPUtils;
import com.tencent.bugly.Bugly;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

/**
 * 欢迎页面
 */
public class SplashActivity extends BaseActivity implements
        SkipCountDownButton.OnSkipCountDownListener {

    private int[] pageImage = new int[]{R.layout.page_tab1, R.layout.page_tab2,
            R.layout.page_tab3, R.layout.page_tab4};

    private PageFrameLayout contentFrameLayout;
    private SkipCountDownButton skipButton;
    private boolean isIntoHome; //判断是否已经进入主页面，避免重复进入


    @Override
    public int getLayoutId() {
        return R.layout.activity_splash_layout;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        contentFrameLayout = findViewById(R.id.contentFrameLayout);
        skipButton = findViewById(R.id.skipButton);
        // In this activity the SDK setup runs only in the accept branch, after the user agrees to
        // the privacy dialog.
        if (SharedPUtils.getInt(this, CommUtils.KEY_IS_SHOW_PRIVACYDIALOG) < 0) {
            CommUtils.startPrivacyDialog(SplashActivity.this, new CommUtils.OnClick() {
                @Override
                public void onLeftClick() {
                    finish();
                }

                @Override
                public void onRight() {
                    // The channel is read from the analytics config first, so Bugly is tagged with
                    // it before Bugly.init runs.
                    String channel = AnalyticsConfig.getChannel(SplashActivity.this);
                    Bugly.setAppChannel(SplashActivity.this, channel);
                    Bugly.init(getApplicationContext(), Conts.TxBuglyAppid, false);
                    UMConfigure.init(SplashActivity.this, UMConfigure.DEVICE_TYPE_PHONE, Conts.UmAppid);
                    MobclickAgent.setScenarioType(SplashActivity.this, MobclickAgent.EScenarioType.E_UM_NORMAL);
                    UMConfigure.setLogEnabled(false);
                    MobclickAgent.setCatchUncaughtExceptions(true);
                    intoHomePage();
                }
            });
        } else {
            // Otherwise the home page opens after 3000 ms, unless the skip button gets there
            // first or the splash has been closed by then.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) intoHomePage();
                }
            }, 3000);
        }
    }

    @Override
    protected void initListener() {
        // The skip button reports through onSkip, which races the delayed task; intoHomePage keeps
        // whichever call arrives first.
        skipButton.setOnCountDownStopListener(this);
    }

    @Override
    public void onSkip() {
        intoHomePage();
    }

    public void intoHomePage() {

        // Both the timer and the skip button can call this method. The flag makes the second call
        // return without starting a second MainActivity.
        if (isIntoHome) {
            return;
        }
        isIntoHome = true;

        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
        // The event is reported after finish, which only schedules the activity's teardown, so
        // this call still runs.
        CommUtils.report("event_intoHomePage");
    }
}
